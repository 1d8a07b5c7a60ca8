package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.SSubsFavourRepository;
import com.lorrevo.allinflow.design.console.domain.entity.SSubsFavourDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.SSubsFavourMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.SSubsFavourPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * 数据仓库实现
 */
@Service("sSubsFavourRepositoryImpl")
public class SSubsFavourRepositoryImpl extends
        BaseRepositoryImpl<SSubsFavourDO, SSubsFavourPO, SSubsFavourMapper> implements SSubsFavourRepository {

}
