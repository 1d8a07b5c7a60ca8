/*
 * Persistence object for a component parameter bound to a flow node, with the same fields as
 * CpnInstParamDO: flow, node and component ids, input data, assignment settings and audit fields.
 */
package com.lorrevo.allinflow.cpn.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 组件实例参数 PO
 */
@Getter
@Setter
public class CpnInstParamPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String flowId;
    private String cpnId;
    private String cpnNo;
    private String cpnName;
    private String flowNodeId;
    private String cpnDataInput;
    private String cpnDataInputDesc;
    /**
     * Kept as a String here, while CpnConfParamPO holds its in/out type as a char.
     */
    private String paramInoutType;
    private String cpnAdapType;
    private String cpnAssignOperate;
    private String cpnAssignType;
    private String cpnAssignContent;
    private String createTime;
    private String createUser;
    private String updateTime;
    private String updateUser;
    private String cpnNodeId;
}
