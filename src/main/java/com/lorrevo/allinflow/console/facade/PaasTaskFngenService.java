package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.console.facade.dto.PaasTaskFngenDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * fn后台服务代码生成任务
 */
@FeignClient(value = "allinflow-console", contextId = "PaasTaskFngenService", path = "/allinflow-console/" )
public interface PaasTaskFngenService extends BaseService<PaasTaskFngenDTO> {

}
