/*
 * Domain object for one route branch, placed by flow, flow node and component node ids and linking
 * a source node id to a target node id.
 */
package com.lorrevo.allinflow.cpn.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 路由分支配置 DO
 */
@Getter
@Setter
public class PluginConfRouteBranchDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String branchId;
    private String flowId;
    private String flowNodeId;
    private String nodeId;
    private String cpnNodeId;
    private String sourceNodeId;
    private String targetNodeId;
}
