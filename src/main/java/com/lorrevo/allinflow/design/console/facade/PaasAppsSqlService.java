/*
 * Feign client for PaasAppsSqlDTO records on allinflow-console. It adds a delete that takes a DTO
 * and a lookup that takes a bare app id.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsSqlDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(contextId = "PaasAppsSqlService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasAppsSqlService extends BaseService<PaasAppsSqlDTO> {
    int deleteByAppId(PaasAppsSqlDTO paasAppsSqlDTO);
    /**
     * Takes a plain app id String rather than a DTO and returns a list.
     */
    List<PaasAppsSqlDTO> queryAllByAppId(String appId);
}
