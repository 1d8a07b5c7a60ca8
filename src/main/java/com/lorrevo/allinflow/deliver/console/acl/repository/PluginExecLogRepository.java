package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PluginExecLogDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 构建插件执行日志主信息表数据仓库类
 */
public interface PluginExecLogRepository extends BaseRepository<PluginExecLogDO> {

}
