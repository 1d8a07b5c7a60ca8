/*
 * Declares a Feign client for Findbugs module DTOs on allinflow-console; it adds no calls, so its
 * whole surface is what BaseService declares.
 */
package com.lorrevo.allinflow.quality.console.facade;

import com.lorrevo.allinflow.quality.console.facade.dto.PluginFindbugsModuleDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "PluginFindbugsModuleService", path = "/allinflow-console/")
public interface PluginFindbugsModuleService extends BaseService<PluginFindbugsModuleDTO>{

}
