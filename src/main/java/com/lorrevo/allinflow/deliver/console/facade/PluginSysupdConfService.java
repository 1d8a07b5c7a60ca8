package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PluginSysupdConfDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 系统补丁升级插件();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PluginSysupdConfService", path = "/allinflow-console/")
public interface PluginSysupdConfService extends BaseService<PluginSysupdConfDTO> {

}
