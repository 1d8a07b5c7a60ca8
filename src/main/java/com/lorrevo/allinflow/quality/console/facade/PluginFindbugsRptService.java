/*
 * Declares a Feign client for Findbugs report DTOs on allinflow-console, with its own contextId
 * and no calls beyond those BaseService declares.
 */
package com.lorrevo.allinflow.quality.console.facade;

import com.lorrevo.allinflow.quality.console.facade.dto.PluginFindbugsRptDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "PluginFindbugsRptService", path = "/allinflow-console/")
public interface PluginFindbugsRptService extends BaseService<PluginFindbugsRptDTO>{

}
