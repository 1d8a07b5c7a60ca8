/*
 * Spring repository bean for comimport tasks that takes all behaviour from
 * PaasTaskSubRepositoryImpl, typed with the comimport DO, PO and mapper; it declares nothing
 * itself.
 */
package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskComimportRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskComimportDO;
import com.lorrevo.allinflow.console.infra.persistence.mapper.PaasTaskComimportMapper;
import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskComimportPO;

import org.springframework.stereotype.Repository;

@Repository
public class PaasTaskComimportRepositoryImpl extends PaasTaskSubRepositoryImpl<PaasTaskComimportDO, PaasTaskComimportPO, PaasTaskComimportMapper> implements PaasTaskComimportRepository {
}
