package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.BatTaskUnitConfigDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p/>
 * 组件配置表服务接口类
 * <p />
 * <p/>
 */
@FeignClient(value = "allinflow-console", contextId = "BatTaskUnitConfigService", path = "/allinflow-console/")
public interface BatTaskUnitConfigService extends BaseService<BatTaskUnitConfigDTO> {
    /**
     * 根据BatchId 删除
     * @param batTaskUnitConfig
     * @return
     */
    int deleteByBatchId(BatTaskUnitConfigDTO batTaskUnitConfig);

    /**
     * 根据BatchId 删除日志
     * @param batTaskUnitConfig
     * @return
     */
    int deleteLogByBatchId(BatTaskUnitConfigDTO batTaskUnitConfig);

    /**
     * 获取组件最大Id
     *
     * @param batchId
     * @param compoType
     * @return String
     */
    String queryMaxId(String batchId, String compoType);
}
