package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PluginNodejsConfDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * Nodejs部署构建插件信息表数据仓库类
 */
public interface PluginNodejsConfRepository extends BaseRepository<PluginNodejsConfDO> {

}
