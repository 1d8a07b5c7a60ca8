/*
 * Holds one node run within a batch: its stage, timing, warnings, and run and intervene states. It
 * has the same fields as FlowInstNodePO except startTimeNotNull, which only that class declares.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import java.math.BigDecimal;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FlowHistNodePO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String taskId;
    private String batchSerialNo;
    private String taskName;
    private String batchId;
    private String batchDate;
    private Integer batchOrder;
    private String stageId;
    private String stageName;
    private Integer warnCount;
    private String startTime;
    private String endTime;
    /**
     * BigDecimal keeps the cost time exact. startTime and endTime stay Strings, and nothing here
     * derives one from the other.
     */
    private BigDecimal costTime;
    private String taskRunState;
    private String taskInterveneState;
    private String stateDesc;
    private String other;
    private String all;
}
