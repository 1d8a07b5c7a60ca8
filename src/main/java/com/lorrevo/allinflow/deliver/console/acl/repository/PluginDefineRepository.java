/*
 * PluginDefineDO data access, with two reference queries that take the same DO argument.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PluginDefineDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;
import java.util.Map;

/**
 * 构建插件定义信息表数据仓库类
 */
public interface PluginDefineRepository extends BaseRepository<PluginDefineDO> {

    int queryPluginDefineReferences(PluginDefineDO PluginDefineDO);

    /**
     * Rows come back as maps rather than PluginDefineDO, so callers read columns by key.
     */
    List<Map<String, Object>> queryPluginDefineReferencesByPage(PluginDefineDO PluginDefineDO);
}
