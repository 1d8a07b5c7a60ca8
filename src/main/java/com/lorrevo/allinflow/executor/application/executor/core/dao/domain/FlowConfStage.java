/*
 * Holds one flow_conf_stage row: a stage of a batch and its stageOrder position.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of flow_conf_stage. */
@Getter
@Setter
public class FlowConfStage extends BaseInfo {
    private String stageId;
    private String batchId;
    private String stageName;
    private Integer stageOrder;
    private String remark;
}
