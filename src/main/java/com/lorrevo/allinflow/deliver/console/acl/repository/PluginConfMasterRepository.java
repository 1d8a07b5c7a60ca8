/*
 * Extends the PluginConfMasterDO repository with two reference lookups that both take a
 * PluginConfMasterDO. One returns an int; the other returns rows as maps and is named as a paged
 * query.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PluginConfMasterDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;
import java.util.Map;

/**
 * 插件配置主表持久对象接口
 *
 */
public interface PluginConfMasterRepository extends BaseRepository<PluginConfMasterDO> {

    int queryPluginConfMasterReferences(PluginConfMasterDO pluginConfMasterDO);

    List<Map<String, Object>> queryPluginConfMasterReferencesByPage(PluginConfMasterDO pluginConfMasterDO);
}
