package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.SAgentInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.SAgentInfoDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.SAgentInfoMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.SAgentInfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 代理服务器信息
 * </p>
 *
 */
@Service("sAgentInfoRepositoryImpl")
public class SAgentInfoRepositoryImpl extends BaseRepositoryImpl<SAgentInfoDO, SAgentInfoPO, SAgentInfoMapper> implements SAgentInfoRepository {

}
