package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasAdapterPipelineRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasAdapterPipelineDO;
import com.lorrevo.allinflow.deliver.console.facade.PaasAdapterPipelineService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasAdapterPipelineDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *流水线定义<br/>
 * 流水线定义表：paas_adapter_pipeline
 */
@Service("paasAdapterPipelineServiceImpl")
public class PaasAdapterPipelineServiceImpl extends  BaseServiceImpl<PaasAdapterPipelineDTO, PaasAdapterPipelineDO, PaasAdapterPipelineRepository> implements  PaasAdapterPipelineService {

}
