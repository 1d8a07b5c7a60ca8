package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowInstMasterRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowInstMasterDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.FlowInstMasterMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowInstMasterPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 流程实例
 * </p>
 *
 */
@Service("flowInstMasterRepositoryImpl")
public class FlowInstMasterRepositoryImpl extends BaseRepositoryImpl<FlowInstMasterDO, FlowInstMasterPO, FlowInstMasterMapper> implements FlowInstMasterRepository {

}
