/*
 * Holds one user's to-do entry for a workflow node as a mutable bean. It carries the assigned
 * user's id and name and the last user's id and name; Lombok generates the accessors.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of n_wf_user_todo. */
@Getter
@Setter
public class NWfUserTodo extends BaseInfo {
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
}
