/*
 * Declares an OpenFeign client for allinflow-console that offers only the BaseService operations,
 * typed to PaasTemplateDevDTO.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateDevDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console",contextId = "PaasTemplateDevService", path = "/allinflow-console/")
public interface PaasTemplateDevService extends BaseService<PaasTemplateDevDTO> {
}
