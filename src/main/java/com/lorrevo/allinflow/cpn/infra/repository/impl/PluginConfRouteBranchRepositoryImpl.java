/*
 * Repository for route branch configuration. Queries and deletes pass the facade DTO straight to
 * the mapper as the statement parameter, and fetched rows are converted to domain objects with the
 * inherited copy helpers. Inserts and updates go the other way: they convert the domain object to
 * a persistence object and use the mapper's selective statements. Every write returns the mapper's
 * affected-row count.
 */
package com.lorrevo.allinflow.cpn.infra.repository.impl;

import com.lorrevo.allinflow.cpn.acl.repository.PluginConfRouteBranchRepository;
import com.lorrevo.allinflow.cpn.domain.entity.PluginConfRouteBranchDO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.PluginConfRouteBranchDTO;
import com.lorrevo.allinflow.cpn.infra.persistence.mapper.PluginConfRouteBranchMapper;
import com.lorrevo.allinflow.cpn.infra.persistence.po.PluginConfRouteBranchPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 路由分支代码配置服务实现类  服务实现类
 *
 */
@Service("pluginConfRouteBranchRepositoryImpl")
public class PluginConfRouteBranchRepositoryImpl extends BaseRepositoryImpl<PluginConfRouteBranchDO, PluginConfRouteBranchPO, PluginConfRouteBranchMapper> implements PluginConfRouteBranchRepository {
    @Override
    public List<PluginConfRouteBranchDO> queryByCondition(PluginConfRouteBranchDTO input) {
        List<PluginConfRouteBranchPO> list = getMapper().queryByCondition(input);
        return beansCopy(list,PluginConfRouteBranchDO.class);
    }

    /**
     * Returns a single object, so the mapper's query is expected to match one row for the given
     * DTO, unlike queryByCondition, which returns a list.
     */
    @Override
    public PluginConfRouteBranchDO queryByInfo(PluginConfRouteBranchDTO input) {
        PluginConfRouteBranchPO pluginConfRouteBranchPO = getMapper().queryByInfo(input);
        return beanCopy(pluginConfRouteBranchPO,PluginConfRouteBranchDO.class);
    }

    @Override
    public int insertInfo(PluginConfRouteBranchDO pluginConfRouteBranchDO) {
        PluginConfRouteBranchPO pluginConfRouteBranchPO = beanCopy(pluginConfRouteBranchDO,PluginConfRouteBranchPO.class);
        return getMapper().insertSelective(pluginConfRouteBranchPO);
    }

    @Override
    public int updateInfo(PluginConfRouteBranchDO pluginConfRouteBranchDO) {
        PluginConfRouteBranchPO pluginConfRouteBranchPO = beanCopy(pluginConfRouteBranchDO,PluginConfRouteBranchPO.class);
        return getMapper().updateSelective(pluginConfRouteBranchPO);
    }

    @Override
    public int deleteCpnConfRouteBranch(PluginConfRouteBranchDTO input) {
        return getMapper().deleteCpnConfRouteBranch(input);
    }
    /**
     * Takes the same DTO type as deleteCpnConfRouteBranch. Which of its fields select the rows to
     * delete is set by each mapper statement, not by this class.
     */
    @Override
    public int deleteByFlowInfo(PluginConfRouteBranchDTO input){
        return getMapper().deleteByFlowInfo(input);
    }

}
