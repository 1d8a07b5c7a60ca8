package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowInstTodoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowInstTodoDO;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfTaskService;
import com.lorrevo.allinflow.deliver.console.facade.FlowInstClosedService;
import com.lorrevo.allinflow.deliver.console.facade.FlowInstDoneService;
import com.lorrevo.allinflow.deliver.console.facade.FlowInstTodoForApproveService;
import com.lorrevo.allinflow.deliver.console.facade.FlowInstTodoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstTodoDTO;
import com.lorrevo.allinflow.flow.console.facade.NWfOrsingConfigService;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfOrsingConfigDto;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("flowInstTodoForApproveServiceImpl")
public class FlowInstTodoForApproveServiceImpl extends BaseServiceImpl<FlowInstTodoDTO, FlowInstTodoDO, FlowInstTodoRepository> implements FlowInstTodoForApproveService {

    @Autowired
    protected FlowConfTaskService flowConfTaskService;
    @Autowired
    protected FlowInstDoneService flowInstDoneService;
    @Autowired
    protected FlowInstClosedService flowInstClosedService;
    @Autowired
    protected NWfOrsingConfigService nWfOrsingConfigService;
    @Autowired
    protected FlowInstTodoService flowInstTodoService;

    /**
     * The node name is read from the same DTO and passed as a separate argument, and the
     * delegate's int is returned unchanged; a null DTO throws at getNodeName before the delegate
     * is reached.
     */
    public int insertFlowInstTodo(NWfOrsingConfigDto nWfOrsingConfigDto) {
        int n=0;
        n = flowInstTodoService.insertFlowInstTodo(nWfOrsingConfigDto,nWfOrsingConfigDto.getNodeName());
        return n;
    }

}
