/*
 * Feign proxy that asks the console service, by POST with query parameters, to run a check scheme
 * for the given id and user and waits for the outcome.
 */
package com.lorrevo.allinflow.quality.console.facade;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * contextId keeps this client apart from the other clients of the same service, and path prefixes
 * every mapping below.
 */
@FeignClient(value = "allinflow-console", contextId = "SCheckExecutorService", path = "/allinflow-console/")
public interface SCheckExecutorService {

    /**
     * 同步执行校验方案
     * @return 本次流水号, 其后为未通过的规则编号; 方案不存在时为空
     */
    @RequestMapping(value = "/client/SCheckSchemeService/executeSchemeSync", method = RequestMethod.POST)
    List<String> executeSchemeSync(@RequestParam("schemeNo") String schemeNo, @RequestParam("id") String id, @RequestParam("userId") String userId);
}
