package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.BatBatchSourceRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatBatchSourceDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.BatBatchSourceMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.BatBatchSourcePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * 加工任务批量来源
 *
 */
@Service("batBatchSourceRepositoryImpl")
public class BatBatchSourceRepositoryImpl extends BaseRepositoryImpl<BatBatchSourceDO, BatBatchSourcePO, BatBatchSourceMapper> implements BatBatchSourceRepository {

}
