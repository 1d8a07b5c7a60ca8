package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.console.facade.dto.PaasTaskJobgenDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * Job批量任务代码生成任务
 */
@FeignClient(value = "allinflow-console", contextId = "PaasTaskJobgenService", path = "/allinflow-console/" )
public interface PaasTaskJobgenService extends BaseService<PaasTaskJobgenDTO> {

}
