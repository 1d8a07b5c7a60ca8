/*
 * Feign client for allinflow-console over PluginConfRouteBranchDTO records. It offers condition
 * and single lookups, insert, update, and two deletes: one named for branches and one for flow
 * information.
 */
package com.lorrevo.allinflow.cpn.facade.operation;

import com.lorrevo.allinflow.cpn.facade.operation.dto.PluginConfRouteBranchDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "PluginConfRouteBranchService", path = "/allinflow-console/")
public interface PluginConfRouteBranchService extends BaseService<PluginConfRouteBranchDTO> {

    List<PluginConfRouteBranchDTO> queryByCondition(PluginConfRouteBranchDTO dto);

    PluginConfRouteBranchDTO queryByInfo(PluginConfRouteBranchDTO dto);

    int insertInfo(PluginConfRouteBranchDTO dto);

    int updateInfo(PluginConfRouteBranchDTO dto);

    int deleteCpnConfRouteBranch(PluginConfRouteBranchDTO dto);

    /**
     * A second delete path that also takes the whole DTO rather than a key.
     */
    int deleteByFlowInfo(PluginConfRouteBranchDTO dto);

}
