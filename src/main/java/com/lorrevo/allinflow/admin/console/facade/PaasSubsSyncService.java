/*
 * Feign client to allinflow-console for PaasSubsSyncDTO records. Beyond the inherited BaseService
 * operations, it can start a sync run and read back a state string.
 */
package com.lorrevo.allinflow.admin.console.facade;

import com.lorrevo.allinflow.admin.console.facade.dto.PaasSubsSyncDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * 客户端版本同步 服务接口
 */
@FeignClient(value = "allinflow-console", contextId = "PaasSubsSyncService", path = "/allinflow-console/")
public interface PaasSubsSyncService extends BaseService<PaasSubsSyncDTO> {

    /**
     * With the client path prefix this POSTs to
     * /allinflow-console/client/PaasSubsSyncService/execSync, and runType goes as a query
     * parameter: runType "A" gives ...execSync?runType=A.
     */
    @RequestMapping(value = "/client/PaasSubsSyncService/execSync", method = RequestMethod.POST)
    String execSync(@RequestParam(value = "runType") String runType);

    /**
     * Takes no argument, so nothing in the signature ties the returned state to a particular
     * execSync call.
     */
    String fetchExecSyncState();

}
