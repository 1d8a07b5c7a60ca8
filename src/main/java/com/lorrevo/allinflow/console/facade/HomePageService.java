/*
 * Declares an OpenFeign client for the allinflow-console service that returns dashboard data, as
 * HomePageDTO rows or as lists of key-to-value maps, each call taking a HomePageDTO.
 */
package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.console.facade.dto.HomePageDTO;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(contextId = "HomePageService",path="/allinflow-console/",name="allinflow-console")
public interface HomePageService {

    List<HomePageDTO> queryAll(HomePageDTO homePageDTO);
    List<Map<String, Object>> querySummaryAll(HomePageDTO homePageDTO);
    List<Map<String, Object>> queryPaasSummaryByPage(HomePageDTO homePageDTO);
    List<Map<String, Object>> queryIaasSummary(HomePageDTO homePageDTO);
    /**
     * Only this method carries an explicit mapping: a POST to /client/home/queryWXIndex under the
     * client path, with the DTO sent as the request body.
     */
    @RequestMapping(value = "/client/home/queryWXIndex", method = RequestMethod.POST)
    public List<Map<String, Object>> queryWXIndex(@RequestBody HomePageDTO homePageDTO);
}
