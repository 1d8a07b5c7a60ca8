/*
 * Feign client to allinflow-console for PaasSubsToolDTO records that adds lookup and update by
 * unique key to the inherited BaseService operations.
 */
package com.lorrevo.allinflow.admin.console.facade;

import com.lorrevo.allinflow.admin.console.facade.dto.PaasSubsToolDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p>
 * 软件用户访问地址表 服务接口
 */
@FeignClient(value = "allinflow-console", contextId = "PaasSubsToolService", path = "/allinflow-console/")
public interface PaasSubsToolService extends BaseService<PaasSubsToolDTO> {
    /**
     * The whole DTO is sent, and the interface does not fix which of its fields form the key.
     */
    PaasSubsToolDTO queryByUniqueKey(PaasSubsToolDTO dto);

    /**
     * Returns the int result the service reports for the keyed update.
     */
    int updateByUniqueKey(PaasSubsToolDTO dto);
}
