package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.console.facade.dto.PaasTaskSoftopsDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 技术栈变更任务中的软件维护任务结果
 */
@FeignClient(value = "allinflow-console", contextId = "PaasTaskSoftopsService", path = "/allinflow-console/" )
public interface PaasTaskSoftopsService extends BaseService<PaasTaskSoftopsDTO> {

}
