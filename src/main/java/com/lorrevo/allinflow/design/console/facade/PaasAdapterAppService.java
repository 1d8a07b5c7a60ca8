/*
 * Declares an OpenFeign client for the allinflow-console service that exposes only the generic
 * BaseService operations, typed to PaasAdapterAppDTO.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasAdapterAppDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "PaasAdapterAppService", path = "/allinflow-console/")
public interface PaasAdapterAppService extends BaseService<PaasAdapterAppDTO> {
}
