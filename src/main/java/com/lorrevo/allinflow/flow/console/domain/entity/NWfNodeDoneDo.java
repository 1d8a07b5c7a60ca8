/*
 * Holds a finished flow node record: the NWfNodeDo fields plus endTime, nextNodeId and nextUserId,
 * all strings, so times are kept in whatever text form the caller supplies.
 */
package com.lorrevo.allinflow.flow.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 流程节点已办 DO
 */
@Getter
@Setter
public class NWfNodeDoneDo extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String batchId;
    private String instanceId;
    private String nodeId;
    private String nodeName;
    private String nodeState;
    private String userId;
    private String startTime;
    private String endTime;
    private String nextNodeId;
    private String nextUserId;
}
