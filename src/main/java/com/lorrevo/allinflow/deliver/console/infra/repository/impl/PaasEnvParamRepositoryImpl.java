/*
 * Repository for environment parameter records that adds a delete by environment and a grouped
 * parameter query to the inherited base. Each one converts between domain and persistence objects
 * around a single mapper call.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasEnvParamRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEnvParamDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasEnvParamMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasEnvParamPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 产品组件
 * 环境参数信息服务
 * 表结构 paas_env_param
 */
@Service("paasEnvParamRepositoryImpl")
public class PaasEnvParamRepositoryImpl extends BaseRepositoryImpl<PaasEnvParamDO, PaasEnvParamPO, PaasEnvParamMapper>
        implements PaasEnvParamRepository {

    @Override
    public Integer deleteByEnvId(PaasEnvParamDO paasEnvParam) {
        // Only the fields copied into the PO reach the mapper, and the returned Integer is the
        // mapper's result unchanged.
        PaasEnvParamPO param = beanCopy(paasEnvParam, PaasEnvParamPO.class);
        return this.getMapper().deleteByEnvId(param);

    }

    @Override
    public List<PaasEnvParamDO> queryParamGroup(PaasEnvParamDO paasEnvParam) {

        PaasEnvParamPO param = beanCopy(paasEnvParam, PaasEnvParamPO.class);
        // This query is not paged: the whole mapper result is copied into domain objects and
        // returned without pageSet.
        List<PaasEnvParamPO> list = this.getMapper().queryParamGroup(param);
        List<PaasEnvParamDO> doList = beansCopy(list, PaasEnvParamDO.class);

        return doList;
    }
}
