/*
 * Holds one report record for the facade layer, tying a report to its cba code, app, subs, com and
 * batch identifiers along with audit fields; Lombok generates every accessor.
 */
package com.lorrevo.allinflow.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasCbaReportDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String reportId;
    private String reportName;
    private String reportDate;
    private String reportType;
    private String reportState;
    private String reportFile;
    private String cbaCode;
    private String cbaName;
    private String appId;
    private String appName;
    private String subsId;
    private String subsName;
    private String comId;
    private String comFullName;
    private String batchSerialNo;
    private String batchId;
    private String createUser;
    /**
     * Audit times and reportDate are plain strings, so their format is left to whoever sets them.
     */
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
    private String all;
}
