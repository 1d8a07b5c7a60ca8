package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.CloudBaseInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 云资源信息服务接口
 */
@FeignClient(value = "allinflow-console", contextId = "CloudBaseInfoService", path = "/allinflow-console/")
public interface CloudBaseInfoService extends BaseService<CloudBaseInfoDTO> {
}
