package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.SSubsInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 微服务管理-服务
 */
@FeignClient(name = "allinflow-console", contextId = "SSubsInfoService",path="/allinflow-console/")
public interface SSubsInfoService extends BaseService<SSubsInfoDTO> {

}
