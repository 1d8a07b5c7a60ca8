/*
 * Holds one workflow instance's node, user, organisation and business fields as a mutable bean.
 * Every field is a String, so startTime and nodeParam reach callers unparsed. Lombok generates a
 * getter and setter for each field.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of n_wf_instance. */
@Getter
@Setter
public class NWfInstance extends BaseInfo {
    private String instanceId;
    private String batchId;
    private String nodeId;
    private String nodeName;
    private String nodeAdmin;
    private String startTime;
    private String systemId;
    private String orgId;
    private String bizId;
    private String bizUserId;
    private String bizUserName;
    private String userId;
    private String nodeState;
    private String nodeParam;
    private String bizType;
    private String ex;
    private String pageUrl;
}
