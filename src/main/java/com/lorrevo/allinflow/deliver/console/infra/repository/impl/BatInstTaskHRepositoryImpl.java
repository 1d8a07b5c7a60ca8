package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.BatInstTaskHRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatInstTaskHDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.BatInstTaskHMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.BatInstTaskHPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * 加工任务实例任务
 *
 */
@Service("batInstTaskHRepositoryImpl")
public class BatInstTaskHRepositoryImpl extends BaseRepositoryImpl<BatInstTaskHDO, BatInstTaskHPO, BatInstTaskHMapper> implements BatInstTaskHRepository {

}
