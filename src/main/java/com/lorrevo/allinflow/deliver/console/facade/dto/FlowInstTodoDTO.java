/*
 * Holds one to-do record of a flow instance as a mutable bean extending BaseInfo. All 54 of its
 * instance fields are Strings, including the yes/no flags, the times and optLockEd. Each field is
 * reached through a getter and setter that assign or return it unchanged, with no parsing,
 * defaults or checks. batchId and batchSerialNo have the same names and type as in the two batch
 * DTOs.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * 流程实例待办主表(FlowInstTodo)实体类
 */
public class FlowInstTodoDTO extends BaseInfo {
    private static final long serialVersionUID = 1L;

    private String qryType;
    /**
     * The annotation only attaches metadata, with required set to true. Neither setTskSeqNo nor
     * getTskSeqNo looks at it, so a null or empty value is stored as given.
     */
    @Describe(value = "任务流水号", required = true)
    private String tskSeqNo;
    private String tskTp;
    /**
     * The flag fields here are Strings, not booleans, so any text is accepted and a missing value
     * is null. Under JavaBeans naming, the getIsTop and setIsTop pair exposes a property called
     * isTop, and that name is the key bean-based mappers use.
     */
    private String isTop;
    private String isUrgtTsk;
    private String isNew;
    private String tskBizStag;
    private String bizSeqNo;
    /**
     * Code and name pairs, such as custNo with custName and prdCode with prdName, are stored
     * independently. Updating a code does not refresh its name.
     */
    private String custNo;
    private String custName;
    private String prdCode;
    private String prdName;
    private String tskFlowTranMth;
    /**
     * The current-node fields and the preTskNode fields form two parallel groups. Nothing here
     * copies the current values into the previous ones, so a caller that moves the task to another
     * node must set both groups itself.
     */
    private String currTskNode;
    private String currTskNodeName;
    private String currNodeProcr;
    private String currNodeProcrName;
    private String oprr;
    private String oprrName;
    private String oprrBelgOrg;
    private String oprrBelgOrgName;
    /**
     * The times are Strings with no enforced format. Ordering them with compareTo is textual, and
     * it matches time order only when every value uses the same fixed-width layout.
     */
    private String tskSetupTm;
    private String tskReqstCmpltTm;
    private String tskActlCmpltTm;
    private String tskEndTm;
    /**
     * The state is held as free text; no list of allowed values is checked here.
     */
    private String tskSt;
    private String handMessage;
    private String procConcl;
    private String tskPara;
    private String preTskNode;
    private String preTskNodeName;
    private String preNodeProcr;
    private String preNodeProcrName;
    private String isInPcTermShow;
    private String isInMovTermShow;

    private String isMayPcHand;
    /**
     * tskId is stored separately from tskSeqNo, and setting one leaves the other untouched. flwId,
     * batchId, batchSerialNo and nodeId are likewise unlinked to each other in this class.
     */
    private String tskId;
    private String flwId;
    private String batchId;
    private String batchSerialNo;
    private String nodeId;
    private String nodeName;

    private String flwInstaNo;
    private String mainFlwSeqNum;
    private String oblgFld;
    private String tskJumpPage;
    private String remark;
    /**
     * createUser, createTime, updatePrtcr and updateTime are plain Strings that this class never
     * fills in itself. They stay null until a caller sets them.
     */
    private String createUser;
    private String createTime;
    private String updatePrtcr;
    private String updateTime;
    /**
     * nextNodeId and nextUserId are not linked to currTskNode or currNodeProcr. Setting the next
     * values does not change the current ones.
     */
    private String nextNodeId;
    private String nextUserId;
    /**
     * Held as a String that this class neither compares nor increments. Its value changes only
     * through setOptLockEd.
     */
    private String optLockEd;

    public String getTskSeqNo() {
        return tskSeqNo;
    }

    public void setTskSeqNo(String tskSeqNo) {
        this.tskSeqNo = tskSeqNo;
    }

    public String getTskTp() {
        return tskTp;
    }

