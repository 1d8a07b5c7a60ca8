/*
 * Runs plugin validation over every node configured for a batch and records one result per node.
 * validate clears earlier records, loads the batch's nodes, batch-inserts a record for each, then
 * calls PluginExecutorService.validate node by node and fills each record with pass or fail and a
 * message. The batch master is marked Validated only when every node passes. The static
 * taskDebounce map holds true for a batch while its run is in progress and is read by
 * validateStat.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowConfMasterRepository;
import com.lorrevo.allinflow.deliver.console.acl.repository.FlowConfNodeRepository;
import com.lorrevo.allinflow.deliver.console.acl.repository.FlowConfValidateRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfMasterDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfNodeDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfValidateDO;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfValidateService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfValidateDTO;
import com.lorrevo.allinflow.deliver.console.types.BatchState;
import com.lorrevo.allinflow.deliver.console.types.CheckResult;
import com.lorrevo.allinflow.executor.facade.PluginExecutorService;
import com.lorrevo.allinflow.executor.facade.dto.PluginExecutorDTO;
import com.lorrevo.allinflow.executor.facade.dto.ValidateRtnDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.framework.beans.core.vo.ResponseData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 校验记录信息逻辑处理
 *
 */
@Service("flowConfValidateServiceImpl")
public class FlowConfValidateServiceImpl extends BaseServiceImpl<FlowConfValidateDTO, FlowConfValidateDO, FlowConfValidateRepository> implements FlowConfValidateService {

	/**
	 * Static and concurrent, so it is shared across instances and threads; entries are only ever
	 * set, never removed, so a key stays false once its last run ends.
	 */
	public static final ConcurrentMap<String, Boolean> taskDebounce = new ConcurrentHashMap<>();

	@Autowired
	private FlowConfMasterRepository flowConfMasterRepository;

	@Autowired
	private FlowConfNodeRepository flowConfNodeRepository;

	@Autowired
	private PluginExecutorService pluginExecutorService;

	public boolean validate(String batchId, String userId) {
		// Calls made through the bean taken from the Spring context, rather than through this,
		// pass through any proxy Spring has wrapped around the service.
		FlowConfValidateService selfService = SpringContextUtils.getBean(FlowConfValidateService.class);
		FlowConfValidateDTO delParam = new FlowConfValidateDTO();
		delParam.setBatchId(batchId);
		selfService.deleteByPk(delParam);

		FlowConfNodeDO taskParam = new FlowConfNodeDO();
		taskParam.setBatchId(batchId);
		List<FlowConfNodeDO> taskList = flowConfNodeRepository.queryList(taskParam);

		if(CollectionUtils.isNotEmpty(taskList)) {
			// The flag is set before any record is written and the finally block clears it, so
			// validateStat reports true only for the span of the run, including when a plugin call
			// throws.
			taskDebounce.put(batchId, true);
			try {
				boolean validFlag = true;
				String now = CurrentDateUtil.getTodayDateEx2();

				List<FlowConfValidateDTO> validate = new ArrayList<>(taskList.size());
				// Records share the start time and are built in taskList order, so index i of
				// validate lines up with index i of taskList in the loop below.
				for (FlowConfNodeDO task : taskList) {
					FlowConfValidateDTO valid = new FlowConfValidateDTO();
					valid.setBatchId(batchId);
					valid.setTaskId(task.getTaskId());
					valid.setValidTime(now);
					valid.setCreateTime(now);
					valid.setCreateUser(userId);
					validate.add(valid);
				}

				selfService.batchInsert(validate);

				for (int i = 0; i < taskList.size(); i++) {
					FlowConfNodeDO task = taskList.get(i);
					FlowConfValidateDTO valid = validate.get(i);

					PluginExecutorDTO validateParam = new PluginExecutorDTO();
					validateParam.setBatchId(batchId);
					validateParam.setTaskId(task.getTaskId());
					validateParam.setPluginClass(task.getPluginClass());

					ResponseData<ValidateRtnDTO> resp = pluginExecutorService.validate(validateParam);
					if (resp.isSuccess()) {
						valid.setValidRe(CheckResult.Pass.getCode());
						valid.setValidMsg("校验成功");
					} else {
						validFlag = false;
						valid.setValidRe(CheckResult.Fail.getCode());
						if(resp.getRows() != null) {
							// Failure text joins the response rows' messages with commas and
							// appends the suffix, e.g. messages a and b with suffix x give a,bx;
							// with no rows, the response message is used instead.
							valid.setValidMsg(String.format("%s%s", StringUtils.join(resp.getRows().getMessage(), ","), resp.getRows().getErrorMsgSuffix()));
						} else {
							valid.setValidMsg(resp.getMessage());
						}
					}

					valid.setValidTime(CurrentDateUtil.getTodayDateEx2());

					// insert is called on this object, not through selfService, with a record that
					// was already part of the batch insert above.
					insert(valid);
				}

				// A single failing node leaves validFlag false, so the master state is left
				// unchanged on failure.
				if (validFlag) {
					FlowConfMasterDO batchUpdate = new FlowConfMasterDO();
					batchUpdate.setBatchId(batchId);
					batchUpdate.setBatchState(BatchState.Validated.getCode());
					flowConfMasterRepository.updateByPk(batchUpdate);
				}

				return validFlag;
			} finally {
				taskDebounce.put(batchId, false);
			}
		} else {
			// With no nodes the batch is marked not running and false is returned without touching
			// the master record.
			taskDebounce.put(batchId, false);
		}
		return false;
	}

	public boolean validateStat(String batchId){
		// a batch that was never validated is not running
		return Boolean.TRUE.equals(taskDebounce.get(batchId));
	}
}
