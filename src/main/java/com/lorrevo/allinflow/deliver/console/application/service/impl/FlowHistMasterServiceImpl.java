package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowHistMasterRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowHistMasterDO;
import com.lorrevo.allinflow.deliver.console.facade.FlowHistMasterService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowHistMasterDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 流水线历史信息逻辑处理
 *
 */
@Service("flowHistMasterServiceImpl")
public class FlowHistMasterServiceImpl extends BaseServiceImpl<FlowHistMasterDTO, FlowHistMasterDO, FlowHistMasterRepository> implements FlowHistMasterService {

}
