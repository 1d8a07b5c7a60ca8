package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PluginNginxConfDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * Nginx配置构建插件信息表数据仓库类
 */
public interface PluginNginxConfRepository extends BaseRepository<PluginNginxConfDO> {

}
