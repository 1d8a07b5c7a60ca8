/*
 * Holds a flow instance as five string fields with Lombok accessors; NWfInstanceDto and
 * NWfInstancePO declare the same fields.
 */
package com.lorrevo.allinflow.flow.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 流程实例 DO
 */
@Getter
@Setter
public class NWfInstanceDo extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String batchId;
    private String instanceId;
    private String nodeId;
    private String orgId;
    private String bizType;
}
