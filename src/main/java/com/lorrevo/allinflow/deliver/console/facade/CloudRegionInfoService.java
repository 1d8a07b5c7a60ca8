/*
 * Feign client bound to the allinflow-console service at path /allinflow-console/, typed to
 * CloudRegionInfoDTO through BaseService and declaring no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.CloudRegionInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "CloudRegionInfoService", path = "/allinflow-console/")
public interface CloudRegionInfoService extends BaseService<CloudRegionInfoDTO> {
}
