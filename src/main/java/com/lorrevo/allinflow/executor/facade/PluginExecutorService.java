package com.lorrevo.allinflow.executor.facade;

import com.lorrevo.allinflow.executor.facade.dto.PluginExecutorDTO;
import com.lorrevo.allinflow.executor.facade.dto.ValidateRtnDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 插件应用服务类接口
 */
@FeignClient(
        value = "allinflow-executor",
        contextId = "PluginExecutorService",
        path = "/allinflow-executor/")
public interface PluginExecutorService {

    /**
     * 校验插件先决条件
     */
    @RequestMapping(value = "/client/PluginExecutorService/validate", method = RequestMethod.POST)
    @ResponseBody
    ResponseData<ValidateRtnDTO> validate(@RequestBody PluginExecutorDTO pluginExecutor);

    /**
     * 复制插件配置
     */
    @RequestMapping(value = "/client/PluginExecutorService/copyConfig", method = RequestMethod.POST)
    @ResponseBody
    ResponseData<Boolean> copyConfig(@RequestBody PluginExecutorDTO pluginExecutor);
}
