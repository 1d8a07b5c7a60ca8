/*
 * Holds one node configuration row as a mutable bean. isFirst is kept as a String rather than a
 * boolean, and nextNodeId holds another node's id as text. Lombok generates the getters and
 * setters.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of n_wf_orsing_config. */
@Getter
@Setter
public class NWfOrsingConfig extends BaseInfo {
    private String nodeId;
    private String batchId;
    private String nodeName;
    private String nodeType;
    private String isFirst;
    private String userId;
    private String nextNodeId;
    private String bizType;
    private String ex;
    private String pageUrl;
    private String createUser;
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
}
