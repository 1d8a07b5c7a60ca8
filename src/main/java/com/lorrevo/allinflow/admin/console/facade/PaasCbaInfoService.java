package com.lorrevo.allinflow.admin.console.facade;

import com.lorrevo.allinflow.admin.console.facade.dto.PaasCbaInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p>
 * 组件表 服务接口
 */
@FeignClient(value = "allinflow-console", contextId = "PaasCbaInfoService", path = "/allinflow-console/")
public interface PaasCbaInfoService extends BaseService<PaasCbaInfoDTO> {

}
