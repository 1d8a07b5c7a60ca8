/*
 * Data object for an app adjustment record, extending BaseInfo. Each record carries its key id,
 * the owning system's id, code and name, the app's id, code and name, and the adjustment type,
 * description and content. It also holds who made the adjustment and when, with times kept as
 * strings.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * 应用调整记录 DO
 */
@Getter
@Setter
public class PaasAppsAdjustDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**
     * Field named recordKeyid as written. Accessors generated from it are getRecordKeyid and
     * setRecordKeyid.
     */
    private String recordKeyid;
    private String subsId;
    private String subsCode;
    private String subsName;
    private String adjustType;
    private String appId;
    private String appCode;
    private String appName;
    private String adjustDesc;
    private String adjustContent;
    private String adjustUser;
    private String adjustTime;
}
