package com.lorrevo.allinflow.executor.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstMasterDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 批次插件执行入口
 */
@FeignClient(
        value = "allinflow-executor",
        contextId = "BatchExecutorService",
        path = "/allinflow-executor/")
public interface BatchExecutorService {

    /**
     * 批次插件启动方法
     *
     * @param flowInstMaster 流程引擎实例
     * @return 处理结果
     */
    @RequestMapping(value = "/client/BatchExecutorService/startExecPluginDirect", method = RequestMethod.POST)
    @ResponseBody
    FlowInstMasterDTO startExecPluginDirect(@RequestBody FlowInstMasterDTO flowInstMaster);

    /**
     * 批次插件运行方法
     *
     * @param flowInstMaster 流程引擎实例
     * @return 处理结果
     */
    @RequestMapping(value = "/client/BatchExecutorService/runExecPluginDirect", method = RequestMethod.POST)
    @ResponseBody
    FlowInstMasterDTO runExecPluginDirect(@RequestBody FlowInstMasterDTO flowInstMaster);

    /**
     * 批次插件结束方法
     *
     * @param flowInstMaster 流程引擎实例
     * @return 处理结果
     */
    @RequestMapping(value = "/client/BatchExecutorService/endExecPluginDirect", method = RequestMethod.POST)
    @ResponseBody
    FlowInstMasterDTO endExecPluginDirect(@RequestBody FlowInstMasterDTO flowInstMaster);

}
