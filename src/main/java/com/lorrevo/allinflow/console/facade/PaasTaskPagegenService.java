package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.console.facade.dto.PaasTaskPagegenDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * web后台服务代码生成任务
 */
@FeignClient(value = "allinflow-console", contextId = "PaasTaskPagegenService", path = "/allinflow-console/" )
public interface PaasTaskPagegenService extends BaseService<PaasTaskPagegenDTO> {

}
