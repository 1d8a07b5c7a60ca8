/*
 * Declares a Feign client for document-library DTOs on allinflow-console, inheriting BaseService's
 * calls and adding one query.
 */
package com.lorrevo.allinflow.manager.console.facade;

import com.lorrevo.allinflow.manager.console.facade.dto.PaasDocLibraryDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(contextId = "PaasDocLibraryService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasDocLibraryService extends BaseService<PaasDocLibraryDTO>{



    /**
     * Declared with a primitive int return, so no null reaches callers.
     */
    int queryLibMaxOrder(PaasDocLibraryDTO paasDocLibraryDTO);
}
