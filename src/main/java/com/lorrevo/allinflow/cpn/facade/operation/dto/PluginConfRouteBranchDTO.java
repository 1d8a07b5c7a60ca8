/*
 * Transfer object for a route branch with the same id fields as PluginConfRouteBranchDO; flagType
 * and targetNodeName have no counterpart in that DO or its PO.
 */
package com.lorrevo.allinflow.cpn.facade.operation.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 路由分支配置 DTO, flagType 与 targetNodeName 只用于列表查询
 */
@Getter
@Setter
public class PluginConfRouteBranchDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String branchId;
    private String flowId;
    private String flowNodeId;
    private String nodeId;
    private String cpnNodeId;
    private String sourceNodeId;
    private String targetNodeId;
    private String flagType;
    private String targetNodeName;
}
