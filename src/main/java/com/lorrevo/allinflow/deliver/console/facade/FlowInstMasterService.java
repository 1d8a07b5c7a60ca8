package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstMasterDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 流程信息服务接口
 */
@FeignClient(value = "allinflow-console", contextId = "FlowInstMasterService", path = "/allinflow-console/")
public interface FlowInstMasterService extends BaseService<FlowInstMasterDTO> {
}
