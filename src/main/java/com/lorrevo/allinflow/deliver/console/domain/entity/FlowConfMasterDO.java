/*
 * Holds a batch flow's configuration: identity and schedule, owning subsystem, app, environment
 * and server, alert settings, audit stamps, state, and flow sheet, category and version, with
 * Lombok accessors for every field.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FlowConfMasterDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String batchId;
    private String batchName;
    private String subsCode;
    private String launchType;
    private String batchCronValue;
    private String validDate;
    /**
     * Boxed Integer, so it is null until set rather than 0.
     */
    private Integer equallyTaskAmount;
    private String remark;
    private String isRunAgain;
    private String agentId;
    private String alType;
    private String alDescTemplate;
    private String subsId;
    private String appId;
    private String envId;
    private String cbaCode;
    private String ecsId;
    private String batchMgrType;
    private String batchGuideUrl;
    private String createUser;
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
    private String batchState;
    private String instState;
    private String batchSerialNo;
    private String batchSource;
    private String all;
    private String appTemplateId;
    /**
     * alTypes and appIdList are lists kept beside the single alType and appId; this class never
     * fills one from the other.
     */
    private List<String> alTypes;
    private String subsName;
    private String appName;
    private String envName;
    private List<String> appIdList;
    private String flowSheet;
    private String flowCategory;
    private String flowVersion;
}
