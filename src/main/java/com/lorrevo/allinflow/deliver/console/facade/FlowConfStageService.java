/*
 * Feign client for FlowConfStageDTO on allinflow-console, adding only deleteByBatchId, which takes
 * a whole stage DTO instead of a bare id and returns an int.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfStageDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "FlowConfStageService", path = "/allinflow-console/")
public interface FlowConfStageService extends BaseService<FlowConfStageDTO> {

    int deleteByBatchId(FlowConfStageDTO flowConfStage);
}
