/*
 * Repository for workflow instance records. It reads through the inherited mapper and returns
 * domain objects built from the persistence type by the base class's beanCopy.
 */
package com.lorrevo.allinflow.flow.consolse.infra.repository.impl;

import com.lorrevo.allinflow.flow.console.acl.repository.NWfInstanceRepository;
import com.lorrevo.allinflow.flow.console.domain.entity.NWfInstanceDo;
import com.lorrevo.allinflow.flow.consolse.infra.persistence.mapper.NWfInstanceMapper;
import com.lorrevo.allinflow.flow.consolse.infra.persistence.po.NWfInstancePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * 流程实例表仓库实现
 */
@Service("nWfInstanceRepositoryImpl")
public class NWfInstanceRepositoryImpl extends BaseRepositoryImpl<NWfInstanceDo, NWfInstancePO, NWfInstanceMapper>
        implements NWfInstanceRepository {

    @Override
    public NWfInstanceDo getInstanceInfo(String instanceId, String nodeId) {

        // Looks up one instance row by the pair of instance id and node id, and passes the
        // mapper's result straight to the conversion below.
        NWfInstancePO nWfInstancePO =  getMapper().getInstanceInfo(instanceId, nodeId);
        return (NWfInstanceDo)beanCopy(nWfInstancePO,NWfInstanceDo.class);
    }
}
