/*
 * Feign client for allinflow-console over CpnConfMasterDTO records. It offers only the redeclared
 * BaseService CRUD methods plus Excel import; it has no export.
 */
package com.lorrevo.allinflow.cpn.facade.operation;

import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfMasterDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * Shares the service name and path with the other clients here; only contextId tells their beans
 * apart.
 */
@FeignClient(value = "allinflow-console", contextId = "CpnConfMasterService", path = "/allinflow-console/")
public interface CpnConfMasterService extends BaseService<CpnConfMasterDTO> {

    @Override
    int insertSingle(CpnConfMasterDTO cpnConfMaster);

    @Override
    int updateByPk(CpnConfMasterDTO cpnConfMaster);

    @Override
    CpnConfMasterDTO queryByPk(CpnConfMasterDTO cpnConfMaster);

    @Override
    int deleteByPk(CpnConfMasterDTO conf);

    @Override
    List<CpnConfMasterDTO> queryList(CpnConfMasterDTO cpnConfMaster);

    int excelImport(String fileUrl, CpnConfMasterDTO dto, List<CpnConfMasterDTO> list);
}
