/*
 * Feign client to allinflow-console for PaasSubsCbaDTO records: the inherited BaseService
 * operations plus a delete keyed on subsId.
 */
package com.lorrevo.allinflow.admin.console.facade;

import com.lorrevo.allinflow.admin.console.facade.dto.PaasSubsCbaDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p>
 * 软件用户组件表 服务接口
 */
@FeignClient(value = "allinflow-console", contextId = "PaasSubsCbaService", path = "/allinflow-console/")
public interface PaasSubsCbaService extends BaseService<PaasSubsCbaDTO> {

     /**
      * Only subsId is passed, so the criterion carries no cbaCode or cbaGroup; returns the
      * service's int result.
      */
     int deleteBySubsId(String subsId);
}
