package com.lorrevo.allinflow.flow.console.application.service.impl;

import com.lorrevo.allinflow.flow.console.acl.repository.NWfUserHisRepository;
import com.lorrevo.allinflow.flow.console.domain.entity.NWfUserHisDo;
import com.lorrevo.allinflow.flow.console.facade.NWfUserHisService;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfUserHisDto;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 用户操作历史 服务类实现
 */

@Service("nWfUserHisServiceImpl")
public class NWfUserHisServiceImpl extends BaseServiceImpl<NWfUserHisDto, NWfUserHisDo, NWfUserHisRepository> implements NWfUserHisService {
}
