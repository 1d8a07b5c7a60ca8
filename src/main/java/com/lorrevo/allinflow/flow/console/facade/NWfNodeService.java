/*
 * Feign client for workflow node records: query by node id, fetch or delete one node within an
 * instance, or delete an instance's nodes.
 */
package com.lorrevo.allinflow.flow.console.facade;

import com.lorrevo.allinflow.flow.console.facade.dto.NWfNodeDto;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console",contextId = "NWfNodeService", path = "/allinflow-console/")
public interface NWfNodeService extends BaseService<NWfNodeDto> {

    List<NWfNodeDto> queryByNodeId(String nodeId);

    /**
     * Takes nodeId first, then instanceId, the reverse of NWfNodeDoneService.selectInfo.
     */
    NWfNodeDto selectInfo(String nodeId, String instanceId);

    void deleteNodeInfo(String nodeId, String instanceId);

    int deleteAllNode(String instanceId);
}
