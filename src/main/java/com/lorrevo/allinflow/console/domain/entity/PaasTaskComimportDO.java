/*
 * Extends the common task record with component and front-app fields; comSubsId is its own field,
 * apart from the inherited subsId, and Lombok generates the accessors.
 */
package com.lorrevo.allinflow.console.domain.entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasTaskComimportDO extends PaasTaskInfoDO {

    private static final long serialVersionUID = 1L;

    private String comId;
    private String comSubsId;
    private String comCode;
    private String comName;
    private String comDomainId;
    private String comGroupId;
    private String appCode;
    private String packagePrefix;
    private String pageImportType;
    private String frontAppId;
    private String frontAppCode;
    private String frontAppName;
    private String comDependType;
}
