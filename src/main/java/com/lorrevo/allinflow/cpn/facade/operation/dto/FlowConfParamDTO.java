/*
 * Parameter tree node for flows, flow nodes and component nodes; there are no setters, so children
 * are added through the list getChildren returns.
 */
package com.lorrevo.allinflow.cpn.facade.operation.dto;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * 参数树节点: 流程、流程节点、组件节点
 */
@Getter
public class FlowConfParamDTO {

    private String flowId;
    private String id;
    private String name;
    private String cpnId;
    private String label;
    private final List<FlowConfParamDTO> children = new ArrayList<>();

    public FlowConfParamDTO(String id, String name, String label) {
        this.id = id;
        this.name = name;
        this.label = label;
    }

    /**
     * Also sets flowId and cpnId, which stay null when the three-argument constructor is used.
     */
    public FlowConfParamDTO(String flowId, String id, String name, String cpnId, String label) {
        this(id, name, label);
        this.flowId = flowId;
        this.cpnId = cpnId;
    }
}
