package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowHistNodeRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowHistNodeDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.FlowHistNodeMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowHistNodePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 历史流程节点表
 * </p>
 *
 */
@Service("flowHistNodeRepositoryImpl")
public class FlowHistNodeRepositoryImpl extends BaseRepositoryImpl<FlowHistNodeDO, FlowHistNodePO, FlowHistNodeMapper> implements FlowHistNodeRepository {

}
