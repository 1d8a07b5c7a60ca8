/*
 * Feign client to allinflow-console for PaasSubsUserDTO records that adds a subsId rewrite to the
 * inherited BaseService operations.
 */
package com.lorrevo.allinflow.admin.console.facade;

import com.lorrevo.allinflow.admin.console.facade.dto.PaasSubsUserDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p>
 * 软件用户-系统用户映射表 服务接口
 */
@FeignClient(value = "allinflow-console", contextId = "PaasSubsUserService", path = "/allinflow-console/")
public interface PaasSubsUserService extends BaseService<PaasSubsUserDTO> {
    /**
     * The argument order is new id first and current id second. Both are Strings, so swapped
     * arguments still compile.
     */
    int updateSubsId(String newSubsId, String subsId);
}
