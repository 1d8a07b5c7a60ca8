/*
 * Domain object for a product component's details with version, declaring the same fields as
 * CpnConfMasterFormDO as a separate class rather than a subclass.
 */
package com.lorrevo.allinflow.cpn.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 产品组件信息表(详情+版本) DO
 */
@Getter
@Setter
public class CpnConfMasterProductFormDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**
     * Since the two classes share no parent beyond BaseInfo, a field added to one has to be added
     * to the other by hand to keep them alike.
     */
    private String cpnClass;
    private String ownerAbilityCenter;
    private String cpnId;
    private String cpnCode;
    private String cpnName;
    private String cpnCategory;
    private String cpnType;
    private String cpnVersion;
    private String ownerBizLine;
    private String ownerBizProduct;
    private String ownerBizType;
    private String cpnConfigUrl;
    private String cpnState;
    private String createTime;
    private String createUser;
    private String updateTime;
    private String updateUser;
    private String cpnRemarks;
    private String cpnSheet;
}
