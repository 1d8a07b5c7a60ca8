package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasSoftGroupRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasSoftGroupDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasSoftGroupMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasSoftGroupPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 产品组件,
 * 组件实现接口（安装组定义--提供方）
 * 表结构 paas_soft_group: 安装件组表
 */
@Service("paasSoftGroupRepositoryImpl")
public class PaasSoftGroupRepositoryImpl extends BaseRepositoryImpl<PaasSoftGroupDO, PaasSoftGroupPO, PaasSoftGroupMapper>
        implements PaasSoftGroupRepository {

}
