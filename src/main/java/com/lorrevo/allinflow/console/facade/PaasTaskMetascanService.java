package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.console.facade.dto.PaasTaskMetascanDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 元数据扫描任务
 */
@FeignClient(value = "allinflow-console", contextId = "PaasTaskMetascanService", path = "/allinflow-console/" )
public interface PaasTaskMetascanService extends BaseService<PaasTaskMetascanDTO> {

}
