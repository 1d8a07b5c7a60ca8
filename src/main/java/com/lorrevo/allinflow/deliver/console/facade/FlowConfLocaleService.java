package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfLocaleDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 本地信息服务接口
 */
@FeignClient(value = "allinflow-console", contextId = "FlowConfLocaleService", path = "/allinflow-console/")
public interface FlowConfLocaleService extends BaseService<FlowConfLocaleDTO> {
}
