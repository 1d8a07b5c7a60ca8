package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.BatInstBatchHRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatInstBatchHDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.BatInstBatchHMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.BatInstBatchHPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * 加工任务实例批量
 *
 */
@Service("batInstBatchHRepositoryImpl")
public class BatInstBatchHRepositoryImpl extends BaseRepositoryImpl<BatInstBatchHDO, BatInstBatchHPO, BatInstBatchHMapper> implements BatInstBatchHRepository {

}
