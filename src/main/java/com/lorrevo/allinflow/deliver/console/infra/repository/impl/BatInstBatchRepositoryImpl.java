package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.BatInstBatchRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatInstBatchDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.BatInstBatchMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.BatInstBatchPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * 加工任务实例批量
 *
 */
@Service("batInstBatchRepositoryImpl")
public class BatInstBatchRepositoryImpl extends BaseRepositoryImpl<BatInstBatchDO, BatInstBatchPO, BatInstBatchMapper> implements BatInstBatchRepository {

}
