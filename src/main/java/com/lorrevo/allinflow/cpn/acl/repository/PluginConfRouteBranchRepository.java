/*
 * Extends the PluginConfRouteBranchDO repository with reads, writes and deletes for route
 * branches. Queries and deletes take a PluginConfRouteBranchDTO filter, while insertInfo and
 * updateInfo take the entity.
 */
package com.lorrevo.allinflow.cpn.acl.repository;

import com.lorrevo.allinflow.cpn.domain.entity.PluginConfRouteBranchDO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.PluginConfRouteBranchDTO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

/**
 * 插件组件分支配置表持久对象接口
 *
 */
public interface PluginConfRouteBranchRepository extends BaseRepository<PluginConfRouteBranchDO> {

    List<PluginConfRouteBranchDO> queryByCondition(PluginConfRouteBranchDTO pluginConfRouteBranchDTO);

    /**
     * Returns a single entity for the DTO, whereas queryByCondition returns a list.
     */
    PluginConfRouteBranchDO queryByInfo(PluginConfRouteBranchDTO pluginConfRouteBranchDTO);

    int insertInfo(PluginConfRouteBranchDO pluginConfRouteBranchDO);

    int updateInfo(PluginConfRouteBranchDO pluginConfRouteBranchDO);

    int deleteCpnConfRouteBranch(PluginConfRouteBranchDTO pluginConfRouteBranchDTO);

    int deleteByFlowInfo(PluginConfRouteBranchDTO pluginConfRouteBranchDTO);
}
