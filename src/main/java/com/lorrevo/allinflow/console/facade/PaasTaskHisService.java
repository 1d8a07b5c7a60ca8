package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.console.facade.dto.PaasTaskHisDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 任务简要信息表
 */
@FeignClient(value = "allinflow-console", contextId = "PaasTaskHisService", path = "/allinflow-console/" )
public interface PaasTaskHisService extends BaseService<PaasTaskHisDTO> {

}
