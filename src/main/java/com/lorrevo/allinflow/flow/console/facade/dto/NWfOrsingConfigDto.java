/*
 * Carries a node configuration across the facade with the fourteen string fields of
 * NWfOrsingConfigDo, including the creator and last modifier and their times, all kept as text.
 */
package com.lorrevo.allinflow.flow.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 会签节点配置 DTO
 */
@Getter
@Setter
public class NWfOrsingConfigDto extends BaseInfo {

    private static final long serialVersionUID = 1L;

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
