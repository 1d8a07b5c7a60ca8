/*
 * Records a link from subsystem subsId to a related subsystem. It keeps the related subsystem's
 * code and name next to its id, together with the invocation type.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * 关联应用系统 DO
 */
@Getter
@Setter
public class PaasAppsRelationDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String subsId;
    private String relSubsId;
    private String relSubsCode;
    private String relSubsName;
    private String invokeType;
    private String all;
}
