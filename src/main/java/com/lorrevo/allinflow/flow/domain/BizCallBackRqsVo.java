/*
 * Carries the request body that the workflow posts to a business callback URL. It holds the
 * business record, instance and node identifiers, the acting user and organisation, first and
 * final node flags, flow names and a serialised parameter string. It is a plain mutable bean, so a
 * property-copy utility can fill it by matching names, after which the caller overwrites single
 * fields. The two flags are primitive booleans and read false until set, while every String field
 * starts as null.
 */
package com.lorrevo.allinflow.flow.domain;

/**
 *
 * 本平台工作流的主要的信息简述
 *
 */
public class BizCallBackRqsVo {
    //业务id
    private String bizId;
    //业务类别
    private String bizType;
    //当前操作的类型（开始、步骤、结束、作废、拒绝）
    private String currentOpType;
    //实例id
    private String instanceId;
    //当前节点id
    private String nodeId;
    //当前节点操作人(工号)
    private String userId;
    //当前节点操作人机构(机构号)
    private String orgId;
    //true为第一步
    private boolean firstNode;
    //是否为结束节点
    private boolean finalNode;
    //当前节点名称
    private String nodeName;
    //流程发起者机构号
    private String flowStarter;
    //流程发起人名称
    private String flowStarterName;
    //当前所在操作字符串(如：startFlow，currentFlow，userTask等)
    private String nodeSign;
    //流程名称
    private String flowName;
    //主实例id
    private String mainInstanceId;
    //业务参数
    private String bizParam;
    //业务方定义的参数
    private String replyRslt;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getCurrentOpType() {
        return currentOpType;
    }

    public void setCurrentOpType(String currentOpType) {
        this.currentOpType = currentOpType;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getNodeId() {
        return nodeId;
    }

    /**
     * In the callback service this is set from the instance's current node id after the property
     * copy, so nothing copied earlier under this name survives.
     */
    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Filled from the instance's current user id by an explicit call, not by the name-matching
     * copy.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrgId() {
        return orgId;
    }

    /**
     * Filled from the instance's current organisation id by an explicit call, not by the
     * name-matching copy.
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * The is-prefix getter is what bean property introspection uses to read and write a primitive
     * boolean flag.
     */
    public boolean isFirstNode() {
        return firstNode;
    }

    public void setFirstNode(boolean firstNode) {
        this.firstNode = firstNode;
    }

    public boolean isFinalNode() {
        return finalNode;
    }

    public void setFinalNode(boolean finalNode) {
        this.finalNode = finalNode;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getFlowStarter() {
        return flowStarter;
    }

    public void setFlowStarter(String flowStarter) {
        this.flowStarter = flowStarter;
    }

    public String getFlowStarterName() {
        return flowStarterName;
    }

    public void setFlowStarterName(String flowStarterName) {
        this.flowStarterName = flowStarterName;
    }

    public String getNodeSign() {
        return nodeSign;
    }

    public void setNodeSign(String nodeSign) {
        this.nodeSign = nodeSign;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public String getMainInstanceId() {
        return mainInstanceId;
    }

    public void setMainInstanceId(String mainInstanceId) {
        this.mainInstanceId = mainInstanceId;
    }

    public String getBizParam() {
        return bizParam;
    }

    /**
     * Receives the instance's parameter map rendered to one string by WorkFlowUtil.mapToStr, never
     * the map itself.
     */
    public void setBizParam(String bizParam) {
        this.bizParam = bizParam;
    }

    public String getReplyRslt() {
        return replyRslt;
    }

    public void setReplyRslt(String replyRslt) {
        this.replyRslt = replyRslt;
    }
}
