package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PluginExecLogHDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 构建插件执行日志信息历史表数据仓库类
 */
public interface PluginExecLogHRepository extends BaseRepository<PluginExecLogHDO> {

}
