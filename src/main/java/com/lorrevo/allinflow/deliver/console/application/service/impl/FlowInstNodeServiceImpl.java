/*
 * Builds a two-level display tree for one batch run: a root for the batch serial number, one child
 * per stage and, under each stage, one leaf per task row returned by queryList, using the same DTO
 * as the filter.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowInstNodeRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowInstNodeDO;
import com.lorrevo.allinflow.deliver.console.facade.FlowInstNodeService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstNodeDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstNodeTreeDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 任务信息逻辑处理
 *
 */
@Service("flowInstNodeServiceImpl")
public class FlowInstNodeServiceImpl extends BaseServiceImpl<FlowInstNodeDTO, FlowInstNodeDO, FlowInstNodeRepository> implements FlowInstNodeService {

    public List<FlowInstNodeTreeDTO> queryFlowInstNodeTree(FlowInstNodeDTO flowInstNodeVo) {
        List<FlowInstNodeTreeDTO> taskTree = new ArrayList<>();
        // The root text combines batch id and serial number, e.g. batchId B1 and serial 7 give
        // B1(7); the root's id is the serial number itself.
        String text = flowInstNodeVo.getBatchId() + "("+flowInstNodeVo.getBatchSerialNo()+ ")";
        FlowInstNodeTreeDTO root = new FlowInstNodeTreeDTO(flowInstNodeVo.getBatchSerialNo(), text);
        taskTree.add(root);
        // stageMap groups tasks by stageId, so each stage node is created only once, at its first
        // task.
        Map<String, FlowInstNodeTreeDTO> stageMap = new HashMap<>();
        List<FlowInstNodeDTO> flowInstNodes = this.queryList(flowInstNodeVo);
        FlowInstNodeTreeDTO stageNode;
        FlowInstNodeTreeDTO<FlowInstNodeDTO> taskNode;
        // Stages appear under the root in order of first appearance, and tasks keep query order
        // within a stage, e.g. tasks (S1,T1),(S2,T2),(S1,T3) give S1 holding T1 and T3, then S2
        // holding T2; a stage's label comes from its first task.
        for (int i = 0; i < flowInstNodes.size(); i++) {
            FlowInstNodeDTO task = flowInstNodes.get(i);
            taskNode = new FlowInstNodeTreeDTO(task.getTaskId(), task.getTaskName());
            // The full task DTO is carried as the leaf's attributes.
            taskNode.setAttributes(task);
            taskNode.setIconCls("icon-task");
            if (!stageMap.containsKey(task.getStageId())) {
                stageNode = new FlowInstNodeTreeDTO<>(task.getStageId(), task.getStageName());
                stageNode.getChildren().add(taskNode);
                root.getChildren().add(stageNode);
                stageMap.put(task.getStageId(), stageNode);
            } else {
                stageNode = stageMap.get(task.getStageId());
                stageNode.getChildren().add(taskNode);
            }
        }
        // The list holds exactly the one root, even when the query returns no tasks.
        return taskTree;
    }
}
