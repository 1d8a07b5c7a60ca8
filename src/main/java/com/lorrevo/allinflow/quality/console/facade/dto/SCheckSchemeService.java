/*
 * Feign client offering the BaseService operations on SCheckSchemeDTO against the console service,
 * with nothing added.
 */
package com.lorrevo.allinflow.quality.console.facade.dto;

import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "SCheckSchemeService", path = "/allinflow-console/")
public interface SCheckSchemeService extends BaseService<SCheckSchemeDTO> {
}
