/*
 * Feign client for user history records that adds no operations beyond those inherited from
 * BaseService.
 */
package com.lorrevo.allinflow.flow.console.facade;

import com.lorrevo.allinflow.flow.console.facade.dto.NWfUserHisDto;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console",contextId = "NWfUserHisService", path = "/allinflow-console/")
public interface NWfUserHisService extends BaseService<NWfUserHisDto> {
}
