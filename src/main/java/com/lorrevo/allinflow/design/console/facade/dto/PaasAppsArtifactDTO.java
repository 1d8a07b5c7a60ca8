/*
 * Lists one artifact an application depends on by groupId, artifactId and versionId, with a record
 * id, the app name and creator fields.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * 应用依赖的构件 DTO
 */
@Getter
@Setter
public class PaasAppsArtifactDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String recordKeyid;
    private String appId;
    private String appName;
    private String groupId;
    private String artifactId;
    private String versionId;
    private String createUser;
    private String createTime;
}
