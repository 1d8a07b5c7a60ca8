/*
 * Domain object for a component's detail record, with identity, category, type, version, owning
 * business fields, state and audit fields, all as strings.
 */
package com.lorrevo.allinflow.cpn.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 组件信息表(详情) DO
 */
@Getter
@Setter
public class CpnConfMasterDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String cpnId;
    /**
     * Named cpnNo here, where the form objects use cpnCode.
     */
    private String cpnNo;
    private String cpnName;
    private String cpnCategory;
    private String cpnType;
    private String cpnVersion;
    private String ownerBizLine;
    private String ownerBizProduct;
    private String ownerBizType;
    private String cpnParamUrl;
    private String cpnState;
    private String createTime;
    private String createUser;
    private String updateTime;
    private String updateUser;
    private String cpnDesc;
}
