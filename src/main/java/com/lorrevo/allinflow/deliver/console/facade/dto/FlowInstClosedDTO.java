/*
 * Carries one closed workflow task as a flat record: task and business sequence numbers, customer
 * and product codes with names, current and predecessor node and handler, operator and
 * organisation, a set of timestamps, state and processing results, batch and flow identifiers,
 * audit columns and a lock version. Every field is a String, and each is reached only through its
 * own getter and setter, which store and return values unchanged with no validation, defaulting or
 * cross-field checks. Nothing ties related fields together, so a caller that changes a code must
 * set its matching name too. All of these fields reappear in FlowInstDoneDTO, which adds
 * nextNodeId and nextUserId, yet the two share no type below BaseInfo, so converting between them
 * means copying field by field.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * All state lives in the private fields below, and the getters and setters are the only way to
 * read or change it.
 */
public class FlowInstClosedDTO extends BaseInfo {
    /**
     * Used by Java serialization; leaving it at 1 while adding fields lets older serialized copies
     * still load, with the new fields left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 任务流水号
     **/
    @Describe(value = "任务流水号", required = true)
    private String tskSeqNo;

    /**
     * 任务类型
     **/
    private String tskTp;

    /**
     * 是否置顶
     **/
    private String isTop;

    /**
     * 是否加急任务
     **/
    private String isUrgtTsk;

    /**
     * 是否新任务
     **/
    private String isNew;

    /**
     * 任务业务阶段
     **/
    private String tskBizStag;

    /**
     * 业务流水号
     **/
    private String bizSeqNo;

    /**
     * 客户号
     **/
    private String custNo;

    /**
     * 客户名称
     **/
    private String custName;

    /**
     * 产品码
     **/
    private String prdCode;

    /**
     * 产品名称
     **/
    private String prdName;

    /**
     * 作业流水转移方式字段（同审批流）
     **/
    private String tskFlowTranMth;

    /**
     * 当前任务节点号
     **/
    private String currTskNode;

    /**
     * 当前任务节点名称
     **/
    private String currTskNodeName;

    /**
     * 当前节点处理人号
     **/
    private String currNodeProcr;

    /**
     * 当前节点处理人名称
     **/
    private String currNodeProcrName;

    /**
     * 操作人
     **/
    private String oprr;

    /**
     * 操作人名称
     **/
    private String oprrName;

    /**
     * 操作人所属机构
     **/
    private String oprrBelgOrg;

    /**
     * 操作人所属机构名称
     **/
    private String oprrBelgOrgName;

    /**
     * 任务新建时间YYYY-MM-DD HH:MI:SS
     **/
    private String tskSetupTm;

    /**
     * 任务请求完成时间YYYY-MM-DD HH:MI:SS
     **/
    private String tskReqstCmpltTm;

    /**
     * 任务实际完成时间YYYY-MM-DD HH:MI:SS
     **/
    private String tskActlCmpltTm;

    /**
     * 任务结束时间YYYY-MM-DD HH:MI:SS
     **/
    private String tskEndTm;

    /**
     * 任务状态
     **/
    private String tskSt;

    /**
     * 处理意见
     **/
    private String handMessage;

    /**
     * 处理结论
     **/
    private String procConcl;


    /**
     * 历史任务字段
     **/
    private String tskPara;

    /**
     * 前驱任务节点号
     **/
    private String preTskNode;

    /**
     * 前驱任务节点名称
     **/
    private String preTskNodeName;

    /**
     * 前驱任务节点处理人
     **/
    private String preNodeProcr;

    /**
     * 前驱任务节点处理人名称
     **/
    private String preNodeProcrName;

    /**
     * 是否显示在PC终端
     **/
    private String isInPcTermShow;

    /**
     * 是否显示在移动终
     **/
    private String isInMovTermShow;

    /**
     * 是否支持PC手动处理
     **/
    private String isMayPcHand;
    /**
     * 任务ID
     **/
    private String tskId;

    /**
     * 流程ID
     **/
    private String flwId;

    /**
     * 日切批次ID
     **/
    private String batchId;

    /**
     * 日切批次序号
     **/
    private String batchSerialNo;

    /**
     * 节点ID
     **/
    private String nodeId;

    /**
     * 节点名字
     **/
    private String nodeName;

