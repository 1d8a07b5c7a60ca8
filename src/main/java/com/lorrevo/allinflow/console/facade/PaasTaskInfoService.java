package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.console.facade.dto.PaasTaskInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 任务简要信息表
 */
@FeignClient(value = "allinflow-console", contextId = "PaasTaskInfoService", path = "/allinflow-console/" )
public interface PaasTaskInfoService extends BaseService<PaasTaskInfoDTO> {

    /**
     * 执行任务
     */
    @RequestMapping(value = "/client/PaasTaskInfoService/executeTask", method = RequestMethod.POST)
    @ResponseBody
    Integer executeTask(@RequestParam("taskId") String taskId, @RequestParam("userId") String userId);
}
