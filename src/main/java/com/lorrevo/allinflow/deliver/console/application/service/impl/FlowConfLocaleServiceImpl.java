package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowConfLocaleRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfLocaleDO;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfLocaleService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfLocaleDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 流程配置层级配置定义表 服务实现
 * <p>
 *
 */
@Service("flowConfLocaleServiceImpl")
public class FlowConfLocaleServiceImpl extends BaseServiceImpl<FlowConfLocaleDTO, FlowConfLocaleDO, FlowConfLocaleRepository> implements FlowConfLocaleService {

}
