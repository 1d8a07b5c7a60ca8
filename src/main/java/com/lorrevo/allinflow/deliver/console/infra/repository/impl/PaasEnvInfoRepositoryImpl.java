/*
 * Repository for delivery environment records that adds two queries to the inherited base: the
 * highest environment order value and a paged owner summary, each delegated to the mapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasEnvInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEnvInfoDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEnvInfoSummaryDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasEnvInfoMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasEnvInfoPO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasEnvInfoSummaryPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 产品组件
 * 交付环境管理接口
 * 表结构 paas_env_info: PaaS交付环境表
 */
@Service("paasEnvInfoRepositoryImpl")
public class PaasEnvInfoRepositoryImpl extends BaseRepositoryImpl<PaasEnvInfoDO, PaasEnvInfoPO, PaasEnvInfoMapper>
        implements PaasEnvInfoRepository {

    @Override
    public Integer queryMaxEnvOrder() {
        // Returns the mapper's value as is, with no default applied.
        return this.getMapper().queryMaxEnvOrder();
    }

    /**
     * 分页查询所有者汇总信息
     *
     * @param paasEnvInfoVo 查询条件
     */
    @Override
    public List<PaasEnvInfoSummaryDO> queryAllOwnerSummary(PaasEnvInfoDO paasEnvInfoVo) {
        // The domain list is copied from the mapper rows before pageSet runs, and pageSet receives
        // the PO rows and the PO parameter copy, not the caller's object.
        PaasEnvInfoPO param = beanCopy(paasEnvInfoVo, PaasEnvInfoPO.class);
        List<PaasEnvInfoSummaryPO> list = this.getMapper().queryAllOwnerSummaryByPage(param);
        List<PaasEnvInfoSummaryDO> doList = beansCopy(list, PaasEnvInfoSummaryDO.class);
        pageSet(list, param);
        return doList;
    }


}
