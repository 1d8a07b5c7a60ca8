package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvConfDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p/>
 * 开发环境配置信息表服务接口类
 * <p />
 */
@FeignClient(value = "allinflow-console", contextId = "PaasEnvConfPortalService", path = "/allinflow-console/")
public interface PaasEnvConfPortalService extends BaseService<PaasEnvConfDTO> {

}
