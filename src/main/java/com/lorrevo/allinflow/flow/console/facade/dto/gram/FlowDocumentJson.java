/*
 * Holds a flow diagram as two lists, its nodes and the edges that join them, each kept in a plain
 * field with a getter and setter.
 */
package com.lorrevo.allinflow.flow.console.facade.dto.gram;

import java.util.List;

public class FlowDocumentJson {
    /**
     * 节点
     */
    private List<FlowNodeJson> nodes;
    /**
     * 连线定义
     */
    private List<WorkflowEdgeJson> edges;
    public List<FlowNodeJson> getNodes() {
        return nodes;
    }
    public void setNodes(List<FlowNodeJson> nodes) {
        this.nodes = nodes;
    }
    public List<WorkflowEdgeJson> getEdges() {
        return edges;
    }
    public void setEdges(List<WorkflowEdgeJson> edges) {
        this.edges = edges;
    }

}
