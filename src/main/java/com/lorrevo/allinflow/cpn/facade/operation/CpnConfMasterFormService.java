/*
 * Declares a Spring Cloud OpenFeign client; Spring builds a proxy for it, and each call goes to
 * the service registered as allinflow-console under the /allinflow-console/ path prefix, carrying
 * CpnConfMasterFormDTO records. It redeclares the inherited BaseService CRUD methods for that
 * type. It adds unpaged listing, Excel import and export, open-prefixed update and lookup, and
 * lookups by code or by cpnId.
 */
package com.lorrevo.allinflow.cpn.facade.operation;

import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfMasterFormDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * contextId keeps this client's bean apart from the other clients that also name
 * allinflow-console; without distinct ids their bean definitions would clash.
 */
@FeignClient(value = "allinflow-console", contextId = "CpnConfMasterFormService", path = "/allinflow-console/")
public interface CpnConfMasterFormService extends BaseService<CpnConfMasterFormDTO> {

    @Override
    int insertSingle(CpnConfMasterFormDTO cpnConfMaster);

    @Override
    int updateByPk(CpnConfMasterFormDTO cpnConfMaster);

    @Override
    CpnConfMasterFormDTO queryByPk(CpnConfMasterFormDTO cpnConfMaster);

    @Override
    int deleteByPk(CpnConfMasterFormDTO conf);

    @Override
    List<CpnConfMasterFormDTO> queryList(CpnConfMasterFormDTO cpnConfMaster);

    List<CpnConfMasterFormDTO> queryListNotPage(CpnConfMasterFormDTO cpnConfMaster);

    int excelImport(String fileUrl, CpnConfMasterFormDTO dto, List<CpnConfMasterFormDTO> list);

    /**
     * Declares throws Exception, so every caller must catch or rethrow a checked failure.
     */
    void exportToExcel(String fileUrl, HttpServletResponse response) throws Exception;

    int openUpdateByPk(CpnConfMasterFormDTO cpnConfMaster);

    CpnConfMasterFormDTO openQueryByPk(CpnConfMasterFormDTO cpnConfMaster);

    List<CpnConfMasterFormDTO> queryByCpnCode(String cpnCode);

    List<CpnConfMasterFormDTO> queryCpnRelList(String cpnId);

    List<CpnConfMasterFormDTO> queryPrdRelList(String cpnId);
}
