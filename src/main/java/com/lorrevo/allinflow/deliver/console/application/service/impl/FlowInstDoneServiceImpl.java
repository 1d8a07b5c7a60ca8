/*
 * Adds cancelTop to the generic CRUD for done-case records by copying the DTO into a
 * FlowInstDoneDO and returning the repository's int result unchanged.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowInstDoneRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowInstDoneDO;
import com.lorrevo.allinflow.deliver.console.facade.FlowInstDoneService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstDoneDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 已办流水号信息逻辑处理
 *
 */
@Service("flowInstDoneServiceImpl")
public class FlowInstDoneServiceImpl extends BaseServiceImpl<FlowInstDoneDTO, FlowInstDoneDO, FlowInstDoneRepository> implements FlowInstDoneService {

    @Override
    public int cancelTop(FlowInstDoneDTO dto){
        // No check is made on the DTO here, so whatever it carries goes straight into the
        // repository call.
        FlowInstDoneDO flowInstDoneDO = beanCopy(dto, FlowInstDoneDO.class);
        return getRepository().cancelTop(flowInstDoneDO);
    }
}
