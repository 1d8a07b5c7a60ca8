/*
 * Mapper for FlowInstTodoPO with task pool, task list, record and detail queries plus two
 * int-returning updates.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowInstTodoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;
import java.util.List;

public interface FlowInstTodoMapper extends BaseMapper<FlowInstTodoPO> {

    List<FlowInstTodoPO> queryFlowInstTodoWebPoolsByPage(FlowInstTodoPO param);

    List<FlowInstTodoPO> qryAllTaskListByPage(FlowInstTodoPO param);

    /**
     * cancelTop is declared alike on FlowInstClosedMapper and FlowInstDoneMapper, each taking its
     * own PO type.
     */
    int cancelTop(FlowInstTodoPO param);

    int updateOprrNullByPk(FlowInstTodoPO param);

    List<FlowInstTodoPO> qryTaskRecordList(FlowInstTodoPO param);

    List<FlowInstTodoPO> qryAllTaskDetails(FlowInstTodoPO param);
}
