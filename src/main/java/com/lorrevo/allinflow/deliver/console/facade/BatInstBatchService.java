package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.BatInstBatchDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p/>
 * 批量运行任务数据表服务接口类
 * <p />
 * 批量信息模块
 * <p/>
 */
@FeignClient(value = "allinflow-console", contextId = "BatInstBatchService", path = "/allinflow-console/")
public interface BatInstBatchService extends BaseService<BatInstBatchDTO> {

}
