package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.BatTaskLocaleConfigDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p/>
 * 任务脚本配置表服务接口类
 * <p />
 * <p/>
 */
@FeignClient(value = "allinflow-console", contextId = "BatTaskLocaleConfigService", path = "/allinflow-console/")
public interface BatTaskLocaleConfigService extends BaseService<BatTaskLocaleConfigDTO> {

}
