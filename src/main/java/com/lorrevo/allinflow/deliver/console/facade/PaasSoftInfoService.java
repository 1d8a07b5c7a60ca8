/*
 * Feign client on allinflow-console for PaasSoftInfoDTO records, adding one call to the
 * BaseService operations.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PaasSoftInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 工具软件定义();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PaasSoftInfoService", path = "/allinflow-console/")
public interface PaasSoftInfoService extends BaseService<PaasSoftInfoDTO> {
     /**
      * Takes no arguments and has no request mapping of its own here.
      */
     String queryNextSoftId();
}
