/*
 * Adds the com, domain, group, package prefix, page import type, front app and depend type of a
 * comimport task to the common task fields.
 */
package com.lorrevo.allinflow.console.facade.dto;

import lombok.Getter;
import lombok.Setter;

import java.util.List;
import java.util.Map;

@Getter
@Setter
public class PaasTaskComimportDTO extends PaasTaskInfoDTO {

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
    /**
     * Each map is one loosely typed row, so its keys and value types are not checked at compile
     * time.
     */
    private List<Map<String, Object>> comBaseInfoList;
}
