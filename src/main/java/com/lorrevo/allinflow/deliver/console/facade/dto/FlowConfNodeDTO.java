/*
 * Lombok bean of a node's configuration as mostly string fields, with Integer timing and count
 * settings that may each be null.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FlowConfNodeDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String taskId;
    private String taskName;
    /**
     * Neighbouring nodes are referenced by id string only; nothing here checks that the ids exist
     * or that the links form no cycle.
     */
    private String previousTaskId;
    private String nextTaskId;
    private String batchId;
    private String stageId;
    private String localeId;
    private String pluginType;
    /**
     * A String here, while PluginConfMasterDTO holds pluginId as Integer, so matching them needs a
     * conversion.
     */
    private String pluginId;
    private String pluginSourceType;
    private String pluginParaFlag;
    private String pluginClass;
    private String taskPri;
    private String taskRunType;
    private Integer cycleInteval;
    private Integer maxWaitTime;
    private String taskCycleType;
    private String taskCronValue;
    private Integer taskDelayTime;
    private Integer maxRunCount;
    private String taskSkipTactic;
    private Integer againRunSpace;
    private Integer taskEstimateTime;
    private Integer taskTimeoutTime;
    private String taskTimeoutTactic;
    private String taskUseState;
    private String taskUseArea;
    private String subsDsCode;
    private String remark;
    private String dlText;
}
