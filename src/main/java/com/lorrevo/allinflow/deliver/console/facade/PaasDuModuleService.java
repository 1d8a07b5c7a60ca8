/*
 * Feign client for PaasDuModuleDTO records on allinflow-console that adds one query to
 * BaseService.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDuModuleDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p/>
 * 交付单元及模块关联表服务接口类
 * <p />
 * 应用管理模块
 * <p/>
 */
@FeignClient(contextId = "PaasDuModuleService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasDuModuleService extends BaseService<PaasDuModuleDTO> {
    /**
     * Takes the DTO as its filter and returns DTOs of the same type. It declares no request
     * mapping of its own.
     */
    List<PaasDuModuleDTO> queryDistinctAllOwner(PaasDuModuleDTO param);
}
