/*
 * Mapper for PluginDefinePO adding an int reference query and a reference list whose rows are
 * string-keyed maps.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginDefinePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;
import java.util.Map;

public interface PluginDefineMapper extends BaseMapper<PluginDefinePO> {

    int queryPluginDefineReferences(PluginDefinePO param);

    List<Map<String, Object>> queryPluginDefineReferencesByPage(PluginDefinePO param);
}
