/*
 * Declares an OpenFeign client for allinflow-console that offers only the inherited BaseService
 * operations, typed to PaasAppsMeasureDTO.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsMeasureDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console",contextId = "PaasAppsMeasureService", path = "/allinflow-console/")
public interface PaasAppsMeasureService extends BaseService<PaasAppsMeasureDTO> {
}
