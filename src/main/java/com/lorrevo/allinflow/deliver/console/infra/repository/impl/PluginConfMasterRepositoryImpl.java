/*
 * Reads references to plugin configuration entries. One method returns a count from the mapper;
 * the other returns rows as column maps instead of DOs.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginConfMasterRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginConfMasterDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PluginConfMasterMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginConfMasterPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 组件配置表，这里是插件最新的配置
 * </p>
 *
 */
@Service("pluginConfMasterRepositoryImpl")
public class PluginConfMasterRepositoryImpl extends BaseRepositoryImpl<PluginConfMasterDO, PluginConfMasterPO, PluginConfMasterMapper> implements PluginConfMasterRepository {

    /**
     * Copies the DO into a PO and returns the mapper's int directly, with no paging step.
     */
    @Override
    public int queryPluginConfMasterReferences(PluginConfMasterDO pluginConfMaster) {
        PluginConfMasterPO param = this.beanCopy(pluginConfMaster,PluginConfMasterPO.class);
        return this.getMapper().queryPluginConfMasterReferences(param);
    }

    /**
     * Rows come back as maps of column name to value, so beansCopy is not used. pageSetMap takes
     * the place of pageSet, and the same list is returned after it runs.
     */
    @Override
    public List<Map<String, Object>> queryPluginConfMasterReferencesByPage(PluginConfMasterDO pluginConfMaster) {
        PluginConfMasterPO param = this.beanCopy(pluginConfMaster,PluginConfMasterPO.class);
        List<Map<String, Object>> result = this.getMapper().queryPluginConfMasterReferencesByPage(param);
        super.pageSetMap(result, param);
        return result;
    }
}
