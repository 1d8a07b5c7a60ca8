/*
 * Declares an OpenFeign client for allinflow-console that offers only the BaseService operations,
 * typed to PaasSubsEnvDTO.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasSubsEnvDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console",contextId = "PaasSubsEnvService", path = "/allinflow-console/")
public interface PaasSubsEnvService extends BaseService<PaasSubsEnvDTO> {
}
