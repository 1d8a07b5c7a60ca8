/*
 * Holds an in-progress node record in persistence form with the seven string fields of NWfNodeDo,
 * from flow and instance ids through state, handler and start time.
 */
package com.lorrevo.allinflow.flow.consolse.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 流程节点(在办) PO
 */
@Getter
@Setter
public class NWfNodePO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String batchId;
    private String instanceId;
    private String nodeId;
    private String nodeName;
    private String nodeState;
    private String userId;
    private String startTime;
}
