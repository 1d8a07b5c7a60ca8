package com.lorrevo.allinflow.flow.consolse.infra.repository.impl;

import com.lorrevo.allinflow.flow.console.acl.repository.NWfOrsingConfigRepository;
import com.lorrevo.allinflow.flow.console.domain.entity.NWfOrsingConfigDo;
import com.lorrevo.allinflow.flow.consolse.infra.persistence.mapper.NWfOrsingConfigMapper;
import com.lorrevo.allinflow.flow.consolse.infra.persistence.po.NWfOrsingConfigPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 *
 * 流程定义服务仓库实现
 */
@Service("nWfOrsingConfigRepositoryImpl")
public class NWfOrsingConfigRepositoryImpl extends BaseRepositoryImpl<NWfOrsingConfigDo,NWfOrsingConfigPO, NWfOrsingConfigMapper> implements NWfOrsingConfigRepository {

}
