/*
 * Feign client on allinflow-console that looks up a workflow instance result by instance id and
 * organization id.
 */
package com.lorrevo.allinflow.flow.console.facade;

import com.lorrevo.allinflow.flow.console.facade.dto.NWfInstanceDto;
import com.lorrevo.allinflow.flow.console.facade.dto.ResultInstanceDto;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console",contextId = "NWfInstanceService", path = "/allinflow-console/")
public interface NWfInstanceService extends BaseService<NWfInstanceDto> {

    /**
     * The lookup is scoped by orgId as well as instanceId.
     */
    ResultInstanceDto getInstanceInfo(String instanceId,String orgId);
}
