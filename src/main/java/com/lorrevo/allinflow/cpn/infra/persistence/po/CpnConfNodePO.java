/*
 * Persistence object for a component node row, declaring the same fields in the same order as
 * CpnConfNodeDO: neighbour node ids, component links, and run, cycle, timeout and retry settings.
 */
package com.lorrevo.allinflow.cpn.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 组件节点配置 PO
 */
@Getter
@Setter
public class CpnConfNodePO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**
     * Field names and types match CpnConfNodeDO one for one, all strings, so a change to either
     * class needs the same change in the other.
     */
    private String nodeId;
    private String nodeName;
    private String previousNodeId;
    private String bizCpnId;
    private String stageId;
    private String localeId;
    private String baseCpnId;
    private String pluginSourceType;
    private String pluginParaFlag;
    private String nodePri;
    private String nodeRunType;
    private String nodeCycleType;
    private String nodeCronValue;
    private String nodeDelayTime;
    private String nodeSkipTactic;
    private String againRunSpace;
    private String nodeEstimateTime;
    private String nodeUseState;
    private String remark;
    private String maxRunCount;
    private String nodeTimeoutTime;
    private String nodeTimeoutTactic;
    private String subsDsCode;
    private String nodeUseArea;
    private String baseCpnType;
    private String maxWaitTime;
    private String cycleInteval;
    private String nextNodeId;
}
