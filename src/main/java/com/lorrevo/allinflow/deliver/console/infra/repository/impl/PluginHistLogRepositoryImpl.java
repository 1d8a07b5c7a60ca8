package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginHistLogRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginHistLogDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PluginHistLogMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginHistLogPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 组件日志表
 * </p>
 *
 */
@Service("pluginHistLogRepositoryImpl")
public class PluginHistLogRepositoryImpl extends BaseRepositoryImpl<PluginHistLogDO, PluginHistLogPO, PluginHistLogMapper> implements PluginHistLogRepository {

}
