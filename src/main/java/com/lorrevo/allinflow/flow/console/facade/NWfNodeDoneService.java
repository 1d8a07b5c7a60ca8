/*
 * Feign client for an instance's node-done records: single lookup, listing, batch history insert,
 * instance-wide delete, and selective update or insert.
 */
package com.lorrevo.allinflow.flow.console.facade;

import com.lorrevo.allinflow.flow.console.facade.dto.NWfNodeDoneDto;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console",contextId = "NWfNodeDoneService", path = "/allinflow-console/")
public interface NWfNodeDoneService extends BaseService<NWfNodeDoneDto> {

    /**
     * Takes instanceId first, then nodeId.
     */
    NWfNodeDoneDto selectInfo(String instanceId,String nodeId) ;

    int update(NWfNodeDoneDto nodeDoneDto);

    List<NWfNodeDoneDto> selectList(String instanceId);

    int insertNodeHisBatch(List<NWfNodeDoneDto> list);

    /**
     * Deletes by instance only, not by a single node.
     */
    int deleteAllNodeDone(String instanceId);

    int updateSelective(NWfNodeDoneDto node) ;

    int insertSelective(NWfNodeDoneDto node);
}
