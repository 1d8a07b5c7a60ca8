/*
 * Exposes one POST endpoint that takes an NWfOrsingConfigDto as JSON body, hands it to
 * insertFlowInstTodo on FlowInstTodoForApproveService and returns the service's int as the raw
 * response body, with no ResponseData wrapper.
 */
package com.lorrevo.allinflow;

import com.lorrevo.allinflow.deliver.console.facade.FlowInstTodoForApproveService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstTodoDTO;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfOrsingConfigDto;
import com.lorrevo.framework.beans.web.controller.BaseController;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class FlowInstTodoApproveController extends BaseController<FlowInstTodoDTO, FlowInstTodoForApproveService> {

    @RequestMapping(value = "/client/FlowInstTodoForApproveService/insertFlowInstTodo", method = RequestMethod.POST)
    @ResponseBody
    public int insertFlowInstTodo(@RequestBody NWfOrsingConfigDto nWfOrsingConfigDto) {
        // No setUserInfoToVO call comes before this, so the service sees only what the client sent
        // in the body.
        return getService().insertFlowInstTodo(nWfOrsingConfigDto);
    }
}
