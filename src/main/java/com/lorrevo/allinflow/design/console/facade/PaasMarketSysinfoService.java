/*
 * Declares an OpenFeign client for allinflow-console that offers only the BaseService operations,
 * typed to PaasMarketSysinfoDTO.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasMarketSysinfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(contextId = "PaasMarketSysinfoService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasMarketSysinfoService extends BaseService<PaasMarketSysinfoDTO> {

}
