/*
 * Data object for an artifact an app depends on, extending BaseInfo. It holds a record key, the
 * app's id and name, the group, artifact and version ids, and creator user/time strings, all
 * exposed through Lombok accessors.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * 应用依赖的构件 DO
 */
@Getter
@Setter
public class PaasAppsArtifactDO extends BaseInfo {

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
