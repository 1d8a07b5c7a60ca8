package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PluginNginxConfDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Web服务器配置插件();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PluginNginxConfService", path = "/allinflow-console/")
public interface PluginNginxConfService extends BaseService<PluginNginxConfDTO> {

    /**
     * 生成Nginx配置信息
     * @param appId 应用ID
     * @param envId 环境ID
     * @return String 配置信息
     */
    @RequestMapping(value = "/client/PluginNginxConfService/generateNginxConf",method = RequestMethod.POST)
    @ResponseBody
    String generateNginxConf(@RequestParam("appId")String appId, @RequestParam("envId")String envId,
            @RequestParam("pluginConfId") String pluginConfId);

}
