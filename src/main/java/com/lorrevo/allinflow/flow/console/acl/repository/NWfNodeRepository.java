/*
 * Types BaseRepository to NWfNodeDo and adds lookups and deletes keyed by a process id, some also
 * by a node id.
 */
package com.lorrevo.allinflow.flow.console.acl.repository;

import com.lorrevo.allinflow.flow.console.domain.entity.NWfNodeDo;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

public interface NWfNodeRepository extends BaseRepository<NWfNodeDo> {

    List<NWfNodeDo> queryByNodeId(String processId);

    NWfNodeDo selectInfo(String nodeId, String processId);

    /**
     * Returns void, unlike deleteAllNode, so callers get no int result back.
     */
    void deleteNodeInfo(String nodeId, String processId);

    int deleteAllNode(String processId);
}
