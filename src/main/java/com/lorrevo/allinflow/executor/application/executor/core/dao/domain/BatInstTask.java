/*
 * Holds one bat_inst_task row as a Lombok bean: a task's run within a batch instance, with its
 * stage, timing, run and intervention states and warning count.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/** Row of bat_inst_task. */
@Getter
@Setter
public class BatInstTask extends BaseInfo {
    private String batchSerialNo;
    private String taskId;
    private String taskName;
    private String batchId;
    private String batchDate;
    private Integer batchOrder;
    private String stageId;
    private String stageName;
    private Integer warnCount;
    private String startTime;
    private String endTime;
    private BigDecimal costTime;
    private String taskRunState;
    private String taskInterveneState;
    private String stateDesc;
    private String other;
}
