/*
 * Queries and updates pending tasks. Every method copies its DO argument into a PO with beanCopy
 * and calls the mapper method of matching name. The list queries then call pageSet with the PO row
 * list and that same PO before converting the rows to DOs. The update methods return the mapper's
 * int unchanged.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowInstTodoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowInstTodoDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.FlowInstTodoMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowInstTodoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 待办任务表，这里存放所有待办任务及任务的处理人
 * </p>
 *
 */
@Service("flowInstTodoRepositoryImpl")
public class FlowInstTodoRepositoryImpl extends BaseRepositoryImpl<FlowInstTodoDO, FlowInstTodoPO, FlowInstTodoMapper> implements FlowInstTodoRepository {

    /**
     * The copied PO acts as the query filter. pageSet has to come after the mapper call and before
     * beansCopy, because it is handed the PO list together with the PO parameter.
     */
    @Override
    public List<FlowInstTodoDO> queryFlowInstTodoWebPools(FlowInstTodoDO input) {
        FlowInstTodoPO param = this.beanCopy(input, FlowInstTodoPO.class);
        List<FlowInstTodoPO> list = this.getMapper().queryFlowInstTodoWebPoolsByPage(param);
        super.pageSet(list, param);
        return this.beansCopy(list, FlowInstTodoDO.class);
    }

    /**
     * Follows the same steps as queryFlowInstTodoWebPools, but queries qryAllTaskListByPage.
     */
    @Override
    public List<FlowInstTodoDO> qryAllTaskList(FlowInstTodoDO input) {
        FlowInstTodoPO param = this.beanCopy(input, FlowInstTodoPO.class);
        List<FlowInstTodoPO> list = this.getMapper().qryAllTaskListByPage(param);
        super.pageSet(list, param);
        return this.beansCopy(list, FlowInstTodoDO.class);
    }


    /**
     * Copies the DO into a PO and passes the mapper's int result straight back.
     */
    @Override
    public int cancelTop(FlowInstTodoDO updateDO) {

        FlowInstTodoPO param = this.beanCopy(updateDO, FlowInstTodoPO.class);
        return this.getMapper().cancelTop(param);

    }

    /**
     * The PO copied from updateParams is the mapper's only input, and its int result is returned
     * directly.
     */
    @Override
    public int updateOprrNullByPk(FlowInstTodoDO updateParams) {

        FlowInstTodoPO param = this.beanCopy(updateParams, FlowInstTodoPO.class);
        return this.getMapper().updateOprrNullByPk(param);

    }

    /**
     * Calls the mapper's qryTaskRecordList and then runs pageSet on the rows and the PO, in the
     * same order as the other list queries.
     */
    @Override
    public List<FlowInstTodoDO> qryTaskRecordList(FlowInstTodoDO input) {
        FlowInstTodoPO param = this.beanCopy(input, FlowInstTodoPO.class);
        List<FlowInstTodoPO> list = this.getMapper().qryTaskRecordList(param);
        super.pageSet(list, param);
        return this.beansCopy(list, FlowInstTodoDO.class);
    }

    /**
     * Follows the same copy, query, pageSet and copy-back steps, against the mapper's
     * qryAllTaskDetails.
     */
    @Override
    public List<FlowInstTodoDO> qryAllTaskDetails(FlowInstTodoDO input){
        FlowInstTodoPO param = this.beanCopy(input, FlowInstTodoPO.class);
        List<FlowInstTodoPO> list = this.getMapper().qryAllTaskDetails(param);
        super.pageSet(list, param);
        return this.beansCopy(list, FlowInstTodoDO.class);
    }
}
