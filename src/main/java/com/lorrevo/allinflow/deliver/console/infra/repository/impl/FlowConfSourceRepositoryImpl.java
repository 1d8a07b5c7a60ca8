/*
 * Serves FlowConfSourceRepository as the Spring bean "flowConfSourceRepositoryImpl". With an empty
 * body, all behaviour comes from BaseRepositoryImpl bound to FlowConfSourceDO, FlowConfSourcePO
 * and FlowConfSourceMapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowConfSourceRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfSourceDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.FlowConfSourceMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowConfSourcePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;
import org.springframework.stereotype.Service;

@Service("flowConfSourceRepositoryImpl")
public class FlowConfSourceRepositoryImpl extends BaseRepositoryImpl<FlowConfSourceDO, FlowConfSourcePO, FlowConfSourceMapper> implements FlowConfSourceRepository {
}
