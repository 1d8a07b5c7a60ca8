/*
 * Feign client for check results: the BaseService operations on SCheckResultDTO, a query for the
 * rows of the latest run, and a delete by condition.
 */
package com.lorrevo.allinflow.quality.console.facade.dto;

import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(value = "allinflow-console", contextId = "SCheckResultService", path = "/allinflow-console/")
public interface SCheckResultService extends BaseService<SCheckResultDTO> {

    /** 最近一次执行(流水号最大)的校验结果 */
    List<SCheckResultDTO> queryRecentlySerialNoByPage(SCheckResultDTO sCheckResultDTO);

    /**
     * The DTO travels as the JSON request body rather than as request parameters; the Integer
     * comes back as the console returns it.
     */
    @RequestMapping(value = "/client/SCheckResultService/deleteByCond", method = RequestMethod.POST)
    Integer deleteByCond(@RequestBody SCheckResultDTO param);
}
