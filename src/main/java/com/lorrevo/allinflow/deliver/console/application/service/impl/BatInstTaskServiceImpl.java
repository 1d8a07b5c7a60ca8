/*
 * Task instance service that, besides inherited CRUD, builds a tree from one flat task query. The
 * tree has a single root for the batch run, one node per distinct stage and one leaf per task.
 * Stage nodes are created while scanning, so stages appear in the order their first task is
 * returned.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.BatInstTaskRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatInstTaskDO;
import com.lorrevo.allinflow.deliver.console.facade.BatInstTaskService;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatInstTaskDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatInstTaskTreeDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;

@Service("batInstTaskServiceImpl")
public class BatInstTaskServiceImpl extends BaseServiceImpl<BatInstTaskDTO, BatInstTaskDO, BatInstTaskRepository> implements BatInstTaskService {

    /** 批次 - 阶段 - 任务 三层的任务树 */
    public List<BatInstTaskTreeDTO> queryBatInstTaskTree(BatInstTaskDTO batInstTask) {
        // The root id is the batch serial number, and its label joins batchId and serial; for
        // example, batchId B1 with serial 7 gives "B1(7)".
        BatInstTaskTreeDTO root = new BatInstTaskTreeDTO(batInstTask.getBatchSerialNo(), batInstTask.getBatchId() + "(" + batInstTask.getBatchSerialNo() + ")");
        Map<String, BatInstTaskTreeDTO> stageMap = new HashMap<>();
        // The same DTO serves as the query filter, so the tree holds whatever tasks match it. With
        // no matches the result is still the single root, with no stages added by this loop.
        for (BatInstTaskDTO task : queryList(batInstTask)) {
            BatInstTaskTreeDTO taskNode = new BatInstTaskTreeDTO(task.getTaskId(), task.getTaskName());
            taskNode.setAttributes(task);
            taskNode.setIconCls("icon-task");
            // computeIfAbsent creates and attaches a stage only for the first task with that
            // stageId; later tasks reuse it, so the stage label comes from that first task's
            // stageName. A null stageId also groups into one stage, because HashMap accepts a null
            // key.
            stageMap.computeIfAbsent(task.getStageId(), id -> {
                BatInstTaskTreeDTO stage = new BatInstTaskTreeDTO(id, task.getStageName());
                root.getChildren().add(stage);
                return stage;
            }).getChildren().add(taskNode);
        }
        return Collections.singletonList(root);
    }
}
