package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.console.facade.dto.PaasTaskRptgenDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 统计分析服务代码生成任务
 */
@FeignClient(value = "allinflow-console", contextId = "PaasTaskRptgenService", path = "/allinflow-console/" )
public interface PaasTaskRptgenService extends BaseService<PaasTaskRptgenDTO> {

}
