/*
 * Holds task-type settings whose field names, such as tskTp and isMayPcHand, also appear in
 * FlowInstTodoPO, FlowInstDonePO and FlowInstClosedPO. No inheritance links these classes.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FlowConfTaskPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String tskTp;
    private String tskBizStag;
    private String tskFlowTranMth;
    private String tskJumpPage;
    private String isInPcTermShow;
    private String isInMovTermShow;
    private String isMayPcHand;
}
