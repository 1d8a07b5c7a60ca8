package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.console.facade.dto.PaasTaskQrygenDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 统计查询服务代码生成任务
 */
@FeignClient(value = "allinflow-console", contextId = "PaasTaskQrygenService", path = "/allinflow-console/" )
public interface PaasTaskQrygenService extends BaseService<PaasTaskQrygenDTO> {

}
