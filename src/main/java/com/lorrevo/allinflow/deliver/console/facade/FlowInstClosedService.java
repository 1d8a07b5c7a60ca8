/*
 * Feign client for FlowInstClosedDTO whose service name comes from allinflow.console.name (default
 * allinflow-console), rooted at /, registered under context id FlowInstClosed.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstClosedDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 任务关闭表服务接口
 */
@FeignClient(value = "${allinflow.console.name:allinflow-console}", contextId = "FlowInstClosed", path = "/")
public interface FlowInstClosedService extends BaseService<FlowInstClosedDTO> {

    @RequestMapping(value = "/client/FlowInstClosedService/qryEffTaskList", method = RequestMethod.POST)
    public List<FlowInstClosedDTO> qryEffTaskList(FlowInstClosedDTO inSDO);

    int cancelTop(FlowInstClosedDTO flowInstPool);
}
