/*
 * Declares an OpenFeign client for allinflow-console that offers only the BaseService operations,
 * typed to PaasTemplateGroupDTO.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateGroupDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(contextId = "PaasTemplateGroupService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasTemplateGroupService extends BaseService<PaasTemplateGroupDTO> {
}
