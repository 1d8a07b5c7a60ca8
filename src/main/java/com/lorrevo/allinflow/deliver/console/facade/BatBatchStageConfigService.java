package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.BatBatchStageConfigDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p/>
 * 批量环境引用配置表服务接口类
 * <p />
 */
@FeignClient(value = "allinflow-console", contextId = "BatBatchStageConfigService", path = "/allinflow-console/")
public interface BatBatchStageConfigService extends BaseService<BatBatchStageConfigDTO> {
    /**
     * 根据BatchId 删除
     * @param batBatchStageConfig
     * @return
     */
    int deleteByBatchId(BatBatchStageConfigDTO batBatchStageConfig);
}
