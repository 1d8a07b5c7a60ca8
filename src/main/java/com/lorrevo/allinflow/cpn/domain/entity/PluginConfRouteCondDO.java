/*
 * Domain object for one condition on a route branch, tied to it by branchId, holding a field,
 * comparison sign, logic relation, target type, constant value and parameter field.
 */
package com.lorrevo.allinflow.cpn.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 路由分支条件 DO
 */
@Getter
@Setter
public class PluginConfRouteCondDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String condId;
    private String branchId;
    private String condFieldCode;
    private String condFieldName;
    private String condLogicRelation;
    private String condCompareSign;
    private String compareTargetType;
    private String constValue;
    private String paramFieldName;
    private String paramFieldCode;
    private String flowId;
    private String flowNodeId;
    private String cpnNodeId;
}
