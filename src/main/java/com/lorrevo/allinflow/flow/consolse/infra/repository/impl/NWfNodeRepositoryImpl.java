/*
 * Repository for workflow node records. Nodes are looked up by callback node id or by instance and
 * node ids, and deleted one at a time or per batch. Results are converted from persistence objects
 * to domain objects through the base class's beansCopy and beanCopy.
 */
package com.lorrevo.allinflow.flow.consolse.infra.repository.impl;

import com.lorrevo.allinflow.flow.console.acl.repository.NWfNodeRepository;
import com.lorrevo.allinflow.flow.console.domain.entity.NWfNodeDo;
import com.lorrevo.allinflow.flow.consolse.infra.persistence.mapper.NWfNodeMapper;
import com.lorrevo.allinflow.flow.consolse.infra.persistence.po.NWfNodePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 *
 * 流程节点表仓库实现
 */
@Service("nWNodeRepositoryImpl")
public class NWfNodeRepositoryImpl extends BaseRepositoryImpl<NWfNodeDo,NWfNodePO, NWfNodeMapper> implements NWfNodeRepository {

    @Override
    public List<NWfNodeDo> queryByNodeId(String callbackNodeId) {
        List<NWfNodeDo> nWNodeDoList = null;
        // Any exception from the mapper call or the list conversion is rethrown wrapped in a
        // RuntimeException that keeps the original as its cause, so callers deal with a single
        // unchecked type.
        try {

            List<NWfNodePO> nWNodePOS = getMapper().queryByNodeId(callbackNodeId);
            nWNodeDoList = (List<NWfNodeDo>)beansCopy(nWNodePOS,NWfNodeDo.class);
        }catch (Exception e){
            throw new RuntimeException(e);
        }

        return nWNodeDoList;
    }

    @Override
    public NWfNodeDo selectInfo(String instanceId, String nodeId) {

        NWfNodePO nWNodePO = getMapper().selectInfo(instanceId,nodeId);
        return  (NWfNodeDo)beanCopy(nWNodePO,NWfNodeDo.class);
    }

    @Override
    public void deleteNodeInfo(String instanceId, String nodeId) {
        // Nothing is returned, so unlike deleteAllNode below the caller gets no count of removed
        // rows.
        getMapper().deleteNodeInfo(instanceId,nodeId);
    }

    @Override
    public int deleteAllNode(String batchId) {
        return getMapper().deleteAllNode(batchId);
    }


}
