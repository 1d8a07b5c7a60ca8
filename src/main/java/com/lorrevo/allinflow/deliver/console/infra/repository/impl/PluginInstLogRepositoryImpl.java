package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginInstLogRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginInstLogDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PluginInstLogMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginInstLogPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 组件日志表
 * </p>
 *
 */
@Service("pluginInstLogRepositoryImpl")
public class PluginInstLogRepositoryImpl extends BaseRepositoryImpl<PluginInstLogDO, PluginInstLogPO, PluginInstLogMapper> implements PluginInstLogRepository {

}
