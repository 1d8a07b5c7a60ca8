/*
 * Completed-task repository that adds one update to the inherited base operations: it copies the
 * DO into a PO and passes it to the mapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowInstDoneRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowInstDoneDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.FlowInstDoneMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowInstDonePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 历史任务表，本表用于存放所有已经完成的任务，剩下中间过程存在节点表中
 * </p>
 *
 */
@Service("flowInstDoneRepositoryImpl")
public class FlowInstDoneRepositoryImpl extends BaseRepositoryImpl<FlowInstDoneDO, FlowInstDonePO, FlowInstDoneMapper> implements FlowInstDoneRepository {
    /**
     * Hands back the mapper's int as it is; nothing is checked or converted on the way.
     */
    @Override
    public int cancelTop(FlowInstDoneDO updateDO) {
        FlowInstDonePO param = this.beanCopy(updateDO, FlowInstDonePO.class);
        return this.getMapper().cancelTop(param);
    }

}
