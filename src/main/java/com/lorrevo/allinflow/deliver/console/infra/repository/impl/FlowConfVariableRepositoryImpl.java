/*
 * Looks up flow-variable configuration rows for one plugin and task, turning the mapper's PO rows
 * into DOs. Both queries build the same PO filter from the two arguments and differ only in which
 * mapper query they run.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowConfVariableRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfVariableDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.FlowConfVariableMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowConfVariablePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 流程配置表，这里记录了每一步流程变量的取值范围
 * </p>
 *
 */
@Service("flowConfVariableRepositoryImpl")
public class FlowConfVariableRepositoryImpl extends BaseRepositoryImpl<FlowConfVariableDO, FlowConfVariablePO, FlowConfVariableMapper> implements FlowConfVariableRepository {

    /**
     * The pluginId arrives as text but the PO holds an int, so Integer.parseInt converts it first.
     * A null or non-numeric value such as "abc" throws NumberFormatException before the mapper is
     * reached.
     */
    @Override
    public List<FlowConfVariableDO> queryFlowParam(String pluginId, String taskId) {
        FlowConfVariablePO flowConfVariablePO = new FlowConfVariablePO();
        flowConfVariablePO.setPluginId(Integer.parseInt(pluginId));
        flowConfVariablePO.setTaskId(taskId);
        List<FlowConfVariablePO> list = this.getMapper().queryFlowParam(flowConfVariablePO);
        return this.beansCopy(list, FlowConfVariableDO.class);
    }

    /**
     * Builds the same filter as queryFlowParam, with pluginId parsed and taskId kept as given, but
     * sends it to the mapper's queryCpnParam.
     */
    @Override
    public List<FlowConfVariableDO> queryCpnParam(String pluginId, String taskId) {
        FlowConfVariablePO flowConfVariablePO = new FlowConfVariablePO();
        flowConfVariablePO.setPluginId(Integer.parseInt(pluginId));
        flowConfVariablePO.setTaskId(taskId);
        List<FlowConfVariablePO> list = this.getMapper().queryCpnParam(flowConfVariablePO);
        return this.beansCopy(list, FlowConfVariableDO.class);
    }


}
