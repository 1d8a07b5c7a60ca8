package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.console.facade.dto.PaasTaskAppdeployDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 应用部署任务明细信息表
 */
@FeignClient(value = "allinpaas-db", contextId = "PaasTaskAppdeployService", path = "/allinpaas-db/" )
public interface PaasTaskAppdeployService extends BaseService<PaasTaskAppdeployDTO> {

}
