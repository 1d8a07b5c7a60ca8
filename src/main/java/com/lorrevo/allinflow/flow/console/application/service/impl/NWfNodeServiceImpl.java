/*
 * Service over the active-node repository. Reads convert entities to DTOs and deletes forward
 * their ids unchanged. Nodes are fetched by instance and node, listed by node id alone, and
 * removed either singly for an instance and node or all together for a batch.
 */
package com.lorrevo.allinflow.flow.console.application.service.impl;

import com.lorrevo.allinflow.flow.console.acl.repository.NWfNodeRepository;
import com.lorrevo.allinflow.flow.console.domain.entity.NWfNodeDo;
import com.lorrevo.allinflow.flow.console.facade.NWfNodeService;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfNodeDto;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("nWNodeServiceImpl")
public class NWfNodeServiceImpl extends BaseServiceImpl<NWfNodeDto, NWfNodeDo, NWfNodeRepository> implements NWfNodeService {
    @Autowired
    private NWfNodeRepository nWNodeRepository;

    /**
     * Matches on node id only, so rows from several instances can come back; the callback lookup
     * uses it to list nodes for the target node id.
     */
    @Override
    public List<NWfNodeDto> queryByNodeId(String callbackNodeId) {
        List<NWfNodeDo> list = nWNodeRepository.queryByNodeId(callbackNodeId);
        return beansCopy(list,NWfNodeDto.class);
    }

    @Override
    public NWfNodeDto selectInfo(String instanceId, String nodeId) {
        NWfNodeDo nWNodeDo = nWNodeRepository.selectInfo(instanceId,nodeId);
        return beanCopy(nWNodeDo,NWfNodeDto.class);
    }

    /**
     * Called by the submit step only after the node has been copied into the completed-node table.
     */
    @Override
    public void deleteNodeInfo(String instanceId, String nodeId) {
        nWNodeRepository.deleteNodeInfo(instanceId,nodeId);
    }

    /**
     * Returns the count reported by the repository for rows removed under this batch id.
     */
    @Override
    public int deleteAllNode(String batchId) {
        return nWNodeRepository.deleteAllNode(batchId);
    }

}
