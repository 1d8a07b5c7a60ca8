/*
 * Mapper for FlowConfVariablePO adding two list queries, one for flow parameters and one for cpn
 * parameters, both reading a PO.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowConfVariablePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;
import java.util.List;

public interface FlowConfVariableMapper extends BaseMapper<FlowConfVariablePO> {

    List<FlowConfVariablePO> queryFlowParam(FlowConfVariablePO param);

    List<FlowConfVariablePO> queryCpnParam(FlowConfVariablePO param);
}
