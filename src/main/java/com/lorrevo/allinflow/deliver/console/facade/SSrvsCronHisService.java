package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.SSrvsCronHisDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 批量任务调度历史表服务接口
 *
 */
@FeignClient(value = "allinflow-console", contextId = "SSrvsCronHisService", path = "/allinflow-console/")
public interface SSrvsCronHisService extends BaseService<SSrvsCronHisDTO> {
}
