package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasSoftInstalledRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasSoftInstalledDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasSoftInstalledMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasSoftInstalledPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 产品组件,
 * 组件实现接口（安装件已安装定义--提供方）
 * 表结构 paas_soft_installed: 安装件版本已安装表
 */
@Service("paasSoftInstalledRepositoryImpl")
public class PaasSoftInstalledRepositoryImpl extends BaseRepositoryImpl<PaasSoftInstalledDO, PaasSoftInstalledPO, PaasSoftInstalledMapper>
        implements PaasSoftInstalledRepository {
}
