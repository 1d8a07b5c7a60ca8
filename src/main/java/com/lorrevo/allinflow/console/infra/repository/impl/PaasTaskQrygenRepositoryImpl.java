/*
 * Spring repository bean for qrygen tasks that takes all behaviour from PaasTaskSubRepositoryImpl,
 * typed with the qrygen DO, PO and mapper; it declares nothing itself.
 */
package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskQrygenRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskQrygenDO;
import com.lorrevo.allinflow.console.infra.persistence.mapper.PaasTaskQrygenMapper;
import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskQrygenPO;

import org.springframework.stereotype.Repository;

@Repository
public class PaasTaskQrygenRepositoryImpl extends PaasTaskSubRepositoryImpl<PaasTaskQrygenDO, PaasTaskQrygenPO, PaasTaskQrygenMapper> implements PaasTaskQrygenRepository {
}
