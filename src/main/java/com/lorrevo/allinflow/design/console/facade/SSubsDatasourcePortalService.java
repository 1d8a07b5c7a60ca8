package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.SSubsDatasourceDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 微服务数据源-服务
 */
@FeignClient(name = "allinflow-console", contextId = "SSubsDatasourcePortalService",path="/allinflow-console/")
public interface SSubsDatasourcePortalService extends BaseService<SSubsDatasourceDTO> {
	
}
