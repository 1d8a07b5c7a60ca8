package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowHistNodeRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowHistNodeDO;
import com.lorrevo.allinflow.deliver.console.facade.FlowHistNodeService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowHistNodeDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 流水线历史任务信息逻辑处理
 *
 */
@Service("flowHistNodeServiceImpl")
public class FlowHistNodeServiceImpl extends BaseServiceImpl<FlowHistNodeDTO, FlowHistNodeDO, FlowHistNodeRepository> implements FlowHistNodeService {

}
