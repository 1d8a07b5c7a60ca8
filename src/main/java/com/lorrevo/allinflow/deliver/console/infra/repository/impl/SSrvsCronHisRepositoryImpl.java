package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.SSrvsCronHisRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.SSrvsCronHisDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.SSrvsCronHisMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.SSrvsCronHisPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 定时任务服务信息表
 * </p>
 *
 */
@Service("sSrvsCronHisRepositoryImpl")
public class SSrvsCronHisRepositoryImpl extends BaseRepositoryImpl<SSrvsCronHisDO, SSrvsCronHisPO, SSrvsCronHisMapper> implements SSrvsCronHisRepository {

}
