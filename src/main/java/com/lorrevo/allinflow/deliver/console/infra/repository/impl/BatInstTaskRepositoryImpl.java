package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.BatInstTaskRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatInstTaskDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.BatInstTaskMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.BatInstTaskPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * 加工任务实例任务
 *
 */
@Service("batInstTaskRepositoryImpl")
public class BatInstTaskRepositoryImpl extends BaseRepositoryImpl<BatInstTaskDO, BatInstTaskPO, BatInstTaskMapper> implements BatInstTaskRepository {

}
