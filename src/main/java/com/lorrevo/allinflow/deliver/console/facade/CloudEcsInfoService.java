/*
 * Declares a Feign client that reaches the allinflow-console service under /allinflow-console/,
 * typed to CloudEcsInfoDTO through BaseService, with no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.CloudEcsInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "CloudEcsInfoService", path = "/allinflow-console/")
public interface CloudEcsInfoService extends BaseService<CloudEcsInfoDTO> {
}
