package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.SSubsFavourDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 微服务收藏夹-服务
 */
@FeignClient(value = "allinflow-console", contextId = "SSubsFavourService",path="/allinflow-console/")
public interface SSubsFavourService extends BaseService<SSubsFavourDTO> {
	
}
