/*
 * Feign client to the allinflow-console service that exposes the inherited BaseService operations
 * for PaasApptypeCbaDTO records and adds one bulk delete.
 */
package com.lorrevo.allinflow.admin.console.facade;

import com.lorrevo.allinflow.admin.console.facade.dto.PaasApptypeCbaDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p>
 * 应用分类组件表 服务接口
 */
@FeignClient(value = "allinflow-console", contextId = "PaasApptypeCbaService", path = "/allinflow-console/")
public interface PaasApptypeCbaService extends BaseService<PaasApptypeCbaDTO> {
    /**
     * Takes only an appType string as the criterion and returns the int result the service
     * reports.
     */
    int deleteByAppType(String appType);
}
