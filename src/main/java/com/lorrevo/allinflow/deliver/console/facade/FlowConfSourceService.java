/*
 * Feign client for FlowConfSourceDTO on allinflow-console under /allinflow-console/, adding one
 * method that takes a source DTO and returns branch names as a list of strings.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfSourceDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "FlowConfSourceService", path = "/allinflow-console/")
public interface FlowConfSourceService extends BaseService<FlowConfSourceDTO> {
    /**
     * 查询仓库分支
     */
    List<String> fetchRepoBranches(FlowConfSourceDTO flowConfSource);
}
