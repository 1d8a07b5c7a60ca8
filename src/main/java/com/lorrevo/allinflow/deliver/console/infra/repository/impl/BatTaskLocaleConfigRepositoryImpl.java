package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.BatTaskLocaleConfigRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatTaskLocaleConfigDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.BatTaskLocaleConfigMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.BatTaskLocaleConfigPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * 本地文件检测配置
 *
 */
@Service("batTaskLocaleConfigRepositoryImpl")
public class BatTaskLocaleConfigRepositoryImpl extends BaseRepositoryImpl<BatTaskLocaleConfigDO, BatTaskLocaleConfigPO, BatTaskLocaleConfigMapper> implements BatTaskLocaleConfigRepository {

}
