package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowHistMasterRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowHistMasterDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.FlowHistMasterMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowHistMasterPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 历史流程总表
 * </p>
 *
 */
@Service("flowHistMasterRepositoryImpl")
public class FlowHistMasterRepositoryImpl extends BaseRepositoryImpl<FlowHistMasterDO, FlowHistMasterPO, FlowHistMasterMapper> implements FlowHistMasterRepository {

}
