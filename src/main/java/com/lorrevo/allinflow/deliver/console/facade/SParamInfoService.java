/*
 * Declares no methods itself; Spring Cloud OpenFeign builds an HTTP client proxy for the inherited
 * BaseService operations typed on SParamInfoDTO.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.SParamInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "SParamInfoService", path = "/allinflow-console/")
public interface SParamInfoService extends BaseService<SParamInfoDTO> {
}
