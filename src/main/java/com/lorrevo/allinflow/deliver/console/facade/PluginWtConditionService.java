package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PluginWtConditionDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * WEB版应用触发条件配置表();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PluginWtConditionService", path = "/allinflow-console/")
public interface PluginWtConditionService extends BaseService<PluginWtConditionDTO> {

}
