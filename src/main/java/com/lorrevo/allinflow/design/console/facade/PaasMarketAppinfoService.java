/*
 * Feign client for PaasMarketAppinfoDTO records on allinflow-console. It adds a paged listing and
 * a delete keyed by sys code, and both take the DTO.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasMarketAppinfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(contextId = "PaasMarketAppinfoService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasMarketAppinfoService extends BaseService<PaasMarketAppinfoDTO> {
    /**
     * Takes the DTO as its filter and returns a list of the same type.
     */
    List<PaasMarketAppinfoDTO> queryAllForOpenApiByPage(PaasMarketAppinfoDTO paasMarketAppinfoDTO);
    int deleteBySysCode(PaasMarketAppinfoDTO paasMarketAppinfoDTO);
}
