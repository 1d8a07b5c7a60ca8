/*
 * Extends the generic CRUD for closed-case records with an effective-task query and cancelTop;
 * both copy the DTO argument into a FlowInstClosedDO and call the repository method of the same
 * name.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowInstClosedRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowInstClosedDO;
import com.lorrevo.allinflow.deliver.console.facade.FlowInstClosedService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstClosedDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 已结办件信息逻辑处理
 *
 */
@Service("flowInstClosedServiceImpl")
public class FlowInstClosedServiceImpl extends BaseServiceImpl<FlowInstClosedDTO, FlowInstClosedDO, FlowInstClosedRepository> implements FlowInstClosedService {

    public List<FlowInstClosedDTO> qryEffTaskList(FlowInstClosedDTO dto) {
        FlowInstClosedDO param = beanCopy(dto, FlowInstClosedDO.class);
        // The copied DO's fields serve as the query criteria, and the returned DO list is
        // converted back to DTOs.
        List<FlowInstClosedDO> list = getRepository().qryEffTaskList(param);
        return beansCopy(list, FlowInstClosedDTO.class);
    }

    @Override
    public int cancelTop(FlowInstClosedDTO dto){
        FlowInstClosedDO flowInstDoneDO = beanCopy(dto, FlowInstClosedDO.class);
        // The repository's int result is returned unchanged.
        return getRepository().cancelTop(flowInstDoneDO);
    }
}
