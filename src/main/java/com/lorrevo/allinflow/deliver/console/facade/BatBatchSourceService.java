package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.BatBatchSourceDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p/>
 * 批量源码地址配置表服务接口类
 * <p />
 * 批量信息模块
 * <p/>
 */
@FeignClient(value = "allinflow-console", contextId = "BatBatchSourceService", path = "/allinflow-console/")
public interface BatBatchSourceService extends BaseService<BatBatchSourceDTO> {

    /**
     * 获取某个仓库所有发布分支
     *
     * @param batBatchSource
     * @return
     */
    List<String> fetchRepoBranches(BatBatchSourceDTO batBatchSource);
}
