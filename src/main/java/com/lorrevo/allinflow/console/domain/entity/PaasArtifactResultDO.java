/*
 * Carries one artifact result record with Lombok-generated getters and setters over BaseInfo; the
 * audit times are plain strings, so their format is set by whoever fills them.
 */
package com.lorrevo.allinflow.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasArtifactResultDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String recordKeyid;
    private String groupId;
    private String artifactId;
    private String versionId;
    private String appId;
    private String reportId;
    private String fileExt;
    private String fileName;
    private String createUser;
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
}
