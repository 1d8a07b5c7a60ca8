/*
 * Serves FlowConfTaskRepository as the Spring bean "flowConfTaskRepositoryImpl". It declares
 * nothing, so every operation comes from BaseRepositoryImpl over FlowConfTaskDO, FlowConfTaskPO
 * and FlowConfTaskMapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowConfTaskRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfTaskDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.FlowConfTaskMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowConfTaskPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;
import org.springframework.stereotype.Service;

@Service("flowConfTaskRepositoryImpl")
public class FlowConfTaskRepositoryImpl extends BaseRepositoryImpl<FlowConfTaskDO, FlowConfTaskPO, FlowConfTaskMapper> implements FlowConfTaskRepository {
}
