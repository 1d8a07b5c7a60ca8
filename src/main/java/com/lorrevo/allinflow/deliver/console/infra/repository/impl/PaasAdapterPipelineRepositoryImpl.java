/*
 * Repository for adapter pipeline records that adds nothing of its own. All reads and writes come
 * from the generic base repository bound to the pipeline domain object, persistence object and
 * mapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasAdapterPipelineRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasAdapterPipelineDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasAdapterPipelineMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasAdapterPipelinePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("paasAdapterPipelineRepositoryImpl")
public class PaasAdapterPipelineRepositoryImpl extends BaseRepositoryImpl<PaasAdapterPipelineDO, PaasAdapterPipelinePO, PaasAdapterPipelineMapper> implements PaasAdapterPipelineRepository {
}
