/*
 * Feign client for FlowConfTaskDTO whose service name is read from property
 * allinflow.console.name, falling back to allinflow-console, and whose requests are rooted at /
 * rather than /allinflow-console/.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfTaskDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "${allinflow.console.name:allinflow-console}", contextId = "FlowConfTaskService", path = "/")
public interface FlowConfTaskService extends BaseService<FlowConfTaskDTO> {
}
