package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.BatBatchValidateRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatBatchValidateDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.BatBatchValidateMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.BatBatchValidatePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * 批量执行增量校验配置
 *
 */
@Service("batBatchValidateRepositoryImpl")
public class BatBatchValidateRepositoryImpl extends BaseRepositoryImpl<BatBatchValidateDO, BatBatchValidatePO, BatBatchValidateMapper> implements BatBatchValidateRepository {

}
