/*
 * Spring repository bean for jobgen tasks that takes all behaviour from PaasTaskSubRepositoryImpl,
 * typed with the jobgen DO, PO and mapper; it declares nothing itself.
 */
package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskJobgenRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskJobgenDO;
import com.lorrevo.allinflow.console.infra.persistence.mapper.PaasTaskJobgenMapper;
import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskJobgenPO;

import org.springframework.stereotype.Repository;

@Repository
public class PaasTaskJobgenRepositoryImpl extends PaasTaskSubRepositoryImpl<PaasTaskJobgenDO, PaasTaskJobgenPO, PaasTaskJobgenMapper> implements PaasTaskJobgenRepository {
}
