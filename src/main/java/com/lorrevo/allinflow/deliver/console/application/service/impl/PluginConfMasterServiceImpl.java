/*
 * Adds two reference lookups for plugin configuration masters to the generic CRUD; each copies the
 * DTO into a PluginConfMasterDO and hands it to the repository.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginConfMasterRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginConfMasterDO;
import com.lorrevo.allinflow.deliver.console.facade.PluginConfMasterService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginConfMasterDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 插件配置主数据信息逻辑处理
 *
 */
@Service("pluginConfMasterServiceImpl")
public class PluginConfMasterServiceImpl extends BaseServiceImpl<PluginConfMasterDTO, PluginConfMasterDO, PluginConfMasterRepository> implements PluginConfMasterService {

    public int queryPluginConfMasterReferences(PluginConfMasterDTO pluginConfMaster) {
        PluginConfMasterDO param = beanCopy(pluginConfMaster, PluginConfMasterDO.class);
        // The repository's int result is returned directly, with no mapping back to a DTO.
        return getRepository().queryPluginConfMasterReferences(param);
    }

    public List<Map<String, Object>> queryPluginConfMasterReferencesByPage(PluginConfMasterDTO pluginConfMaster) {
        PluginConfMasterDO param = beanCopy(pluginConfMaster, PluginConfMasterDO.class);
        // Rows come back as String-keyed maps rather than DOs, so no beansCopy is applied; any
        // paging is handled by the repository query.
        return getRepository().queryPluginConfMasterReferencesByPage(param);
    }
}
