/*
 * Serves PluginDefineRepository through PluginDefineMapper and adds two reference queries to the
 * BaseRepositoryImpl operations. One returns a single count. The other returns paged rows as
 * column-name maps rather than domain objects.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginDefineRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginDefineDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PluginDefineMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginDefinePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("pluginDefineRepositoryImpl")
public class PluginDefineRepositoryImpl extends BaseRepositoryImpl<PluginDefineDO, PluginDefinePO, PluginDefineMapper> implements PluginDefineRepository {

    @Override
    public int queryPluginDefineReferences(PluginDefineDO record) {
        // The record is converted with toPo, and the mapper's int result is returned as it is.
        return getMapper().queryPluginDefineReferences(toPo(record));
    }

    @Override
    public List<Map<String, Object>> queryPluginDefineReferencesByPage(PluginDefineDO record) {
        PluginDefinePO param = toPo(record);
        List<Map<String, Object>> result = getMapper().queryPluginDefineReferencesByPage(param);
        // pageSetMap is given the PO built from the record. The rows are returned as raw maps and
        // are never copied into a domain type.
        pageSetMap(result, param);
        return result;
    }
}
