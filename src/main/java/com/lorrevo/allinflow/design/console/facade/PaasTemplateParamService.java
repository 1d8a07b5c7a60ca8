/*
 * Feign client for PaasTemplateParamDTO records on allinflow-console that adds a delete scoped to
 * an app template.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateParamDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(contextId = "PaasTemplateParamService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasTemplateParamService extends BaseService<PaasTemplateParamDTO> {
    /**
     * Takes the whole DTO as the criterion and returns an int.
     */
    int deleteByAppTemplateId(PaasTemplateParamDTO paasTemplateParamDTO);
}
