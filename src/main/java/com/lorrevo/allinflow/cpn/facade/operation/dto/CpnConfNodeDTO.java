package com.lorrevo.allinflow.cpn.facade.operation.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p> Title: CPN配置中心 - 节点运行配置表, CPN_CONF_NODE</p>
 */
public class CpnConfNodeDTO extends BaseInfo {

    /**
     * Java serialization treats this constant as the class version id. Because it stays at 1L, a
     * stream written before a field change still matches the class, and fields the stream does not
     * hold take their default values.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 初始化主键
     */
    private String nodeId;
    /**
     * 节点名称
     */
    private String nodeName;
    /**
     * 前置节点编码, 记录前一个节点的编码, 并用英文逗号分隔
     */
    private String previousNodeId;
    /**
     * 业务组件编码
     */
    private String bizCpnId;
    /**
     * 阶段编码
     */
    private String stageId;
    /**
     * 版图编码
     */
    private String localeId;
    /**
     * 通用组件ID
     */
    private String baseCpnId;
    /**
     * 插件来源类型, 如: JAR, 等
     */
    private String pluginSourceType;
    /**
     * 插件参数表标识, S - 表示插件的参数来源于共享表, U - 独立配置
     */
    private String pluginParaFlag;
    /**
     * 节点优先级, 1 - 最低, 10 - 最高
     */
    private String nodePri;
    /**
     * 节点运行方式, A - 自流转、M - 事件触发、C - 定时触发
     */
    private String nodeRunType;
    /**
     * 节点时间触发类型, c-cron表达式、s-启动间隔(秒)、d-启动间隔(分钟)、h-启动间隔(小时)
     */
    private String nodeCycleType;
    /**
     * 节点运行规则/间隔时间
     */
    private String nodeCronValue;
    /**
     * 节点推迟运行时间
     */
    private String nodeDelayTime;
    /**
     * 节点跳过策略,AUTO-自动跳过,MANUAL-人工跳过,EXEC-不跳过
     */
    private String nodeSkipTactic;
    /**
     * 失败后再次运行间隔,单位:s秒\m分钟\h小时
     */
    private String againRunSpace;
    /**
     * 节点处理预估时间
     */
    private String nodeEstimateTime;
    /**
     * 节点使用状态
     */
    private String nodeUseState;
    /**
     * 备注
     */
    private String remark;
    /**
     * 最大运行次数
     */
    private String maxRunCount;
    /**
     * PUSH运行超时
     */
    private String nodeTimeoutTime;
    /**
     * 超时策略, WAITCALLBACK-等待回调, PULLCALLBACK-超时后主动拉取结果
     */
    private String nodeTimeoutTactic;
    /**
     * 上游订阅数据源编号
     */
    private String subsDsCode;
    /**
     * 节点使用范围
     */
    private String nodeUseArea;
    /**
     * 节点类型, COMMON - 组件, SUB - 子流水线, SAME - 同结构非引用子流水线
     */
    private String baseCpnType;
    /**
     * 事件触发等待时间
     */
    private String maxWaitTime;
    /**
     * 定时模式间隔
     */
    private String cycleInteval;
    /**
     * 后续节点编码
     */
    private String nextNodeId;
    /**
     * 是否邮箱或短信提醒
     */
    private char isNotify;
    /**
     * 提醒策略
     */
    private char notifyPolicy;
    /**
     * 成功节点邮件或短信提醒模板
     */
    private String successTemplate;
    /**
     * 异常节点邮件或短信提醒模板
     */
    private String rejectTemplate;


    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    /**
     * Returns the stored string as one value. For a node with two predecessors this could be
     * "N1,N2", and callers must split it on the comma themselves.
     */
    public String getPreviousNodeId() {
        return previousNodeId;
    }

    /**
     * Stores the value as given. Nothing here trims spaces around the commas, removes repeated
     * codes, or checks that the listed nodes exist.
     */
    public void setPreviousNodeId(String previousNodeId) {
        this.previousNodeId = previousNodeId;
    }

    public String getBizCpnId() {
        return bizCpnId;
    }

