/*
 * Feign client on allinflow-console for PaasAppsInfoDTO records. It layers filtered, grouped,
 * paged and aggregate queries and two targeted updates over the BaseService operations. Only the
 * app id sequence lookup carries an explicit mapping, and it sends plain request parameters
 * instead of a DTO body.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDBDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@FeignClient(contextId = "PaasAppsInfoService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasAppsInfoService extends BaseService<PaasAppsInfoDTO> {
    List<PaasAppsInfoDTO> queryAllByFiltrate(PaasAppsInfoDTO paasAppsInfoDTO);

    List<PaasAppsInfoDTO> queryAppCountByAppCategory(PaasAppsInfoDTO paasAppsInfoDTO);

    List<PaasAppsInfoDTO> queryMarketPopPageData(PaasAppsInfoDTO paasAppsInfoDTO);

    /**
     * Returns an int from the remote side. The DTO carries both the key and the new template id
     * value.
     */
    int updateAppTemplateIdByPk(PaasAppsInfoDTO paasAppsInfoDTO);

    int updateBySubsCode(PaasAppsInfoDTO paasAppsInfoDTO);

    /**
     * Returns a single DTO rather than a list.
     */
    PaasAppsInfoDTO querySysCodeAppOrder(PaasAppsInfoDTO paasAppsInfoDTO);

    List<PaasAppsInfoDTO> queryAllGroupByPage(PaasAppsInfoDTO paasAppsInfoDTO);

    /**
     * Sent as a GET request, with subsId and prefix as query parameters under exactly those names.
     * The response is read back as a single String.
     */
    @RequestMapping(value = "/client/PaasAppsInfoService/queryAppIdSeqWithPrefix", method = RequestMethod.GET)
    @ResponseBody
    String queryAppIdSeqWithPrefix(@RequestParam("subsId") String subsId, @RequestParam("prefix") String prefix);

    List<PaasAppsInfoDTO> queryNotZAppListByPage(PaasAppsInfoDTO paasAppsInfoDTO);

    /**
     * Unlike the other queries here, this one uses PaasAppsInfoDBDTO for both the filter and the
     * result elements.
     */
    List<PaasAppsInfoDBDTO> queryDbAppListByPage(PaasAppsInfoDBDTO paasAppsInfoDBDTO);
}
