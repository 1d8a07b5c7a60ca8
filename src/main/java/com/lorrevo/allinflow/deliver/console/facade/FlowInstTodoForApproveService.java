package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstTodoDTO;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfOrsingConfigDto;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 流程待办信息服务接口(For承保系统审核用)
 */
@FeignClient(value = "allinflow-console", contextId = "FlowInstTodoForApproveService", path = "/")
public interface FlowInstTodoForApproveService extends BaseService<FlowInstTodoDTO> {

	/**
	 * 承保系统审核新增待办任务
	 * @param nWfOrsingConfigDto
	 * @return
	 */
	@RequestMapping(value = "/client/FlowInstTodoForApproveService/insertFlowInstTodo",method = RequestMethod.POST)
	@ResponseBody
	int insertFlowInstTodo(@RequestBody NWfOrsingConfigDto nWfOrsingConfigDto);

}
