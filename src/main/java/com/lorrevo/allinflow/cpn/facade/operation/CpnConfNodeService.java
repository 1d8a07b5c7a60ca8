/*
 * Feign client for allinflow-console that looks up, updates and deletes CpnConfNodeDTO records by
 * String identifiers, on top of the inherited BaseService methods.
 */
package com.lorrevo.allinflow.cpn.facade.operation;

import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfNodeDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "CpnConfNodeService", path = "/allinflow-console/")
public interface CpnConfNodeService extends BaseService<CpnConfNodeDTO> {

    /**
     * The String argument is named flowId both here and in the two methods below.
     */
    List<CpnConfNodeDTO> queryByBizCpnId(String flowId);

    int deleteByBizCpnId(String flowId);

    int delAllParamsByNodeId(String flowId);

    CpnConfNodeDTO queryInfo(String nodeId);

    int updateInfo(CpnConfNodeDTO dto);

}
