package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.SSubsIndexRepository;
import com.lorrevo.allinflow.design.console.domain.entity.SSubsIndexDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.SSubsIndexMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.SSubsIndexPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

/**
 * 数据仓库实现
 */
@Repository("sSubsIndexRepositoryImpl")
public class SSubsIndexRepositoryImpl extends
        BaseRepositoryImpl<SSubsIndexDO, SSubsIndexPO, SSubsIndexMapper> implements SSubsIndexRepository {

}
