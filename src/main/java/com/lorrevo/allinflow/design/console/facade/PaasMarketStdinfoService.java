/*
 * Declares an OpenFeign client for allinflow-console that offers only the BaseService operations,
 * typed to PaasMarketStdinfoDTO.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasMarketStdinfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(contextId = "PaasMarketStdinfoService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasMarketStdinfoService extends BaseService<PaasMarketStdinfoDTO> {

}
