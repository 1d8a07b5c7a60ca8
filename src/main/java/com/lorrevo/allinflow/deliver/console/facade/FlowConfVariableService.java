/*
 * Feign client for FlowConfVariableDTO on allinflow-console, adding two list queries scoped by a
 * batchId plus either a taskId or a cpnId.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfVariableDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 参数变量信息服务接口
 */
@FeignClient(value = "allinflow-console", contextId = "FlowConfVariableService", path = "/allinflow-console/")
public interface FlowConfVariableService extends BaseService<FlowConfVariableDTO> {
    List<FlowConfVariableDTO> queryFlowParam(String batchId, String taskId);
    /**
     * Differs from queryFlowParam only in that its second key is a cpnId instead of a taskId.
     */
    List<FlowConfVariableDTO> queryCpnParam(String batchId, String cpnId);
}
