/*
 * Holds one done task record with the same fields as FlowInstClosedPO plus nextNodeId and
 * nextUserId. No shared parent links the two classes, so edits to one do not reach the other.
 * Lombok gives each instance field a getter and setter.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FlowInstDonePO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String tskSeqNo;
    private String tskTp;
    private String isTop;
    private String isUrgtTsk;
    private String isNew;
    private String tskBizStag;
    private String bizSeqNo;
    private String custNo;
    private String custName;
    private String prdCode;
    private String prdName;
    private String tskFlowTranMth;
    private String currTskNode;
    private String currTskNodeName;
    private String currNodeProcr;
    private String currNodeProcrName;
    private String oprr;
    private String oprrName;
    private String oprrBelgOrg;
    private String oprrBelgOrgName;
    /**
     * Setup, requested, actual and end times are separate Strings, and nothing here checks their
     * order.
     */
    private String tskSetupTm;
    private String tskReqstCmpltTm;
    private String tskActlCmpltTm;
    private String tskEndTm;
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
    private String createUser;
    private String createTime;
    private String updatePrtcr;
    private String updateTime;
    /**
     * These two fields are the ones FlowInstClosedPO lacks, so a copy by property name into that
     * class has nowhere to put them.
     */
    private String nextNodeId;
    private String nextUserId;
    private String optLockEd;
}
