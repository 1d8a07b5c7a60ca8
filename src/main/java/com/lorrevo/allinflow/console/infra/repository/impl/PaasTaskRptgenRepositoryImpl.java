/*
 * Spring repository bean for rptgen tasks that takes all behaviour from PaasTaskSubRepositoryImpl,
 * typed with the rptgen DO, PO and mapper; it declares nothing itself.
 */
package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskRptgenRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskRptgenDO;
import com.lorrevo.allinflow.console.infra.persistence.mapper.PaasTaskRptgenMapper;
import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskRptgenPO;

import org.springframework.stereotype.Repository;

@Repository
public class PaasTaskRptgenRepositoryImpl extends PaasTaskSubRepositoryImpl<PaasTaskRptgenDO, PaasTaskRptgenPO, PaasTaskRptgenMapper> implements PaasTaskRptgenRepository {
}
