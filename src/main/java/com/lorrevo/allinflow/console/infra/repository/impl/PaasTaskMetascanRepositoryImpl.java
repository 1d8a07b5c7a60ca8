/*
 * Spring repository bean for metascan tasks that takes all behaviour from
 * PaasTaskSubRepositoryImpl, typed with the metascan DO, PO and mapper; it declares nothing
 * itself.
 */
package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskMetascanRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskMetascanDO;
import com.lorrevo.allinflow.console.infra.persistence.mapper.PaasTaskMetascanMapper;
import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskMetascanPO;

import org.springframework.stereotype.Repository;

@Repository
public class PaasTaskMetascanRepositoryImpl extends PaasTaskSubRepositoryImpl<PaasTaskMetascanDO, PaasTaskMetascanPO, PaasTaskMetascanMapper> implements PaasTaskMetascanRepository {
}
