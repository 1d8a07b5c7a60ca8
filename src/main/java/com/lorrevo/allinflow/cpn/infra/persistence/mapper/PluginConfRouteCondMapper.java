/*
 * MyBatis mapper for route branch condition records, with single-row and list writes. The list
 * methods take DTOs rather than POs.
 */
package com.lorrevo.allinflow.cpn.infra.persistence.mapper;

import com.lorrevo.allinflow.cpn.facade.operation.dto.PluginConfRouteCondDTO;
import com.lorrevo.allinflow.cpn.infra.persistence.po.PluginConfRouteCondPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

/**
 * 路径分支条件配置表
 */
public interface PluginConfRouteCondMapper extends BaseMapper<PluginConfRouteCondPO> {

    public List<PluginConfRouteCondPO> queryByCondition(PluginConfRouteCondDTO pluginConfRouteCondDTO);

    /**
     * Returns one row, or null when the filter matches none.
     */
    public PluginConfRouteCondPO queryByInfo(PluginConfRouteCondDTO pluginConfRouteCondDTO);

    public int insertSelective(PluginConfRouteCondPO pluginConfRouteCondPO);

    public int updateSelective(PluginConfRouteCondPO pluginConfRouteCondPO);

    public int deleteCpnConfRouteBranch(PluginConfRouteCondDTO pluginConfRouteCondDTO);

    /**
     * The whole list goes to a single mapper call, and the int is the affected-row count MyBatis
     * returns.
     */
    public int insertList(List<PluginConfRouteCondDTO> sqlParamList);

    public int updateList(List<PluginConfRouteCondDTO> sqlParamList);

}
