/*
 * Repository for route rule conditions. Single-record reads and writes convert between domain and
 * persistence objects around mapper calls, while the list methods hand DTOs straight to the mapper
 * for batch insert or update. Batch insert is the only place this class assigns keys: each
 * condition gets a fresh short UUID just before the rows are written.
 */
package com.lorrevo.allinflow.cpn.infra.repository.impl;

import com.lorrevo.allinflow.cpn.acl.repository.PluginConfRouteCondRepository;
import com.lorrevo.allinflow.cpn.domain.entity.PluginConfRouteCondDO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.PluginConfRouteCondDTO;
import com.lorrevo.allinflow.cpn.infra.persistence.mapper.PluginConfRouteCondMapper;
import com.lorrevo.allinflow.cpn.infra.persistence.po.PluginConfRouteCondPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;
import com.lorrevo.framework.beans.core.util.UUIDUtil;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 路由规则条件配置接口  服务实现类
 *
 */
@Service("pluginConfRouteCondRepositoryImpl")
public class PluginConfRouteCondRepositoryImpl extends BaseRepositoryImpl<PluginConfRouteCondDO, PluginConfRouteCondPO, PluginConfRouteCondMapper> implements PluginConfRouteCondRepository {

    @Override
    public List<PluginConfRouteCondDO> queryByCondition(PluginConfRouteCondDTO input) {
        List<PluginConfRouteCondPO> list = getMapper().queryByCondition(input);
        return beansCopy(list,PluginConfRouteCondDO.class);
    }

    @Override
    public PluginConfRouteCondDO queryByInfo(PluginConfRouteCondDTO input) {
        PluginConfRouteCondPO pluginConfRouteCondPO = getMapper().queryByInfo(input);
        return beanCopy(pluginConfRouteCondPO,PluginConfRouteCondDO.class);
    }

    @Override
    public int insertInfo(PluginConfRouteCondDO pluginConfRouteCondDO) {
        PluginConfRouteCondPO pluginConfRouteCondPO = beanCopy(pluginConfRouteCondDO,PluginConfRouteCondPO.class);
        return getMapper().insertSelective(pluginConfRouteCondPO);
    }

    @Override
    public int updateInfo(PluginConfRouteCondDO pluginConfRouteCondDO) {
        PluginConfRouteCondPO pluginConfRouteCondPO = beanCopy(pluginConfRouteCondDO,PluginConfRouteCondPO.class);
        return getMapper().updateSelective(pluginConfRouteCondPO);
    }

    @Override
    public int deleteCpnConfRouteBranch(PluginConfRouteCondDTO input) {
        return getMapper().deleteCpnConfRouteBranch(input);
    }

    /**
     * Overwrites the condId of every DTO in the caller's list, including any id already set, so
     * the caller sees the new ids after the call. The list must not be null. A single batch insert
     * through the mapper then writes all of them.
     */
    @Override
    public int insertList(List<PluginConfRouteCondDTO> insertList) {
        insertList.forEach(item -> {
            item.setCondId(UUIDUtil.getShortUUID());
        });
        return getMapper().insertList(insertList);
    }

    /**
     * Unlike insertList, no ids are assigned here, so the DTOs keep whatever condId the caller
     * set.
     */
    @Override
    public int updateList(List<PluginConfRouteCondDTO> updateList) {
        return getMapper().updateList(updateList);
    }
}
