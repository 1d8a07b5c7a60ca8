/*
 * Feign client for check result details: the BaseService operations on SCheckResultDtlDTO, plus
 * queryFailNum, which counts the failing details of one rule within one run.
 */
package com.lorrevo.allinflow.quality.console.facade.dto;

import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "SCheckResultDtlService", path = "/allinflow-console/")
public interface SCheckResultDtlService extends BaseService<SCheckResultDtlDTO> {

    /** 某次执行中某规则不通过的明细数 */
    int queryFailNum(SCheckResultDtlDTO sCheckResultDtlDTO);
}
