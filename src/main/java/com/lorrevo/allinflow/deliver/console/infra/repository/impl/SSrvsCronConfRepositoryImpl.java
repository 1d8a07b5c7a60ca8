package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.SSrvsCronConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.SSrvsCronConfDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.SSrvsCronConfMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.SSrvsCronConfPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 定时调度服务信息表
 * </p>
 *
 */
@Service("sSrvsCronConfRepositoryImpl")
public class SSrvsCronConfRepositoryImpl extends BaseRepositoryImpl<SSrvsCronConfDO, SSrvsCronConfPO, SSrvsCronConfMapper> implements SSrvsCronConfRepository {

}
