/*
 * Extends the PluginConfRouteCondDO repository with the same method shape as the branch
 * repository. Single inserts and updates take the entity, while queries, deletes and the list
 * forms take PluginConfRouteCondDTO.
 */
package com.lorrevo.allinflow.cpn.acl.repository;

import com.lorrevo.allinflow.cpn.domain.entity.PluginConfRouteCondDO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.PluginConfRouteCondDTO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

/**
 * 插件组件分支配置表持久对象接口
 *
 */
public interface PluginConfRouteCondRepository extends BaseRepository<PluginConfRouteCondDO> {

    List<PluginConfRouteCondDO> queryByCondition(PluginConfRouteCondDTO pluginConfRouteCondDTO);

    PluginConfRouteCondDO queryByInfo(PluginConfRouteCondDTO pluginConfRouteCondDTO);

    int insertInfo(PluginConfRouteCondDO pluginConfRouteCondDO);

    int updateInfo(PluginConfRouteCondDO pluginConfRouteCondDO);

    /**
     * Despite its name, this delete takes a PluginConfRouteCondDTO, not a branch DTO.
     */
    int deleteCpnConfRouteBranch(PluginConfRouteCondDTO pluginConfRouteCondDTO);

    /**
     * Batch form of insertInfo that takes a DTO list instead of a single entity, as updateList
     * does for updateInfo.
     */
    int insertList(List<PluginConfRouteCondDTO> pluginConfRouteCondDTOS);

    int updateList(List<PluginConfRouteCondDTO> pluginConfRouteCondDTOS);

}
