/*
 * Declares a Feign client for coverage report DTOs on allinflow-console, with only the operations
 * inherited from BaseService, under the /allinflow-console/ prefix.
 */
package com.lorrevo.allinflow.quality.console.facade;

import com.lorrevo.allinflow.quality.console.facade.dto.PluginCoverageRptDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "PluginCoverageRptService", path = "/allinflow-console/")
public interface PluginCoverageRptService extends BaseService<PluginCoverageRptDTO>{

}
