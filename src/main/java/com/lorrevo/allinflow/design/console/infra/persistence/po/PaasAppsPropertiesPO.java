/*
 * Persistence row for one property in an application configuration file. It has its own record key
 * and is grouped by appId, file name and file type, with value, description, source and creation
 * audit strings.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * 应用配置文件属性 PO
 */
@Getter
@Setter
public class PaasAppsPropertiesPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String recordKeyid;
    private String appId;
    private String fileName;
    private String fileType;
    private String propName;
    private String propValue;
    private String propDesc;
    private String propSource;
    /**
     * A plain id string; this class neither checks nor resolves it.
     */
    private String pluginConfId;
    private String createUser;
    private String createTime;
}
