/*
 * Holds one flow_hist_master row with the same fields and types as BatInstBatch, apart from the
 * ext_param map view, which this class lacks.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/** Row of flow_hist_master. */
@Getter
@Setter
public class FlowHistMaster extends BaseInfo {
    private String batchSerialNo;
    private String batchId;
    private Integer batchOrder;
    private String batchName;
    private String batchDate;
    private String subsCode;
    private String stageId;
    private String stageName;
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
    private BigDecimal costTime;
    private String remark;
    private String envId;
    private String appId;
    private String appCode;
    private String appName;
    /**
     * Raw JSON text; unlike BatInstBatch, this class offers no parsed map view of it.
     */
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
    private String batchAction;
    private String appCategory;
    private String appType;
    private String actionGroup;
}
