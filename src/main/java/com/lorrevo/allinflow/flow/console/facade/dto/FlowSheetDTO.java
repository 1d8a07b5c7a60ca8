/*
 * Mutable carrier for flow designer data. It holds component identity and version, flow and
 * component sheet content, a category list, and a component tree with its open keys. It also
 * carries graph pieces: child nodes, edges, and a source and a target node. Every accessor only
 * reads or assigns a field with no validation or defaulting, so any field may be null. Collection
 * setters keep the caller's reference instead of a copy, so later changes to that list or set show
 * through the getter.
 */
package com.lorrevo.allinflow.flow.console.facade.dto;

import com.lorrevo.allinflow.flow.console.facade.dto.gram.FlowNodeJson;
import com.lorrevo.allinflow.flow.console.facade.dto.gram.WorkflowEdgeJson;
import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;
import java.util.Set;

/**
 * Also carries whatever state BaseInfo defines.
 */
public class FlowSheetDTO extends BaseInfo {

    private String nodeType;

    private String key;

    /**
     * This field backs both getCpnId and getKey.
     */
    private String cpnId;


    private String cpnCode;

    private String cpnName;

    /**
     * The version is a String, so any comparison between versions is textual, not numeric.
     */
    private String cpnVersion;

    private String batchId;

    /**
     * Sheet content is held as a plain String; this class never parses it.
     */
    private String flowSheet;

    private String pushType;

    private String cpnSheet;

    /**
     * Null until set; nothing here creates an empty list.
     */
    private List<String> cpnCategoryList;

    /** 默认展开的树形节点key */
    private Set<String> treeOpenKeys;

    /**
     * Held as a List, so the order and any duplicates are kept as given.
     */
    private List<TreeCpnDTO> treeItems;

    private String layoutType;

    private String nodeId;

    private String flowId;

    private String viewType;

    /**
     * A boxed Double, so it stays null when never set, and unboxing it to a primitive double would
     * then throw.
     */
    private Double x;

    /**
     * Same nullability as x.
     */
    private Double y;

    /** 流程对应的页面 */
    private List<FlowNodeJson> routeChilds;

    /**
     * Stored separately from routeChilds; nothing here checks that the edges' endpoints appear in
     * that list.
     */
    private List<WorkflowEdgeJson> routeChildEdges;

    private String serialNo;

    /** 流程页面对应的origin */
    private FlowNodeJson sourceNode;

    /** 流程页面对应的target */
    private FlowNodeJson targetNode;

    /** 查询页面参数 */
    private String type;

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public String getCpnCode() {
        return cpnCode;
    }

    public void setCpnCode(String cpnCode) {
        this.cpnCode = cpnCode;
    }

    public String getCpnName() {
        return cpnName;
    }

    public void setCpnName(String cpnName) {
        this.cpnName = cpnName;
    }

    public String getCpnVersion() {
        return cpnVersion;
    }

    public void setCpnVersion(String cpnVersion) {
        this.cpnVersion = cpnVersion;
    }

    /**
     * Reads cpnId, so its value always equals getCpnId.
     */
    public String getKey() {
        return cpnId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCpnId() {
        return cpnId;
    }

    public void setCpnId(String cpnId) {
        this.cpnId = cpnId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getFlowSheet() {
        return flowSheet;
    }

    public void setFlowSheet(String flowSheet) {
        this.flowSheet = flowSheet;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getCpnSheet() {
        return cpnSheet;
    }

    public void setCpnSheet(String cpnSheet) {
        this.cpnSheet = cpnSheet;
    }

    public List<String> getCpnCategoryList() {
        return cpnCategoryList;
    }

    public void setCpnCategoryList(List<String> cpnCategoryList) {
        this.cpnCategoryList = cpnCategoryList;
    }

    public Set<String> getTreeOpenKeys() {
        return treeOpenKeys;
    }

    public void setTreeOpenKeys(Set<String> treeOpenKeys) {
        this.treeOpenKeys = treeOpenKeys;
    }

    public List<TreeCpnDTO> getTreeItems() {
        return treeItems;
    }

    public void setTreeItems(List<TreeCpnDTO> treeItems) {
        this.treeItems = treeItems;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * May return null, because the field is a boxed Double.
     */
    public Double getX() {
        return x;
    }

    public void setX(Double x) {
        this.x = x;
    }

    public Double getY() {
        return y;
    }

    public void setY(Double y) {
        this.y = y;
    }

    /**
     * Returns the stored list itself, so mutating it changes this DTO.
     */
    public List<FlowNodeJson> getRouteChilds() {
        return routeChilds;
    }

    public void setRouteChilds(List<FlowNodeJson> routeChilds) {
        this.routeChilds = routeChilds;
    }

    public List<WorkflowEdgeJson> getRouteChildEdges() {
        return routeChildEdges;
    }

    public void setRouteChildEdges(List<WorkflowEdgeJson> routeChildEdges) {
        this.routeChildEdges = routeChildEdges;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public FlowNodeJson getTargetNode() {
        return targetNode;
    }

    public void setTargetNode(FlowNodeJson targetNode) {
        this.targetNode = targetNode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public FlowNodeJson getSourceNode() {
        return sourceNode;
    }

    public void setSourceNode(FlowNodeJson sourceNode) {
        this.sourceNode = sourceNode;
    }
}
