/*
 * Declares a remote HTTP client for the allinflow-console service, exposing only the operations
 * inherited from BaseService for PluginCheckstyleRptDTO.
 */
package com.lorrevo.allinflow.quality.console.facade;

import com.lorrevo.allinflow.quality.console.facade.dto.PluginCheckstyleRptDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * The contextId keeps this client's bean apart from other Feign clients of the same service, and
 * path prefixes each request.
 */
@FeignClient(value = "allinflow-console", contextId = "PluginCheckstyleRptService", path = "/allinflow-console/")
public interface PluginCheckstyleRptService extends BaseService<PluginCheckstyleRptDTO>{

}
