package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PluginHistLogDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 插件实例组件复用日志表持久对象接口
 *
 */
public interface PluginHistLogRepository extends BaseRepository<PluginHistLogDO> {

}
