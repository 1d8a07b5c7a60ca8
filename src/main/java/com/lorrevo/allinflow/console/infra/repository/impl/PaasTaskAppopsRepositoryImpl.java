/*
 * Spring repository bean for appops tasks that takes all behaviour from PaasTaskSubRepositoryImpl,
 * typed with the appops DO, PO and mapper; it declares nothing itself.
 */
package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskAppopsRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskAppopsDO;
import com.lorrevo.allinflow.console.infra.persistence.mapper.PaasTaskAppopsMapper;
import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskAppopsPO;

import org.springframework.stereotype.Repository;

@Repository
public class PaasTaskAppopsRepositoryImpl extends PaasTaskSubRepositoryImpl<PaasTaskAppopsDO, PaasTaskAppopsPO, PaasTaskAppopsMapper> implements PaasTaskAppopsRepository {
}
