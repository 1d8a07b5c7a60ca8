/*
 * Manages pipeline stage configuration records on top of the generic BaseServiceImpl, which takes
 * FlowConfStageDTO arguments and works through FlowConfStageRepository on FlowConfStageDO
 * entities. The insert, update and delete overrides keep the inherited behaviour and add
 * AuditOperate annotations whose templates read fields of the first argument, such as batchId,
 * stageId and stageName. Deleting a single stage first removes the matching node rows through
 * FlowConfNodeRepository and then deletes the stage row.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowConfNodeRepository;
import com.lorrevo.allinflow.deliver.console.acl.repository.FlowConfStageRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfNodeDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfStageDO;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfStageService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfStageDTO;
import com.lorrevo.framework.beans.core.audit.AuditOperate;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("flowConfStageServiceImpl")
public class FlowConfStageServiceImpl extends BaseServiceImpl<FlowConfStageDTO, FlowConfStageDO, FlowConfStageRepository> implements FlowConfStageService {

    @Autowired
    private FlowConfNodeRepository flowConfNodeRepository;

    @AuditOperate(action = AuditOperate.Action.Delete, auditType = "B",
            bizKey = "${args[0].batchId}", bizName = "流水线阶段配置",
            text = "${dynamicLog.action().getName()}了 #${args[0].batchId} 流水线下的流水线阶段配置")
    public int deleteByBatchId(FlowConfStageDTO flowConfStage) {
        // The DTO is copied into a DO because the repository method takes the entity type, and the
        // audit key uses batchId alone, so the entry is keyed on the batch rather than on one
        // stage.
        FlowConfStageDO param = beanCopy(flowConfStage, FlowConfStageDO.class);
        return getRepository().deleteByBatchId(param);
    }

    @Override
    @AuditOperate(action = AuditOperate.Action.Add, auditType = "B",
            bizKey = "${args[0].batchId}-${args[0].stageId}", bizName = "${args[0].stageName}",
            text = "${dynamicLog.action().getName()}了 #${args[0].stageId} ${args[0].stageName}")
    public int insert(FlowConfStageDTO paramDTO) {
        // Overridden only to carry the audit annotation; it returns whatever int the inherited
        // insert returns.
        return super.insert(paramDTO);
    }

    @Override
    @AuditOperate(action = AuditOperate.Action.Update, auditType = "B",
            bizKey = "${args[0].batchId}-${args[0].stageId}", bizName = "${args[0].stageName}")
    public int updateByPk(FlowConfStageDTO paramDTO) {
        // Unlike insert and the deletes, this audit annotation sets no text template.
        return super.updateByPk(paramDTO);
    }

    @Override
    @AuditOperate(action = AuditOperate.Action.Delete, auditType = "B",
            bizKey = "${args[0].batchId}-${args[0].stageId}", bizName = "${args[0].stageId}",
            text = "${dynamicLog.action().getName()}了 #${args[0].stageId} ${args[0].stageName}")
    public int deleteByPk(FlowConfStageDTO paramDTO) {
        // 维护任务删除
        FlowConfNodeDO taskDel = new FlowConfNodeDO();
        // The node delete is keyed on the stageId and batchId from the argument, so both should be
        // set, and it runs before the stage delete; if the stage delete then fails, the node rows
        // are already gone unless an enclosing transaction rolls them back.
        taskDel.setStageId(paramDTO.getStageId());
        taskDel.setBatchId(paramDTO.getBatchId());
        flowConfNodeRepository.deleteByStageId(taskDel);
        return super.deleteByPk(paramDTO);
    }
}
