/*
 * Feign client for environment records on allinflow-console that inherits BaseService and adds one
 * summary query.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvInfoSummaryDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p/>
 * 环境信息表服务接口类
 * <p />
 * <p/>
 */
@FeignClient(value = "allinflow-console", contextId = "PaasEnvInfoService", path = "/allinflow-console/")
public interface PaasEnvInfoService extends BaseService<PaasEnvInfoDTO> {
    /**
     * Takes an environment DTO as its filter and returns PaasEnvInfoSummaryDTO rows instead of
     * environment records. It declares no mapping here.
     */
    List<PaasEnvInfoSummaryDTO> queryAllOwnerSummary(PaasEnvInfoDTO paasEnvInfo);
}
