package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsGroupRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsGroupDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasAppsGroupMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsGroupPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * 数据仓库实现
 */
@Service("paasAppsGroupRepositoryImpl")
public class PaasAppsGroupRepositoryImpl extends
        BaseRepositoryImpl<PaasAppsGroupDO, PaasAppsGroupPO, PaasAppsGroupMapper> implements PaasAppsGroupRepository {

}
