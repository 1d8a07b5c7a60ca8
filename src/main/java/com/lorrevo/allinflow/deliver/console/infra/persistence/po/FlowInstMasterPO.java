/*
 * Holds one flow run: its serial number, batch and stage, seven run counters, timing and states,
 * the app, env and ECS it refers to, alType and alDesc, and app type and category filters.
 * FlowHistMasterPO extends this class without adding fields, so every field added here also
 * appears there.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import java.math.BigDecimal;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FlowInstMasterPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String batchSerialNo;
    private String batchId;
    private Integer batchOrder;
    private String batchName;
    private String batchDate;
    private String subsCode;
    private String stageId;
    private String stageName;
    /**
     * The seven counters are separate Integer fields with no code tying them together, and any of
     * them may be null.
     */
    private Integer needRunCount;
    private Integer existRunCount;
    private Integer notRunCount;
    private Integer succeedRunCount;
    private Integer faildRunCount;
    private Integer warnRunCount;
    private Integer skipRunCount;
    private String startTime;
    private String endTime;
    private String batchState;
    private String batchInterveneState;
    /**
     * BigDecimal keeps the cost time exact, unlike a double.
     */
    private BigDecimal costTime;
    private String remark;
    private String envId;
    private String appId;
    private String appCode;
    private String appName;
    private String extParam;
    private String marketSource;
    private String ecsId;
    private String ecsIp;
    private String ecsName;
    private String moduleCode;
    private String alType;
    private String alDesc;
    private String subsId;
    private String batchMgrType;
    private String all;
    private String batchAction;
    private String appCategory;
    private String appType;
    private String actionGroup;
    /**
     * These are list forms beside appType and appCategory, and they are set separately from the
     * single values.
     */
    private List<String> appTypes;
    private List<String> appCategorys;
}