    /**
     * 流程实例编号
     **/
    private String flwInstaNo;

    /**
     * 主流水号
     **/
    private String mainFlwSeqNum;

    /**
     * 必输字段
     **/
    private String oblgFld;

    /**
     * 任务跳转目标页面
     **/
    private String tskJumpPage;

    /**
     * 表备注
     **/
    private String remark;

    /**
     * 创建者
     **/
    private String createUser;

    /**
     * 创建时间YYYY-MM-DD HH:MI:SS
     **/
    private String createTime;

    /**
     * 修改操作人员
     **/
    private String updatePrtcr;

    /**
     * 更新时间
     **/
    private String updateTime;

    /**
     * 锁版本
     **/
    private String optLockEd;

    /**
     * Returns tskSeqNo as stored; although the field is annotated as required, nothing in this
     * class rejects null or empty, so the value can be absent here.
     */
    public String getTskSeqNo() {
        return tskSeqNo;
    }

    /**
     * Accepts any string, null included; this setter does not apply the required marking on the
     * field.
     */
    public void setTskSeqNo(String tskSeqNo) {
        this.tskSeqNo = tskSeqNo;
    }

    public String getTskTp() {
        return tskTp;
    }

    public void setTskTp(String tskTp) {
        this.tskTp = tskTp;
    }

    /**
     * Flag fields such as isTop are plain strings, not booleans, so the producer chooses how yes
     * and no are encoded, and the text is returned verbatim.
     */
    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    /**
     * Returns the stored text as is; no default is assigned, so callers comparing it against a
     * flag value should guard against null.
     */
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

    /**
     * custName is not derived from custNo; setting one leaves the other untouched, so the two can
     * disagree if only one is updated.
     */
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

    /**
     * prdName is stored independently of prdCode, so the pair stays consistent only if callers set
     * both together.
     */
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

    /**
     * currTskNode and nodeId are separate fields with no link between them; this class never
     * copies one into the other.
     */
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

    /**
     * Returns only what setCurrNodeProcrName stored; it is never looked up from currNodeProcr.
     */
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

    /**
     * oprrName is independent of oprr, just like the other code and name pairs in this record.
     */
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

    /**
     * Timestamps are held as unparsed strings, so a value in another format or an empty string is
     * stored and returned without complaint.
     */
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

    /**
     * No ordering is kept among the setup, requested, actual and end times; each setter overwrites
     * only its own field.
     */
    public String getTskActlCmpltTm() {
        return tskActlCmpltTm;
    }

    public void setTskActlCmpltTm(String tskActlCmpltTm) {
        this.tskActlCmpltTm = tskActlCmpltTm;
    }

    public String getTskEndTm() {
        return tskEndTm;
    }

    /**
     * tskEndTm is set separately from tskActlCmpltTm, so the two may differ, or one may be null
     * while the other holds a time.
     */
    public void setTskEndTm(String tskEndTm) {
        this.tskEndTm = tskEndTm;
    }

    /**
     * tskSt is free text with no enforced set of allowed states, so any validity check has to
     * happen outside this class.
     */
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

    /**
     * tskPara is an opaque string that this class neither parses nor validates.
     */
    public String getTskPara() {
        return tskPara;
    }

    public void setTskPara(String tskPara) {
        this.tskPara = tskPara;
    }

    /**
     * The predecessor node and handler are set independently of the current ones; no setter here
     * shifts current values into the predecessor fields.
     */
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

    /**
     * batchSerialNo is a String, so ordering by it compares text: "10" sorts before "9" unless the
     * values are padded to equal length.
     */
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

    /**
     * flwInstaNo and flwId are unrelated as far as this class goes; neither is derived from the
     * other.
     */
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

    /**
     * createTime and updateTime are plain text written only by their setters; nothing here stamps
     * them automatically.
     */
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

    /**
     * optLockEd holds a lock version as text, so comparing versions numerically needs parsing,
     * while an equality check can use the string directly; the value round-trips unchanged.
     */
    public String getOptLockEd() {
        return optLockEd;
    }

    /**
     * Overwrites the version with whatever is passed; nothing here increments it or checks it
     * against the previous value.
     */
    public void setOptLockEd(String optLockEd) {
        this.optLockEd = optLockEd;
    }

}
