/*
 * Holds one row as string fields with Lombok accessors; it declares the same fields as
 * NWfUserHisPO, and adds endTime to those of NWfUserTodoPO.
 */
package com.lorrevo.allinflow.flow.consolse.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 用户已办 PO
 */
@Getter
@Setter
public class NWfUserDonePO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String batchId;
    private String batchSerialNo;
    private String instanceId;
    private String nodeId;
    private String nodeName;
    private String userId;
    private String userName;
    private String startTime;
    private String lastUserId;
    private String lastUserName;
    /**
     * Plain text, so nothing here keeps it later than startTime.
     */
    private String endTime;
}
