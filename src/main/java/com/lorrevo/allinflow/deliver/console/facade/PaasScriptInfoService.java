package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PaasScriptInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 脚本定义();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PaasScriptInfoService", path = "/allinflow-console/")
public interface PaasScriptInfoService extends BaseService<PaasScriptInfoDTO> {

}
