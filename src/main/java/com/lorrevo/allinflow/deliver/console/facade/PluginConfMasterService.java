/*
 * Feign client for PluginConfMasterDTO on allinflow-console that adds a references query in two
 * forms: one returning an int, and a ByPage variant returning rows as string-keyed maps.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PluginConfMasterDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "PluginConfMasterService", path = "/allinflow-console/")
public interface PluginConfMasterService extends BaseService<PluginConfMasterDTO> {
    int queryPluginConfMasterReferences(PluginConfMasterDTO pluginConfMasterDTO);

    List<Map<String,Object>> queryPluginConfMasterReferencesByPage(PluginConfMasterDTO pluginConfMasterDTO);

}
