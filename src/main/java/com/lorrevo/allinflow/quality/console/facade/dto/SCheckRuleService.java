/*
 * Feign client offering the BaseService operations on SCheckRuleDTO against the console service,
 * with nothing added.
 */
package com.lorrevo.allinflow.quality.console.facade.dto;

import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "SCheckRuleService", path = "/allinflow-console/")
public interface SCheckRuleService extends BaseService<SCheckRuleDTO> {
}
