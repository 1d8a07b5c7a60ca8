/*
 * MyBatis mapper for route branch records. DTOs carry the filters for queries and deletes, and POs
 * carry the values for selective insert and update.
 */
package com.lorrevo.allinflow.cpn.infra.persistence.mapper;

import com.lorrevo.allinflow.cpn.facade.operation.dto.PluginConfRouteBranchDTO;
import com.lorrevo.allinflow.cpn.infra.persistence.po.PluginConfRouteBranchPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

/**
 * 路径分支编排信息表
 */
public interface PluginConfRouteBranchMapper extends BaseMapper<PluginConfRouteBranchPO> {

    public List<PluginConfRouteBranchPO> queryByCondition(PluginConfRouteBranchDTO pluginConfRouteBranchDTO);

    /**
     * Takes a PluginConfRouteBranchDTO filter and returns one row, or null when none matches.
     */
    public PluginConfRouteBranchPO queryByInfo(PluginConfRouteBranchDTO pluginConfRouteBranchPO);

    public int insertSelective(PluginConfRouteBranchPO pluginConfRouteBranchPO);

    public int updateSelective(PluginConfRouteBranchPO pluginConfRouteBranchPO);

    public int deleteCpnConfRouteBranch(PluginConfRouteBranchDTO pluginConfRouteBranchDTO);

    public int deleteByFlowInfo(PluginConfRouteBranchDTO pluginConfRouteBranchDTO);

}
