/*
 * Feign client on allinflow-console for PaasOpsTemplateDTO records, built on the BaseService
 * operations.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PaasOpsTemplateDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 运维模板定义表();
 *
 */
@FeignClient(contextId = "PaasOpsTemplateService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasOpsTemplateService extends BaseService<PaasOpsTemplateDTO> {

    /**
     * Takes no arguments and has no request mapping of its own here.
     */
    String queryMaxOpsTemplateId();
}
