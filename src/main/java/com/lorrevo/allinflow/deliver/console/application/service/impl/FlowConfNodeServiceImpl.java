/*
 * Serves flow task configuration: lookups by batch, task and product-tree keys, a max-id query, a
 * partial update, and audited insert, update and delete. Each custom method copies between
 * FlowConfNodeDTO and FlowConfNodeDO around a single repository call. Deletion by batch is offered
 * twice over the same repository call, once audited and once not.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowConfNodeRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfNodeDO;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfNodeService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfNodeDTO;
import com.lorrevo.framework.beans.core.audit.AuditOperate;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 流程任务配置信息 服务实现
 * <p>
 *
 */
@Service("flowConfNodeServiceImpl")
public class FlowConfNodeServiceImpl extends BaseServiceImpl<FlowConfNodeDTO, FlowConfNodeDO, FlowConfNodeRepository> implements FlowConfNodeService {

    /**
     * Audited against the batch rather than a task: the key is batchId and the name is the fixed
     * label 流水线任务.
     */
    @AuditOperate(action = AuditOperate.Action.Delete, auditType = "B", bizKey = "${args[0].batchId}", bizName = "流水线任务",
            text = "${dynamicLog.action().getName()}了 #${args[0].batchId} 流水线下的任务")
    public int deleteByBatchId(FlowConfNodeDTO flowConfNode) {
        final FlowConfNodeDO param = beanCopy(flowConfNode, FlowConfNodeDO.class);
        return getRepository().deleteByBatchId(param);
    }

    /**
     * Same repository delete as deleteByBatchId but without the audit annotation, so the caller
     * chooses whether the bulk removal is logged.
     */
    public int deleteLogByBatchId(FlowConfNodeDTO flowConfNode) {
        final FlowConfNodeDO param = beanCopy(flowConfNode, FlowConfNodeDO.class);
        return getRepository().deleteByBatchId(param);
    }

    /**
     * Returns the repository's result as is, with no conversion or null handling here.
     */
    public String queryMaxId(String batchId, String stageId) {
        return getRepository().queryMaxId(batchId, stageId);
    }

    public List<FlowConfNodeDTO> queryByBatchId(String batchId) {
        final List<FlowConfNodeDO> list = getRepository().queryByBatchId(batchId);
        return beansCopy(list, FlowConfNodeDTO.class);
    }

    /**
     * Single-row lookup; the DO found is copied into a new DTO.
     */
    public FlowConfNodeDTO queryByTaskId(String taskId){
        FlowConfNodeDO flowConfNodeDO =  getRepository().queryByTaskId(taskId);
        return beanCopy(flowConfNodeDO, FlowConfNodeDTO.class);
    }

    public FlowConfNodeDTO queryProdTree(String flowId, String nodeId, String cpnId) {
        FlowConfNodeDO flowConfNodeDO = getRepository().queryProdTree(flowId, nodeId, cpnId);
        return beanCopy(flowConfNodeDO, FlowConfNodeDTO.class);
    }

    /**
     * Unlike updateByPk, this update neither records old data nor carries an audit annotation;
     * which columns change depends on the repository's updateInfo.
     */
    public int updateInfo(FlowConfNodeDTO inFlowConfNodeDTO){
        FlowConfNodeDO flowConfNodeDO = beanCopy(inFlowConfNodeDTO, FlowConfNodeDO.class);
        return getRepository().updateInfo(flowConfNodeDO);
    }

    @Override
    @AuditOperate(action = AuditOperate.Action.Add, auditType = "B", bizKey = "${args[0].taskId}", bizName = "${args[0].taskName}",
            text = "${dynamicLog.action().getName()}了 #${args[0].taskId} ${args[0].taskName}")
    public int insert(FlowConfNodeDTO paramDTO){
        return super.insert(paramDTO);
    }

    @Override
    @AuditOperate(action = AuditOperate.Action.Update, auditType = "B", bizKey = "${args[0].taskId}", bizName = "${args[0].taskName}")
    public int updateByPk(FlowConfNodeDTO paramDTO) {
        // 获取修改前的数据信息用于比较数据变化
        FlowConfNodeDTO oldData = queryByPk(paramDTO);
        // The old row is read before the update so the audit can compare against the stored
        // values.
        paramDTO.setOldData(oldData);
        return super.updateByPk(paramDTO);
    }

    @Override
    @AuditOperate(action = AuditOperate.Action.Delete, auditType = "B", bizKey = "${args[0].taskId}", bizName = "${args[0].taskName}",
            text = "${dynamicLog.action().getName()}了 #${args[0].taskId} ${args[0].taskName}")
    public int deleteByPk(FlowConfNodeDTO paramDTO) {
        return super.deleteByPk(paramDTO);
    }
}
