package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasEnvConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEnvConfDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasEnvConfMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasEnvConfPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 产品组件
 * 环境配置信息服务
 * 表结构 paas_env_conf
 */
@Service("paasEnvConfRepositoryImpl")
public class PaasEnvConfRepositoryImpl extends BaseRepositoryImpl<PaasEnvConfDO, PaasEnvConfPO, PaasEnvConfMapper>
        implements PaasEnvConfRepository {

}
