package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PluginInstLogDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 插件实例组件复用日志表持久对象接口
 *
 */
public interface PluginInstLogRepository extends BaseRepository<PluginInstLogDO> {

}
