/*
 * Wraps the generic CRUD service for task-unit configuration rows, adding a delete by batch, a
 * max-ID lookup, and audit annotations on insert, update and delete. Each write turns the incoming
 * DTO into a DO with beanCopy before it reaches the repository. The audit templates read the task
 * or batch ID from the first argument.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.BatTaskUnitConfigRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatTaskUnitConfigDO;
import com.lorrevo.allinflow.deliver.console.facade.BatTaskUnitConfigService;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatTaskUnitConfigDTO;
import com.lorrevo.framework.beans.core.audit.AuditOperate;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 执行任务配置表：bat_task_unit_config
 */
@Service("batTaskUnitConfigServiceImpl")
public class BatTaskUnitConfigServiceImpl extends BaseServiceImpl<BatTaskUnitConfigDTO, BatTaskUnitConfigDO, BatTaskUnitConfigRepository> implements BatTaskUnitConfigService {

	@Override
	@AuditOperate(action = AuditOperate.Action.Delete, auditType = "B", bizKey = "${args[0].batchId}",
			bizName = "流水线任务", text = "${dynamicLog.action().getName()}了 #${args[0].batchId} 流水线下的任务")
	public int deleteByBatchId(BatTaskUnitConfigDTO batTaskUnitConfig) {
		// The repository takes DOs, so the DTO's fields, including batchId, are copied into a new
		// entity first.
		BatTaskUnitConfigDO param = (BatTaskUnitConfigDO) beanCopy(batTaskUnitConfig, BatTaskUnitConfigDO.class);
		return getRepository().deleteByBatchId(param);
	}

	public int deleteLogByBatchId(BatTaskUnitConfigDTO batTaskUnitConfig) {
		BatTaskUnitConfigDO param = (BatTaskUnitConfigDO) beanCopy(batTaskUnitConfig, BatTaskUnitConfigDO.class);
		return getRepository().deleteByBatchId(param);
	}

	/**
	 * Passes both IDs straight to the repository and returns its string unchanged.
	 */
	public String queryMaxId(String batchId, String stageId) {
		return getRepository().queryMaxId(batchId, stageId);
	}

	@Override
	@AuditOperate(action = AuditOperate.Action.Add, auditType = "B", bizKey = "${args[0].taskId}",
			bizName = "${args[0].taskName}", text = "${dynamicLog.action().getName()}了 #${args[0].taskId} ${args[0].taskName}")
	public int insert(BatTaskUnitConfigDTO paramDTO) {
		return super.insert(paramDTO);
	}
	@Override
	@AuditOperate(action = AuditOperate.Action.Update, auditType = "B", bizKey = "${args[0].taskId}", bizName = "${args[0].taskName}")
	public int updateByPk(BatTaskUnitConfigDTO paramDTO) {
		// The current row is read before the update so it can travel on the DTO as oldData;
		// reading it after super.updateByPk would capture the changed values.
		BatTaskUnitConfigDTO oldData = this.queryByPk(paramDTO);
		paramDTO.setOldData(oldData);
		return super.updateByPk(paramDTO);
	}

	@Override
	@AuditOperate(action = AuditOperate.Action.Delete, auditType = "B", bizKey = "${args[0].taskId}",
			bizName = "${args[0].taskName}", text = "${dynamicLog.action().getName()}了 #${args[0].taskId} ${args[0].taskName}")
	public int deleteByPk(BatTaskUnitConfigDTO paramDTO) {
		return super.deleteByPk(paramDTO);
	}
}
