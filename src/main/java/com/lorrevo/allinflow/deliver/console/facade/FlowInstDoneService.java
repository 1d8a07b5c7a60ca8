/*
 * Feign client for FlowInstDoneDTO on the service named by allinflow.console.name (default
 * allinflow-console), adding a cancelTop call that takes a DTO and returns an int.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstDoneDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 流程已办信息
 */
@FeignClient(value = "${allinflow.console.name:allinflow-console}", contextId = "FlowInstDone", path = "/")
public interface FlowInstDoneService extends BaseService<FlowInstDoneDTO> {
    int cancelTop(FlowInstDoneDTO flowInstPool);
}
