/*
 * Feign client for PaasApptypeInfoDTO records on allinflow-console that adds one paged list query
 * to the BaseService operations.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasApptypeInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console",contextId = "PaasApptypeInfoService", path = "/allinflow-console/")
public interface PaasApptypeInfoService extends BaseService<PaasApptypeInfoDTO> {
    /**
     * Takes the DTO as its filter and returns a list of PaasApptypeInfoDTO.
     */
    List<PaasApptypeInfoDTO> queryListWithCountByPage(PaasApptypeInfoDTO paasApptypeInfoDTO);

}
