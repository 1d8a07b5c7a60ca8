/*
 * Declares a Feign client for document-directory DTOs on allinflow-console, inheriting
 * BaseService's calls and adding one query.
 */
package com.lorrevo.allinflow.manager.console.facade;

import com.lorrevo.allinflow.manager.console.facade.dto.PaasDocDirectoryDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(contextId = "PaasDocDirectoryService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasDocDirectoryService extends BaseService<PaasDocDirectoryDTO>{


    /**
     * Returns a primitive int, so callers get no null to check.
     */
    int queryDirMaxOrder(PaasDocDirectoryDTO paasDocDirectoryDTO);

}
