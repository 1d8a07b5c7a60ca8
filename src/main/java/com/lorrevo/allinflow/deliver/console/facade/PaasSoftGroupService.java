package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PaasSoftGroupDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 软件分组定义();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PaasSoftGroupService", path = "/allinflow-console/")
public interface PaasSoftGroupService extends BaseService<PaasSoftGroupDTO> {

}
