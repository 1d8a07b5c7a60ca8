/*
 * Declares an OpenFeign client for allinflow-console that offers only the BaseService operations,
 * typed to PaasApptypeTemplateDTO.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasApptypeTemplateDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console",contextId = "PaasApptypeTemplateService", path = "/allinflow-console/")
public interface PaasApptypeTemplateService extends BaseService<PaasApptypeTemplateDTO> {
}
