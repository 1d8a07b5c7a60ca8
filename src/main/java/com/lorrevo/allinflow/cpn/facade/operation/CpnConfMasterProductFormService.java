/*
 * Feign client for the allinflow-console service that carries CpnConfMasterProductFormDTO records.
 * It redeclares the five BaseService CRUD methods for that type and adds Excel import and export.
 */
package com.lorrevo.allinflow.cpn.facade.operation;

import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfMasterProductFormDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * The contextId differs from the sibling clients' ids, so Spring registers a separate bean even
 * though the service name is the same.
 */
@FeignClient(value = "allinflow-console", contextId = "CpnConfMasterProductFormService", path = "/allinflow-console/")
public interface CpnConfMasterProductFormService extends BaseService<CpnConfMasterProductFormDTO> {

    @Override
    int insertSingle(CpnConfMasterProductFormDTO cpnConfMaster);

    @Override
    int updateByPk(CpnConfMasterProductFormDTO cpnConfMaster);

    @Override
    CpnConfMasterProductFormDTO queryByPk(CpnConfMasterProductFormDTO cpnConfMaster);

    @Override
    int deleteByPk(CpnConfMasterProductFormDTO conf);

    @Override
    List<CpnConfMasterProductFormDTO> queryList(CpnConfMasterProductFormDTO cpnConfMaster);

    int excelImport(String fileUrl, CpnConfMasterProductFormDTO dto, List<CpnConfMasterProductFormDTO> list);

    void exportToExcel(String fileUrl, HttpServletResponse response) throws Exception;

}
