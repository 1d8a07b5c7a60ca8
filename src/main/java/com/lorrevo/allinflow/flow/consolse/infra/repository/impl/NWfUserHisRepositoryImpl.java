package com.lorrevo.allinflow.flow.consolse.infra.repository.impl;

import com.lorrevo.allinflow.flow.console.acl.repository.NWfUserHisRepository;
import com.lorrevo.allinflow.flow.console.domain.entity.NWfUserHisDo;
import com.lorrevo.allinflow.flow.consolse.infra.persistence.mapper.NWfUserHisMapper;
import com.lorrevo.allinflow.flow.consolse.infra.persistence.po.NWfUserHisPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 *
 * 用户处理历史表仓库实现
 */
@Service("nWfUserHisRepositoryImpl")
public class NWfUserHisRepositoryImpl extends BaseRepositoryImpl<NWfUserHisDo,NWfUserHisPO, NWfUserHisMapper> implements NWfUserHisRepository {

}
