package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.SSrvsCronConfDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 定时任务配置表服务接口
 *
 */
@FeignClient(value = "allinflow-console", contextId = "SSrvsCronConfService", path = "/allinflow-console/")
public interface SSrvsCronConfService extends BaseService<SSrvsCronConfDTO> {
}
