/*
 * Declares a Feign client for `allinflow-console` that inherits every operation from `BaseService`
 * typed to `PaasTaskTemplateDTO` and adds no methods of its own.
 */
package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.console.facade.dto.PaasTaskTemplateDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "PaasTaskTemplateService", path = "/allinflow-console/" )
public interface PaasTaskTemplateService extends BaseService<PaasTaskTemplateDTO> {

}
