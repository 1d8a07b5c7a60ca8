/*
 * Holds one cpn_conf_node row as a Lombok bean: a component node with its neighbouring nodes,
 * stage, locale, base component, schedule, retry and timeout settings.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of cpn_conf_node. */
@Getter
@Setter
public class CpnConfNode extends BaseInfo {
    private String nodeId;
    private String nodeName;
    private String previousNodeId;
    private String bizCpnId;
    private String stageId;
    private String localeId;
    private String baseCpnId;
    private String pluginSourceType;
    private String pluginParaFlag;
    /**
     * Unlike FlowConfNode, the priority, delay, retry, estimate, max-run and timeout values here
     * are Strings. Only maxWaitTime and cycleInteval are Integer, so numeric use of the rest needs
     * parsing.
     */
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
    private Integer maxWaitTime;
    private Integer cycleInteval;
    private String nextNodeId;
}
