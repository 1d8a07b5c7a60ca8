/*
 * Pairs an agentId with an agentUrl string; Lombok generates the accessors, and nothing here
 * checks the URL's form.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SAgentInfoDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String agentId;
    private String agentUrl;
}