    public void setBizCpnId(String bizCpnId) {
        this.bizCpnId = bizCpnId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getLocaleId() {
        return localeId;
    }

    public void setLocaleId(String localeId) {
        this.localeId = localeId;
    }

    public String getBaseCpnId() {
        return baseCpnId;
    }

    public void setBaseCpnId(String baseCpnId) {
        this.baseCpnId = baseCpnId;
    }

    public String getPluginSourceType() {
        return pluginSourceType;
    }

    public void setPluginSourceType(String pluginSourceType) {
        this.pluginSourceType = pluginSourceType;
    }

    public String getPluginParaFlag() {
        return pluginParaFlag;
    }

    public void setPluginParaFlag(String pluginParaFlag) {
        this.pluginParaFlag = pluginParaFlag;
    }

    public String getNodePri() {
        return nodePri;
    }

    /**
     * Priority is kept as text, so comparing two priorities as strings gives the wrong order:
     * "10".compareTo("9") is negative, so the higher priority sorts first as lower. Parse the
     * values to numbers before ranking nodes.
     */
    public void setNodePri(String nodePri) {
        this.nodePri = nodePri;
    }

    public String getNodeRunType() {
        return nodeRunType;
    }

    public void setNodeRunType(String nodeRunType) {
        this.nodeRunType = nodeRunType;
    }

    public String getNodeCycleType() {
        return nodeCycleType;
    }

    /**
     * The cycle type and the cron or interval value are set separately. This setter does not check
     * that the value held in nodeCronValue fits the type chosen here, so callers must keep the two
     * consistent.
     */
    public void setNodeCycleType(String nodeCycleType) {
        this.nodeCycleType = nodeCycleType;
    }

    public String getNodeCronValue() {
        return nodeCronValue;
    }

    /**
     * The value is stored as a raw string. Whether it is read as a cron expression or as a count
     * of time units depends on nodeCycleType, which the reader must check first.
     */
    public void setNodeCronValue(String nodeCronValue) {
        this.nodeCronValue = nodeCronValue;
    }

    public String getNodeDelayTime() {
        return nodeDelayTime;
    }

    public void setNodeDelayTime(String nodeDelayTime) {
        this.nodeDelayTime = nodeDelayTime;
    }

    public String getNodeSkipTactic() {
        return nodeSkipTactic;
    }

    public void setNodeSkipTactic(String nodeSkipTactic) {
        this.nodeSkipTactic = nodeSkipTactic;
    }

    public String getAgainRunSpace() {
        return againRunSpace;
    }

    public void setAgainRunSpace(String againRunSpace) {
        this.againRunSpace = againRunSpace;
    }

    public String getNodeEstimateTime() {
        return nodeEstimateTime;
    }

    public void setNodeEstimateTime(String nodeEstimateTime) {
        this.nodeEstimateTime = nodeEstimateTime;
    }

    public String getNodeUseState() {
        return nodeUseState;
    }

    public void setNodeUseState(String nodeUseState) {
        this.nodeUseState = nodeUseState;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMaxRunCount() {
        return maxRunCount;
    }

    /**
     * The maximum run count is a String, so it is null until set and must be parsed before it is
     * used as a limit. For example, "3" becomes 3 only after Integer.parseInt, and a non-numeric
     * value makes that call throw.
     */
    public void setMaxRunCount(String maxRunCount) {
        this.maxRunCount = maxRunCount;
    }

    public String getNodeTimeoutTime() {
        return nodeTimeoutTime;
    }

    /**
     * The timeout is stored without a unit check or parsing. How the waiting side uses it depends
     * on the tactic stored through setNodeTimeoutTactic, which is set independently.
     */
    public void setNodeTimeoutTime(String nodeTimeoutTime) {
        this.nodeTimeoutTime = nodeTimeoutTime;
    }

    public String getNodeTimeoutTactic() {
        return nodeTimeoutTactic;
    }

    public void setNodeTimeoutTactic(String nodeTimeoutTactic) {
        this.nodeTimeoutTactic = nodeTimeoutTactic;
    }

    public String getSubsDsCode() {
        return subsDsCode;
    }

    public void setSubsDsCode(String subsDsCode) {
        this.subsDsCode = subsDsCode;
    }

    public String getNodeUseArea() {
        return nodeUseArea;
    }

    public void setNodeUseArea(String nodeUseArea) {
        this.nodeUseArea = nodeUseArea;
    }

    public String getBaseCpnType() {
        return baseCpnType;
    }

    public void setBaseCpnType(String baseCpnType) {
        this.baseCpnType = baseCpnType;
    }

    public String getMaxWaitTime() {
        return maxWaitTime;
    }

    public void setMaxWaitTime(String maxWaitTime) {
        this.maxWaitTime = maxWaitTime;
    }

    public String getCycleInteval() {
        return cycleInteval;
    }

    /**
     * The accessor names follow the field spelling, so reflection-based bean mappers see the
     * property as "cycleInteval". Renaming the field or the accessors changes that property name
     * for every mapper that binds to it.
     */
    public void setCycleInteval(String cycleInteval) {
        this.cycleInteval = cycleInteval;
    }

    public String getNextNodeId() {
        return nextNodeId;
    }

    public void setNextNodeId(String nextNodeId) {
        this.nextNodeId = nextNodeId;
    }

    public char getIsNotify() {
        return isNotify;
    }

    public void setIsNotify(char isNotify) {
        this.isNotify = isNotify;
    }

    public char getNotifyPolicy() {
        return notifyPolicy;
    }

    public void setNotifyPolicy(char notifyPolicy) {
        this.notifyPolicy = notifyPolicy;
    }

    public String getSuccessTemplate() {
        return successTemplate;
    }

    public void setSuccessTemplate(String successTemplate) {
        this.successTemplate = successTemplate;
    }

    /**
     * The template is returned as stored and may be null, since neither template has a default
     * value.
     */
    public String getRejectTemplate() {
        return rejectTemplate;
    }

    public void setRejectTemplate(String rejectTemplate) {
        this.rejectTemplate = rejectTemplate;
    }
}
