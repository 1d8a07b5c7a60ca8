/*
 * Holds one node state of a workflow instance as a mutable bean. Alongside the current node and
 * user, it carries lastNodeId, lastNodeName and lastUserId. Lombok generates the accessors.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of n_wf_node. */
@Getter
@Setter
public class NWfNode extends BaseInfo {
    private String batchId;
    private String instanceId;
    private String nodeId;
    private String nodeName;
    private String nodeState;
    private String startTime;
    private String orgId;
    private String lastNodeId;
    private String lastNodeName;
    private String lastUserId;
    private String userId;
}
