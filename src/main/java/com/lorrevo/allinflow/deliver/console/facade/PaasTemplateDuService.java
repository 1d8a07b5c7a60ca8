/*
 * Feign client on allinflow-console for PaasTemplateDuDTO records, extending the BaseService
 * operations.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PaasTemplateDuDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 应用模板实例明细();
 *
 */
@FeignClient(contextId = "PaasTemplateDuService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasTemplateDuService extends BaseService<PaasTemplateDuDTO> {
    int deleteByAppTemplateId(PaasTemplateDuDTO paasTemplateDuDTO);
}
