package com.lorrevo.allinflow.executor.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.SSrvsCronConfDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 定时服务应用服务类接口
 */
@FeignClient(
        value = "allinflow-executor",
        contextId = "SSrvsCronExecuteService",
        path = "/allinflow-executor/")
public interface SSrvsCronExecuteService {

    /**
     * 启动定时任务
     */
    @RequestMapping(value = "/client/SSrvsCronExecuteService/startTask", method = RequestMethod.POST)
    @ResponseBody
    boolean startTask(@RequestBody SSrvsCronConfDTO cronConf);

    /**
     * 执行停止定时任务
     */
    @RequestMapping(value = "/client/SSrvsCronExecuteService/doDisable", method = RequestMethod.POST)
    @ResponseBody
    boolean doDisable(@RequestBody SSrvsCronConfDTO cronConf);

    /**
     * 初始化定时任务
     */
    @RequestMapping(value = "/client/SSrvsCronExecuteService/doInitial", method = RequestMethod.POST)
    @ResponseBody
    boolean doInitial(@RequestBody SSrvsCronConfDTO cronConf);
}
