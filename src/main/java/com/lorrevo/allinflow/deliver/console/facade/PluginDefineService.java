package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PluginDefineDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 插件定义();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PluginDefineService", path = "/allinflow-console/")
public interface PluginDefineService extends BaseService<PluginDefineDTO> {


    /**
     * 根据业务主键统计引用的插件数量
     * @param pluginDefineDTO
     * @return
     */
    int queryPluginDefineReferences(PluginDefineDTO pluginDefineDTO);

    /**
     * 根据业务主键分页查询引用的插件列表
     * @param pluginDefineDTO
     * @return
     */
    List<Map<String,Object>> queryPluginDefineReferencesByPage(PluginDefineDTO pluginDefineDTO);
}
