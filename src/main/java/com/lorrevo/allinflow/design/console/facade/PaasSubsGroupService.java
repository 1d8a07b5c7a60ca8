package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasSubsGroupDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 微服务组-服务
 */
@FeignClient(value = "allinflow-console", contextId = "PaasSubsGroupService",path="/allinflow-console/")
public interface PaasSubsGroupService extends BaseService<PaasSubsGroupDTO> {
	
}
