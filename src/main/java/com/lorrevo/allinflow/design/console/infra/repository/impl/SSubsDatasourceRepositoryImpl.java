package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.SSubsDatasourceRepository;
import com.lorrevo.allinflow.design.console.domain.entity.SSubsDatasourceDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.SSubsDatasourceMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.SSubsDatasourcePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

/**
 * 数据仓库实现
 */
@Repository("sSubsDatasourceRepository")
public class SSubsDatasourceRepositoryImpl extends
        BaseRepositoryImpl<SSubsDatasourceDO, SSubsDatasourcePO, SSubsDatasourceMapper> implements SSubsDatasourceRepository {

}
