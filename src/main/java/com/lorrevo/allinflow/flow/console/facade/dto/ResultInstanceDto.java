/*
 * Pairs a flow instance's fields (the five in NWfInstanceDto, plus a bean id, an asynchronous flag
 * and a queue id) with the current operation's node, user, org and operation type. It also holds a
 * nested ResultCommentDto and a free-form parameter map.
 */
package com.lorrevo.allinflow.flow.console.facade.dto;

import java.io.Serializable;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * 流程实例结果对象: 实例信息与当前操作(执行人、节点、类型、意见)
 */
@Getter
@Setter
public class ResultInstanceDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String instanceId;
    private String batchId;
    private String nodeId;
    private String orgId;
    private String bizType;
    private String bizBeanId;
    private String asynDo;
    private String queueId;
    private String currentNodeId;
    private String currentUserId;
    private String currentOrgId;
    private String currentOpType;
    private String wfBizExtParam1;
    private ResultCommentDto comment;
    private Map<String, Object> param;
}
