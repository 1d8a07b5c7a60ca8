/*
 * Feign client for allinflow-console over CpnConfParamDTO records. It supports insert, condition
 * and cpnId queries, update, delete, single lookup, and Excel import and export.
 */
package com.lorrevo.allinflow.cpn.facade.operation;

import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfParamDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "CpnConfParamService", path = "/allinflow-console/")
public interface CpnConfParamService extends BaseService<CpnConfParamDTO>{

    int insertInfo(CpnConfParamDTO cpnConfParamDTO);

    List<CpnConfParamDTO> queryByCondition(CpnConfParamDTO cpnConfParamDTO);

    List<CpnConfParamDTO> queryByCpnId(String cpnId);

    int deleteCpnConfParam(CpnConfParamDTO cpnConfParamDTO);

    int updateInfo(CpnConfParamDTO cpnConfParamDTO);

    CpnConfParamDTO queryByInfo(CpnConfParamDTO cpnConfParamDTO);

    int excelImport(String fileUrl, CpnConfParamDTO dto, List<CpnConfParamDTO> list);

    /**
     * The HttpServletResponse is passed as an argument, and the method declares throws Exception,
     * so callers must handle checked failures.
     */
    void exportToExcel(String fileUrl, HttpServletResponse response) throws Exception;

}
