/*
 * Feign client for allinflow-console over CpnInstParamDTO records. Its insert pairs one instance
 * DTO with a list of CpnConfParamDTO records, tying instance values to configured parameters. The
 * query methods narrow results by combinations of cpnId, cpnInstId, confId, flow instance, node
 * and parameter field.
 */
package com.lorrevo.allinflow.cpn.facade.operation;

import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfParamDTO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnInstParamDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "CpnInstParamService", path = "/allinflow-console/")
public interface CpnInstParamService extends BaseService<CpnInstParamDTO> {

    /**
     * Takes two types: the CpnInstParamDTO plus a list of CpnConfParamDTO from
     * CpnConfParamService's domain.
     */
    int insertInfo(CpnInstParamDTO cpnInstParamDTO, List<CpnConfParamDTO> confParamDTO);

    List<CpnInstParamDTO> queryCpnTechParamList(CpnInstParamDTO cpnInstParamDTO);

    List<CpnInstParamDTO> queryInfo(String cpnId, String cpnInstId);

    int deleteCpnTechParam(CpnInstParamDTO cpnInstParamDTO);

    int updateInfo(List<CpnInstParamDTO> dtoList);

    List<CpnInstParamDTO> queryByCpnId(String cpnInstId, String confId);

    List<CpnInstParamDTO> queryCpnConfParam(String confId);

    /**
     * Filters by flow instance, source node and parameter field name, all as plain Strings.
     */
    List<CpnInstParamDTO> queryByFlowParam(String flowInstId, String fromNodeId,
                                                       String cpnParamField);


    List<CpnInstParamDTO> queryBaseCpnParam(String cpnInstId,String cpnId, String cpnParamField);

    int batchInfo(List<CpnInstParamDTO> dtoList);
}
