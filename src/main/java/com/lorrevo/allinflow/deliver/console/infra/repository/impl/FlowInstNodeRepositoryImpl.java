package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowInstNodeRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowInstNodeDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.FlowInstNodeMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowInstNodePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 流程实例节点表
 * </p>
 *
 */
@Service("flowInstNodeRepositoryImpl")
public class FlowInstNodeRepositoryImpl  extends BaseRepositoryImpl<FlowInstNodeDO, FlowInstNodePO, FlowInstNodeMapper> implements FlowInstNodeRepository {

}
