/*
 * Feign client for an instance's user-done records: listing, batch history insert, instance-wide
 * delete, query by example, and selective insert.
 */
package com.lorrevo.allinflow.flow.console.facade;

import com.lorrevo.allinflow.flow.console.facade.dto.NWfUserDoneDto;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console",contextId = "NWfUserDoneService", path = "/allinflow-console/")
public interface NWfUserDoneService extends BaseService<NWfUserDoneDto> {

    List<NWfUserDoneDto> selectList(String instanceId);

    int insertUserHisBatch(List<NWfUserDoneDto> list);

    int deleteAllUserDone(String instanceId);

    /**
     * Uses a DTO as the filter instead of separate id parameters.
     */
    List<NWfUserDoneDto> queryAll(NWfUserDoneDto userDone);

    int insertSelective(NWfUserDoneDto userDone);
}
