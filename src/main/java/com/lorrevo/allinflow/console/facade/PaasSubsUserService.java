/*
 * Declares an OpenFeign client for the allinflow-console service that adds, beside the inherited
 * BaseService calls, one call taking an old and a new subscription id.
 */
package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.console.facade.dto.PaasSubsUserDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * @description: 用户服务配置接口
 */
@FeignClient(value = "allinflow-console", contextId = "PaasSubsUserService",path="/allinflow-console/")
public interface PaasSubsUserService extends BaseService<PaasSubsUserDTO> {
    int updateSubsId(String oldSubsId, String newSubsId);
}
