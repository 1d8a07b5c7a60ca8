package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.console.facade.dto.PaasArtifactResultDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 交互过程生成的交付物
 */
@FeignClient(value = "allinflow-console", contextId = "PaasArtifactResultService", path = "/allinflow-console/" )
public interface PaasArtifactResultService extends BaseService<PaasArtifactResultDTO> {

}
