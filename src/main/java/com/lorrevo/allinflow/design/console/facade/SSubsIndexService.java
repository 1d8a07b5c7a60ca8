package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.SSubsIndexDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 微服务概览-服务
 */
@FeignClient(name = "allinflow-console", contextId = "SSubsIndexService",path="/allinflow-console/")
public interface SSubsIndexService extends BaseService<SSubsIndexDTO> {
	
}
