package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsGroupDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 业务组-服务
 */
@FeignClient(value = "allinflow-console", contextId = "PaasAppsGroupService",path="/allinflow-console/")
public interface PaasAppsGroupService extends BaseService<PaasAppsGroupDTO> {
}
