package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvConfDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p/>
 * 工具环境配置表服务接口类
 * <p />
 * <p/>
 */
@FeignClient(value = "allinflow-console", contextId = "PaasEnvConfService", path = "/allinflow-console/")
public interface PaasEnvConfService extends BaseService<PaasEnvConfDTO> {

}
