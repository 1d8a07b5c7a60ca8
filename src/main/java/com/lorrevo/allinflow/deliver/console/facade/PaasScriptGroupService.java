package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PaasScriptGroupDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 脚本分组定义();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PaasScriptGroupService", path = "/allinflow-console/")
public interface PaasScriptGroupService extends BaseService<PaasScriptGroupDTO> {

}
