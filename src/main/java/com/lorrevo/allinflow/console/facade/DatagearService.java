/*
 * Declares a Feign client that calls the `allinpaas-datagear` service under its `openapi` path to
 * fetch one user's data as a map.
 */
package com.lorrevo.allinflow.console.facade;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "allinpaas-datagear", contextId = "DatagearService", path = "/allinpaas-datagear/openapi/")
public interface DatagearService {


    /**
     * Sends an HTTP GET to `dumpUserData` with `userName` as a query parameter, and decodes the
     * response body into a String-keyed map.
     */
    @RequestMapping(value = "dumpUserData",method = RequestMethod.GET)
    public Map<String, Object> dumpUserData(@RequestParam("userName") String userName);
}
