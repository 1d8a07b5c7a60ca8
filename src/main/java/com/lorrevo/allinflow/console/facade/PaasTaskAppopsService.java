package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.console.facade.dto.PaasTaskAppopsDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 技术栈变更流程的应用变更结果
 */
@FeignClient(value = "allinflow-console", contextId = "PaasTaskAppopsService", path = "/allinflow-console/" )
public interface PaasTaskAppopsService extends BaseService<PaasTaskAppopsDTO> {

}