    public void setTskTp(String tskTp) {
        this.tskTp = tskTp;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getIsUrgtTsk() {
        return isUrgtTsk;
    }

    public void setIsUrgtTsk(String isUrgtTsk) {
        this.isUrgtTsk = isUrgtTsk;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getTskBizStag() {
        return tskBizStag;
    }

    public void setTskBizStag(String tskBizStag) {
        this.tskBizStag = tskBizStag;
    }

    public String getBizSeqNo() {
        return bizSeqNo;
    }

    public void setBizSeqNo(String bizSeqNo) {
        this.bizSeqNo = bizSeqNo;
    }

    public String getCustNo() {
        return custNo;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getPrdCode() {
        return prdCode;
    }

    public void setPrdCode(String prdCode) {
        this.prdCode = prdCode;
    }

    public String getPrdName() {
        return prdName;
    }

    public void setPrdName(String prdName) {
        this.prdName = prdName;
    }

    public String getTskFlowTranMth() {
        return tskFlowTranMth;
    }

    public void setTskFlowTranMth(String tskFlowTranMth) {
        this.tskFlowTranMth = tskFlowTranMth;
    }

    public String getCurrTskNode() {
        return currTskNode;
    }

    public void setCurrTskNode(String currTskNode) {
        this.currTskNode = currTskNode;
    }

    public String getCurrTskNodeName() {
        return currTskNodeName;
    }

    public void setCurrTskNodeName(String currTskNodeName) {
        this.currTskNodeName = currTskNodeName;
    }

    public String getCurrNodeProcr() {
        return currNodeProcr;
    }

    public void setCurrNodeProcr(String currNodeProcr) {
        this.currNodeProcr = currNodeProcr;
    }

    public String getCurrNodeProcrName() {
        return currNodeProcrName;
    }

    public void setCurrNodeProcrName(String currNodeProcrName) {
        this.currNodeProcrName = currNodeProcrName;
    }

    public String getOprr() {
        return oprr;
    }

    public void setOprr(String oprr) {
        this.oprr = oprr;
    }

    public String getOprrName() {
        return oprrName;
    }

    public void setOprrName(String oprrName) {
        this.oprrName = oprrName;
    }

    public String getOprrBelgOrg() {
        return oprrBelgOrg;
    }

    public void setOprrBelgOrg(String oprrBelgOrg) {
        this.oprrBelgOrg = oprrBelgOrg;
    }

    public String getOprrBelgOrgName() {
        return oprrBelgOrgName;
    }

    public void setOprrBelgOrgName(String oprrBelgOrgName) {
        this.oprrBelgOrgName = oprrBelgOrgName;
    }

    public String getTskSetupTm() {
        return tskSetupTm;
    }

    public void setTskSetupTm(String tskSetupTm) {
        this.tskSetupTm = tskSetupTm;
    }

    public String getTskReqstCmpltTm() {
        return tskReqstCmpltTm;
    }

    public void setTskReqstCmpltTm(String tskReqstCmpltTm) {
        this.tskReqstCmpltTm = tskReqstCmpltTm;
    }

    public String getTskActlCmpltTm() {
        return tskActlCmpltTm;
    }

    public void setTskActlCmpltTm(String tskActlCmpltTm) {
        this.tskActlCmpltTm = tskActlCmpltTm;
    }

    public String getTskEndTm() {
        return tskEndTm;
    }

    public void setTskEndTm(String tskEndTm) {
        this.tskEndTm = tskEndTm;
    }

    public String getTskSt() {
        return tskSt;
    }

    public void setTskSt(String tskSt) {
        this.tskSt = tskSt;
    }

    public String getHandMessage() {
        return handMessage;
    }

    public void setHandMessage(String handMessage) {
        this.handMessage = handMessage;
    }

    public String getProcConcl() {
        return procConcl;
    }

    public void setProcConcl(String procConcl) {
        this.procConcl = procConcl;
    }

    public String getTskPara() {
        return tskPara;
    }

    public void setTskPara(String tskPara) {
        this.tskPara = tskPara;
    }

    public String getPreTskNode() {
        return preTskNode;
    }

    public void setPreTskNode(String preTskNode) {
        this.preTskNode = preTskNode;
    }

    public String getPreTskNodeName() {
        return preTskNodeName;
    }

    public void setPreTskNodeName(String preTskNodeName) {
        this.preTskNodeName = preTskNodeName;
    }

    public String getPreNodeProcr() {
        return preNodeProcr;
    }

    public void setPreNodeProcr(String preNodeProcr) {
        this.preNodeProcr = preNodeProcr;
    }

    public String getPreNodeProcrName() {
        return preNodeProcrName;
    }

    public void setPreNodeProcrName(String preNodeProcrName) {
        this.preNodeProcrName = preNodeProcrName;
    }

    public String getIsInPcTermShow() {
        return isInPcTermShow;
    }

    public void setIsInPcTermShow(String isInPcTermShow) {
        this.isInPcTermShow = isInPcTermShow;
    }

    public String getIsInMovTermShow() {
        return isInMovTermShow;
    }

    public void setIsInMovTermShow(String isInMovTermShow) {
        this.isInMovTermShow = isInMovTermShow;
    }

    public String getIsMayPcHand() {
        return isMayPcHand;
    }

    public void setIsMayPcHand(String isMayPcHand) {
        this.isMayPcHand = isMayPcHand;
    }

    public String getTskId() {
        return tskId;
    }

    public void setTskId(String tskId) {
        this.tskId = tskId;
    }

    public String getFlwId() {
        return flwId;
    }

    public void setFlwId(String flwId) {
        this.flwId = flwId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchSerialNo() {
        return batchSerialNo;
    }

    public void setBatchSerialNo(String batchSerialNo) {
        this.batchSerialNo = batchSerialNo;
    }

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

    public String getFlwInstaNo() {
        return flwInstaNo;
    }

    public void setFlwInstaNo(String flwInstaNo) {
        this.flwInstaNo = flwInstaNo;
    }

    public String getMainFlwSeqNum() {
        return mainFlwSeqNum;
    }

    public void setMainFlwSeqNum(String mainFlwSeqNum) {
        this.mainFlwSeqNum = mainFlwSeqNum;
    }

    public String getOblgFld() {
        return oblgFld;
    }

    public void setOblgFld(String oblgFld) {
        this.oblgFld = oblgFld;
    }

    public String getTskJumpPage() {
        return tskJumpPage;
    }

    public void setTskJumpPage(String tskJumpPage) {
        this.tskJumpPage = tskJumpPage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdatePrtcr() {
        return updatePrtcr;
    }

    public void setUpdatePrtcr(String updatePrtcr) {
        this.updatePrtcr = updatePrtcr;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getOptLockEd() {
        return optLockEd;
    }

    public void setOptLockEd(String optLockEd) {
        this.optLockEd = optLockEd;
    }

    /**
     * These accessors come after optLockEd's instead of following field order. Method order has no
     * effect on how bean properties are found.
     */
    public String getQryType() {
        return qryType;
    }

    public void setQryType(String qryType) {
        this.qryType = qryType;
    }

    public String getNextNodeId() {
        return nextNodeId;
    }

    public void setNextNodeId(String nextNodeId) {
        this.nextNodeId = nextNodeId;
    }

    public String getNextUserId() {
        return nextUserId;
    }

    /**
     * Like every setter here, this accepts null and stores the value without trimming.
     */
    public void setNextUserId(String nextUserId) {
        this.nextUserId = nextUserId;
    }

}
