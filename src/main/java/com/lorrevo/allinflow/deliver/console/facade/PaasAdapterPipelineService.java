/*
 * Feign client for PaasAdapterPipelineDTO records on allinflow-console that adds nothing beyond
 * the inherited BaseService operations.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PaasAdapterPipelineDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * Its own contextId lets it coexist with the other allinflow-console clients.
 */
@FeignClient(value = "allinflow-console", contextId = "PaasAdapterPipelineService", path = "/allinflow-console/")
public interface PaasAdapterPipelineService extends BaseService<PaasAdapterPipelineDTO> {

}
