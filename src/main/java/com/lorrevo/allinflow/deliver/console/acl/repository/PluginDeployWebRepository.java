package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PluginDeployWebDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * Web前端部署模板构建插件信息表数据仓库类
 */
public interface PluginDeployWebRepository extends BaseRepository<PluginDeployWebDO> {

}
