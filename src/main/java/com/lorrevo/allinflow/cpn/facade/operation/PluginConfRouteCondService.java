/*
 * Feign client for allinflow-console over PluginConfRouteCondDTO records. It provides lookups,
 * insert, a list-based update and a delete.
 */
package com.lorrevo.allinflow.cpn.facade.operation;

import com.lorrevo.allinflow.cpn.facade.operation.dto.PluginConfRouteCondDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "PluginConfRouteCondService", path = "/allinflow-console/")
public interface PluginConfRouteCondService extends BaseService<PluginConfRouteCondDTO> {

    List<PluginConfRouteCondDTO> queryByCondition(PluginConfRouteCondDTO dto);

    PluginConfRouteCondDTO queryByInfo(PluginConfRouteCondDTO dto);

    int insertInfo(PluginConfRouteCondDTO dto);

    /**
     * Unlike the single-DTO update on PluginConfRouteBranchService, this one takes a list.
     */
    int updateInfo(List<PluginConfRouteCondDTO> dtoList);

    int deleteCpnConfRouteBranch(PluginConfRouteCondDTO dto);
}
