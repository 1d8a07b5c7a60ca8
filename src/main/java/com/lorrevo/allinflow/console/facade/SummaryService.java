/*
 * Declares an OpenFeign client for the allinflow-console service that runs a summary query or a
 * measure update, each identified by a method string and given a string-keyed parameter map.
 */
package com.lorrevo.allinflow.console.facade;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@FeignClient(value = "allinflow-console", path = "/allinflow-console/",contextId = "SummaryService")
public interface SummaryService {
    /**
     * POSTs the method value as a query parameter and the map as the request body, and returns the
     * result as a list of maps.
     */
    @RequestMapping(value="/client/SummaryService/querySummaryByMapperId",method= RequestMethod.POST)
    @ResponseBody
    List<Map<String, Object>> querySummaryByMapperId(@RequestParam(value="method") String method,
                                                     @RequestBody Map<String, Object> param);

    void updateMeasure(String method, Map<String, Object> param);
}
