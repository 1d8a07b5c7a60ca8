package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowInstMasterRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowInstMasterDO;
import com.lorrevo.allinflow.deliver.console.facade.FlowInstMasterService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstMasterDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 流水号详情信息逻辑处理
 *
 */
@Service("flowInstMasterServiceImpl")
public class FlowInstMasterServiceImpl extends BaseServiceImpl<FlowInstMasterDTO, FlowInstMasterDO, FlowInstMasterRepository> implements FlowInstMasterService {

}
