/*
 * Declares a Feign client for document-template DTOs on allinflow-console, inheriting
 * BaseService's calls and adding one int-valued query.
 */
package com.lorrevo.allinflow.manager.console.facade;

import com.lorrevo.allinflow.manager.console.facade.dto.PaasDocTemplateDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(contextId = "PaasDocTemplateService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasDocTemplateService extends BaseService<PaasDocTemplateDTO>{


    /**
     * Takes the template DTO as its only argument; the primitive return cannot be null.
     */
    int queryDirMaxOrder(PaasDocTemplateDTO paasDocTemplateDTO);

}
