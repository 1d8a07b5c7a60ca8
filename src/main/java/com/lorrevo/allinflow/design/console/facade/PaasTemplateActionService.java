/*
 * Feign client for PaasTemplateActionDTO records on allinflow-console that adds a delete scoped to
 * an app template.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateActionDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(contextId = "PaasTemplateActionService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasTemplateActionService extends BaseService<PaasTemplateActionDTO> {
    /**
     * Takes the whole DTO as the criterion and returns an int.
     */
    int deleteByAppTemplateId(PaasTemplateActionDTO paasTemplateActionDTO);
}
