/*
 * Spring repository bean for pagegen tasks that takes all behaviour from
 * PaasTaskSubRepositoryImpl, typed with the pagegen DO, PO and mapper; it declares nothing itself.
 */
package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskPagegenRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskPagegenDO;
import com.lorrevo.allinflow.console.infra.persistence.mapper.PaasTaskPagegenMapper;
import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskPagegenPO;

import org.springframework.stereotype.Repository;

@Repository
public class PaasTaskPagegenRepositoryImpl extends PaasTaskSubRepositoryImpl<PaasTaskPagegenDO, PaasTaskPagegenPO, PaasTaskPagegenMapper> implements PaasTaskPagegenRepository {
}
