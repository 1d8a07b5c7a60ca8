/*
 * Reads one workflow instance record for an instance and node pair and returns it as the result
 * type. The submit and callback steps of the orchestration service then enrich that result in
 * memory with the acting user, node and operation type.
 */
package com.lorrevo.allinflow.flow.console.application.service.impl;

import com.lorrevo.allinflow.flow.console.acl.repository.NWfInstanceRepository;
import com.lorrevo.allinflow.flow.console.domain.entity.NWfInstanceDo;
import com.lorrevo.allinflow.flow.console.facade.NWfInstanceService;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfInstanceDto;
import com.lorrevo.allinflow.flow.console.facade.dto.ResultInstanceDto;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("nWfInstanceServiceImpl")
public class NWfInstanceServiceImpl extends BaseServiceImpl<NWfInstanceDto, NWfInstanceDo, NWfInstanceRepository> implements NWfInstanceService {
    @Autowired
    private NWfInstanceRepository nWfInstanceRepository;

    @Override
    public ResultInstanceDto getInstanceInfo(String instanceId, String nodeId) {
        // Lookup needs both ids, so one instance can yield different records per node.
        NWfInstanceDo nWfInstanceDo = nWfInstanceRepository.getInstanceInfo(instanceId,nodeId);
        // The entity is converted to ResultInstanceDto, so callers handle the facade type rather
        // than the domain entity.
        ResultInstanceDto resultInstanceDto = this.beanCopy(nWfInstanceDo,ResultInstanceDto.class);
        return resultInstanceDto;
    }
}
