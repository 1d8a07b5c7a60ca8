/*
 * Spring repository bean for cardgen tasks that takes all behaviour from
 * PaasTaskSubRepositoryImpl, typed with the cardgen DO, PO and mapper; it declares nothing itself.
 */
package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskCardgenRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskCardgenDO;
import com.lorrevo.allinflow.console.infra.persistence.mapper.PaasTaskCardgenMapper;
import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskCardgenPO;

import org.springframework.stereotype.Repository;

@Repository
public class PaasTaskCardgenRepositoryImpl extends PaasTaskSubRepositoryImpl<PaasTaskCardgenDO, PaasTaskCardgenPO, PaasTaskCardgenMapper> implements PaasTaskCardgenRepository {
}
