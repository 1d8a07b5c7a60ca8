package com.lorrevo.allinflow.admin.console.facade;

import com.lorrevo.allinflow.admin.console.facade.dto.PaasCbaGroupDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p>
 * 组件分组 服务接口
 */
@FeignClient(value = "allinflow-console", contextId = "PaasCbaGroupService", path = "/allinflow-console/")
public interface PaasCbaGroupService extends BaseService<PaasCbaGroupDTO> {

}
