package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PaasSoftInstalledDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 安装软件配置();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PaasSoftInstalledService", path = "/allinflow-console/")
public interface PaasSoftInstalledService extends BaseService<PaasSoftInstalledDTO> {

}
