/*
 * Feign client for PaasTemplateComDTO records on allinflow-console that adds a delete scoped to an
 * app template.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateComDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console",contextId = "PaasTemplateComService", path = "/allinflow-console/")
public interface PaasTemplateComService extends BaseService<PaasTemplateComDTO> {
    /**
     * Takes the whole DTO and returns an int.
     */
    int deleteByAppTemplateId(PaasTemplateComDTO paasTemplateComDTO);
}
