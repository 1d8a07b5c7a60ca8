/*
 * Holds an agent's id, URL, name and state as text, with Lombok-generated getters and setters.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of s_agent_info. */
@Getter
@Setter
public class SAgentInfo extends BaseInfo {
    private String agentId;
    private String agentUrl;
    private String agentName;
    private String agentState;
}
