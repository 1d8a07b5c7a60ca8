package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginDefineRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginDefineDO;
import com.lorrevo.allinflow.deliver.console.facade.PluginDefineService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginDefineDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("pluginDefineServiceImpl")
public class PluginDefineServiceImpl extends BaseServiceImpl<PluginDefineDTO, PluginDefineDO, PluginDefineRepository> implements PluginDefineService {

    public int queryPluginDefineReferences(PluginDefineDTO record) {
        return getRepository().queryPluginDefineReferences(toDo(record));
    }

    /**
     * Unlike the paged queries in PaasDuInfoServiceImpl, no total is written back onto record
     * here.
     */
    public List<Map<String, Object>> queryPluginDefineReferencesByPage(PluginDefineDTO record) {
        return getRepository().queryPluginDefineReferencesByPage(toDo(record));
    }
}
