/*
 * Feign client for FlowInstNodeDTO on allinflow-console that adds one query taking a node DTO as
 * its filter and returning FlowInstNodeTreeDTO items instead of plain node DTOs.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstNodeDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstNodeTreeDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 流程节点实例服务接口
 */
@FeignClient(value = "allinflow-console", contextId = "FlowInstNodeService", path = "/allinflow-console/")
public interface FlowInstNodeService extends BaseService<FlowInstNodeDTO> {

    List<FlowInstNodeTreeDTO> queryFlowInstNodeTree(FlowInstNodeDTO inSDO);

}
