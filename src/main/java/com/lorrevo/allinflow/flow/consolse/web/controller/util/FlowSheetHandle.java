/*
 * Static helpers that check and order a flow chart held as a FlowDocumentJson of nodes and edges,
 * where nodes typed "start" and "end" bound the flow and the other nodes are expected to name a
 * component. analyzeAndVerify and isSettingCpn return a Chinese message for the first rule broken,
 * or null when the chart passes. nodeToOrder builds an adjacency list and an in-degree map, sorts
 * them with topologicalSort and writes each component node's position into its data.
 * newSheetVsOldSheet reports the first difference between a changed chart and a saved one.
 */
package com.lorrevo.allinflow.flow.consolse.web.controller.util;

import com.lorrevo.allinflow.flow.console.facade.dto.gram.FlowDocumentJson;
import com.lorrevo.allinflow.flow.console.facade.dto.gram.FlowNodeJson;
import com.lorrevo.allinflow.flow.console.facade.dto.gram.WorkflowEdgeJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FlowSheetHandle {

    public static Logger logger = LoggerFactory.getLogger(FlowSheetHandle.class);

    private FlowSheetHandle(){}

    public static final String START = "start";
    public static final String END = "end";

    /**
     * 检查节点连线的合规性
     * @param flowDocumentJson 流程图Json数据
     * @return 统一提示校验信息，null为成功
     */
    public static String analyzeAndVerify(FlowDocumentJson flowDocumentJson){
        if (CollectionUtils.isEmpty(flowDocumentJson.getNodes())){
            return "节点数据为空";
        }
        if (CollectionUtils.isEmpty(flowDocumentJson.getEdges())){
            return "连线数据为空";
        }
        // These checks only require at least one start node and at least one end node, so a chart
        // with two start nodes still passes the counts.
        long startCount = flowDocumentJson.getNodes().stream().filter(node -> "start".equals(node.getType())).count();
        if (startCount == 0){
            return "不存在开始节点";
        }
        long endCount = flowDocumentJson.getNodes().stream().filter(node -> "end".equals(node.getType())).count();
        if (endCount == 0){
            return "不存在结束节点";
        }
        // After both checks above pass, a list of exactly two nodes can only be one start plus one
        // end, so no component node lies between them.
        if (flowDocumentJson.getNodes().size() == 2){
            return "不存在组件节点";
        }

        // 校验节点是否连线，要么被连线、"start"不需要被连线、
        Set<String> nodeIds = new HashSet<>();
        Map<String, FlowNodeJson> nodesMap = new HashMap<>();
        // 将所有节点id分类
        flowDocumentJson.getNodes().forEach(node -> {
            nodeIds.add(node.getId());
            nodesMap.put(node.getId(), node);
        });
        // 收集连线的起止节点id
        Set<String> sourceNodeIds = new HashSet<>();
        Set<String> targetNodeIds = new HashSet<>();
        flowDocumentJson.getEdges().forEach(edge -> {
            sourceNodeIds.add(edge.getSourceNodeID());
            targetNodeIds.add(edge.getTargetNodeID());
        });
        // 检查没有连出线的节点
        for (String nodeId : nodeIds) {
            if (sourceNodeIds.contains(nodeId)){
                continue;
            }
            FlowNodeJson flowNodeJson = nodesMap.get(nodeId);
            if (START.equals(flowNodeJson.getType())){
                return "开始节点没有连线";
            }
            if (END.equals(flowNodeJson.getType())){
                continue;
            }
            // 获取节点标题，如果标题为空则获取内容，都为空则给固定描述
            String preTip = null;
            if (flowNodeJson.getData() != null){
                // The title is used when it is not blank; otherwise the content is used even if it
                // is blank, and in that case the generic message below is returned.
                preTip = StringUtils.isNotBlank(flowNodeJson.getData().getTitle()) ? flowNodeJson.getData().getTitle() : flowNodeJson.getData().getContent() ;
            }
            if (StringUtils.isNotBlank(preTip)){
                return "节点【"+preTip+"】没有连线";
            }
            return "存在没有连线的节点";
        }
        // 检查没有被连线的节点
        for (String nodeId : nodeIds) {
            if (targetNodeIds.contains(nodeId)){
                continue;
            }
            FlowNodeJson flowNodeJson = nodesMap.get(nodeId);
            if (START.equals(flowNodeJson.getType())){
                continue;
            }
            if (END.equals(flowNodeJson.getType())){
                return "结束节点没有被连线";
            }
            // 获取节点标题，如果标题为空则获取内容，都为空则给固定描述
            String preTip = null;
            if (flowNodeJson.getData() != null){
                preTip = StringUtils.isNotBlank(flowNodeJson.getData().getTitle()) ? flowNodeJson.getData().getTitle() : flowNodeJson.getData().getContent() ;
            }
            if (StringUtils.isNotBlank(preTip)){
                return "节点【"+preTip+"】没有被连线";
            }
            return "存在没有被连线的节点";
        }
        return null;
    }

    /**
     * 检查是否所有节点都设置了组件
     * @return 校验信息，null为成功
     */
    public static String isSettingCpn(FlowDocumentJson flowDocumentJson){
        for (FlowNodeJson flowNodeJson : flowDocumentJson.getNodes()) {
            // Each node other than start and end must have data with a non-blank cpnId, and the
            // first node missing one is reported by its title.
            boolean b1 = !START.equals(flowNodeJson.getType());
            boolean b2 = !END.equals(flowNodeJson.getType());
            if (b1 && b2){
                if (StringUtils.isBlank(flowNodeJson.getData().getCpnId())){
                    return "节点【"+flowNodeJson.getData().getTitle()+"】没有设置组件";
                }
            }
        }
        return null;
    }

    /**
     * 使用拓扑排序确定节点的执行顺序
     * @param flowDocumentJson 流程图Json数据
     */
    public static void nodeToOrder(FlowDocumentJson flowDocumentJson){
        Map<String, List<String>> graph = new HashMap<>();
        Map<String, Integer> inDegree = new HashMap<>();

        // 初始化图的邻接表和入度表
        for (FlowNodeJson flowNodeJson : flowDocumentJson.getNodes()) {
            // Every node first gets an empty adjacency list and a zero in-degree, so nodes with no
            // edges still enter the sort. Each edge's source and target must be node ids, because
            // both maps are read by those ids.
            graph.put(flowNodeJson.getId(), new ArrayList<>());
            inDegree.put(flowNodeJson.getId(), 0);
        }

        // 填充邻接表和入度表
        for (WorkflowEdgeJson edge : flowDocumentJson.getEdges()) {
            String from = edge.getSourceNodeID();
            String to = edge.getTargetNodeID();
            graph.get(from).add(to);
            inDegree.put(to, inDegree.get(to) + 1);
        }
        List<String> sortedNodes = topologicalSort(graph, inDegree);
        // 为节点设置顺序
        Map<String, Integer> orderMap = new HashMap<>();
        // Worked example: edges start to A, A to B and B to end give in-degrees 0, 1, 1 and 1. The
        // sort yields start, A, B, end, so A gets order 1 and B gets order 2, because start takes
        // position 0.
        int n = 0;
        for (String id : sortedNodes) {
            orderMap.put(id, n++);
        }
        flowDocumentJson.getNodes().forEach(node -> {
            // Start and end nodes never get an order written. A node left out of the sort has no
            // orderMap entry, so null is passed for it.
            if(!START.equals(node.getType()) && !END.equals(node.getType())) {
                node.getData().setNodeOrder(orderMap.get(node.getId()));
            }
        });
    }

    /**
     * Uses Kahn's algorithm: nodes with in-degree zero are queued, and each node taken from the
     * queue decrements the in-degree of its successors, queuing any that reach zero. The caller's
     * inDegree map is changed in place. Nodes that are ready at the same time are queued in
     * HashMap order. If a cycle stops some nodes from reaching zero, an error is only logged and
     * the shorter list is returned.
     */
    public static List<String> topologicalSort(Map<String, List<String>> graph, Map<String, Integer> inDegree) {

        Queue<String> queue = new LinkedList<>();
        List<String> result = new ArrayList<>();

        // 找到所有入度为0的节点并加入队列
        for (Map.Entry<String, Integer> entry : inDegree.entrySet()) {
            if (entry.getValue() == 0) {
                queue.add(entry.getKey());
            }
        }
        // 使用队列进行拓扑排序
        while (!queue.isEmpty()) {
            String current = queue.poll();
            result.add(current);
            // 减少当前节点的所有邻接节点的入度
            for (String next : graph.get(current)) {
                inDegree.put(next, inDegree.get(next) - 1);
                // 如果邻接节点的入度变为0，加入队列
                if (inDegree.get(next) == 0) {
                    queue.add(next);
                }
            }
        }
        // 检查拓扑排序的结果是否有效
        if (result.size() != graph.size()) {
            logger.error("该图具有循环，无法进行拓扑排序。");
        }
        return result;
    }

    /**
     * 新旧流程图对比，是否保持一致
     * @param newJson 新流程图
     * @param oldJson 旧流程图
     * @return 不一致时的提示信息，null为一致
     */
    public static String newSheetVsOldSheet(FlowDocumentJson newJson, FlowDocumentJson oldJson){
        if (newJson.getNodes().size() != oldJson.getNodes().size()) {
            return "新旧流程图节点数量不一致！";
        }

        if (newJson.getEdges().size() != oldJson.getEdges().size()){
            return "新旧流程图连线数量不一致！";
        }
        // 检查新流程中是否有旧流程未设置的流程节点
        Map<String, FlowNodeJson> oldMap = new HashMap<>();
        oldJson.getNodes().forEach(node -> oldMap.put(node.getId(), node));

        // Only component nodes are compared: each must exist in the old chart under the same id,
        // with a cpnId equal to the new node's cpnId.
        for (FlowNodeJson newJsonNode : newJson.getNodes()) {
            if (!START.equals(newJsonNode.getType()) && !END.equals(newJsonNode.getType())){
                FlowNodeJson oldNode = oldMap.get(newJsonNode.getId());
                if (oldNode == null){
                    return "旧流程图不存在节点【"+newJsonNode.getId()+"】！";
                }
                if (!newJsonNode.getData().getCpnId().equals(oldNode.getData().getCpnId())){
                    return "节点【"+newJsonNode.getData().getTitle()+"】组件已变更！";
                }
            }
        }

        // 检查连接是否变更
        Set<String> edgesSet = new HashSet<>();
        // Each edge is keyed by joining its source id and target id, so source n1 with target n2
        // gives the key n1n2. Every new edge key must appear among the old keys.
        oldJson.getEdges().forEach(node -> edgesSet.add(node.getSourceNodeID() + node.getTargetNodeID()));
        for (WorkflowEdgeJson newEdge : newJson.getEdges()) {
            String s = newEdge.getSourceNodeID() + newEdge.getTargetNodeID();
            if (!edgesSet.contains(s)){
                return "连线出现变更";
            }
        }
        return null;
    }
}
