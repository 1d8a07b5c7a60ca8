/*
 * Feign client for FlowConfNodeDTO on allinflow-console that adds lookups by taskId or batchId,
 * deletes and an update that take a node DTO, and two queries keyed by a batchId plus a node
 * string.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfNodeDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "FlowConfNodeService", path = "/allinflow-console/")
public interface FlowConfNodeService extends BaseService<FlowConfNodeDTO> {


    FlowConfNodeDTO queryByTaskId(String taskId);

    List<FlowConfNodeDTO> queryByBatchId(String batchId);

    int deleteByBatchId(FlowConfNodeDTO flowConfNode);

    int deleteLogByBatchId(FlowConfNodeDTO flowConfNode);


    FlowConfNodeDTO queryProdTree(String batchId, String node, String productId);

    String queryMaxId(String batchId, String node);

    int updateInfo(FlowConfNodeDTO newNode);
}
