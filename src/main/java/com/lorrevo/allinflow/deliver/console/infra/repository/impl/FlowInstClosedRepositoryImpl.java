/*
 * Reads and updates closed task records. Each method copies the incoming DO into a PO, hands that
 * PO to the mapper, and turns any rows that come back into DOs.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowInstClosedRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowInstClosedDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.FlowInstClosedMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowInstClosedPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 已关闭的任务
 * </p>
 *
 */
@Service("flowInstClosedRepositoryImpl")
public class FlowInstClosedRepositoryImpl extends BaseRepositoryImpl<FlowInstClosedDO, FlowInstClosedPO, FlowInstClosedMapper> implements FlowInstClosedRepository {

    /**
     * The copied PO is both the query filter and the second argument to pageSet. pageSet receives
     * the PO row list after the query returns, and the rows become DOs only after pageSet has run.
     */
    @Override
    public List<FlowInstClosedDO> qryEffTaskList(FlowInstClosedDO input) {
        FlowInstClosedPO param = this.beanCopy(input, FlowInstClosedPO.class);
        List<FlowInstClosedPO> list = this.getMapper().qryEffTaskListByPage(param);
        super.pageSet(list, param);
        return this.beansCopy(list, FlowInstClosedDO.class);
    }

    /**
     * Copies the DO into a PO and returns the mapper's int result unchanged.
     */
    @Override
    public int cancelTop(FlowInstClosedDO updateDO) {
        FlowInstClosedPO param = this.beanCopy(updateDO, FlowInstClosedPO.class);
        return this.getMapper().cancelTop(param);
    }

}
