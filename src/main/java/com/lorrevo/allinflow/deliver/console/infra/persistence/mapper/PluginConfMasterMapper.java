/*
 * Mapper for PluginConfMasterPO adding a reference query returning an int and a paged reference
 * list of map rows.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginConfMasterPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;
import java.util.Map;

public interface PluginConfMasterMapper extends BaseMapper<PluginConfMasterPO> {

    /**
     * A primitive int return means MyBatis rejects a null result instead of turning it into 0.
     */
    int queryPluginConfMasterReferences(PluginConfMasterPO param);

    List<Map<String, Object>> queryPluginConfMasterReferencesByPage(PluginConfMasterPO param);
}
