/*
 * Serves variable definitions and adds two lookups keyed by plugin and task to the generic CRUD;
 * each passes pluginId and taskId straight to FlowConfVariableRepository and converts the returned
 * DOs into FlowConfVariableDTOs with beansCopy.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowConfVariableRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfVariableDO;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfVariableService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfVariableDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 变量定义信息逻辑处理
 *
 */
@Service("flowConfVariableServiceImpl")
public class FlowConfVariableServiceImpl extends BaseServiceImpl<FlowConfVariableDTO, FlowConfVariableDO, FlowConfVariableRepository> implements FlowConfVariableService {

	@Autowired
	private FlowConfVariableRepository flowConfVariableRepository;

	/**
	 * Both arguments reach the repository as given, with no null check at this level.
	 */
	public List<FlowConfVariableDTO> queryFlowParam(String pluginId, String taskId) {
		List<FlowConfVariableDO> list =flowConfVariableRepository.queryFlowParam(pluginId,taskId);
		return beansCopy(list,FlowConfVariableDTO.class);
	}
	/**
	 * Follows the same pattern as queryFlowParam, but uses the repository's queryCpnParam query.
	 */
	public List<FlowConfVariableDTO> queryCpnParam(String pluginId, String taskId) {
		List<FlowConfVariableDO> list = flowConfVariableRepository.queryCpnParam(pluginId,taskId);
		return beansCopy(list,FlowConfVariableDTO.class);
	}
}
