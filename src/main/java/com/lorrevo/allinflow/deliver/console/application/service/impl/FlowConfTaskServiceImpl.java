/*
 * Exposes the inherited generic CRUD of BaseServiceImpl for task configuration records, moving
 * FlowConfTaskDTO and FlowConfTaskDO through FlowConfTaskRepository, and adds no methods of its
 * own.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowConfTaskRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfTaskDO;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfTaskService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfTaskDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("flowConfTaskServiceImpl")
public class FlowConfTaskServiceImpl extends BaseServiceImpl<FlowConfTaskDTO, FlowConfTaskDO, FlowConfTaskRepository> implements FlowConfTaskService {

}
