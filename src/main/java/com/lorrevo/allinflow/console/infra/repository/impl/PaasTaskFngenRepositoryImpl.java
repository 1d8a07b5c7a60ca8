/*
 * Spring repository bean for fngen tasks that takes all behaviour from PaasTaskSubRepositoryImpl,
 * typed with the fngen DO, PO and mapper; it declares nothing itself.
 */
package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskFngenRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskFngenDO;
import com.lorrevo.allinflow.console.infra.persistence.mapper.PaasTaskFngenMapper;
import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskFngenPO;

import org.springframework.stereotype.Repository;

@Repository
public class PaasTaskFngenRepositoryImpl extends PaasTaskSubRepositoryImpl<PaasTaskFngenDO, PaasTaskFngenPO, PaasTaskFngenMapper> implements PaasTaskFngenRepository {
}
