package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PluginDeployJavaDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * Java服务部署模板构建插件信息表数据仓库类
 */
public interface PluginDeployJavaRepository extends BaseRepository<PluginDeployJavaDO> {

}
