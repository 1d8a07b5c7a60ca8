package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PluginFolderInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 脚本目录表信息();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PluginFolderInfoService", path = "/allinflow-console/")
public interface PluginFolderInfoService extends BaseService<PluginFolderInfoDTO> {

}
