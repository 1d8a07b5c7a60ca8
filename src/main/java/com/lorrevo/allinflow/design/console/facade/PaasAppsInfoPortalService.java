/*
 * Feign client on allinflow-console for PaasAppsInfoDTO, the same record type that
 * PaasAppsInfoService handles, adding portal-side queries. Each query method takes a
 * PaasAppsInfoDTO as its filter and returns a list of the same type. The delete and the id reset
 * return an int instead.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(contextId = "PaasAppsInfoPortalService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasAppsInfoPortalService extends BaseService<PaasAppsInfoDTO> {
    /**
     * Although the parameter is named preTemplateDTO, it is a PaasAppsInfoDTO used as the delete
     * condition.
     */
    int deleteByCond(PaasAppsInfoDTO preTemplateDTO);

    List<PaasAppsInfoDTO> queryAppsInfoData(PaasAppsInfoDTO projectDefDTO);

    List<PaasAppsInfoDTO> queryAppsInfoDataByPage(PaasAppsInfoDTO paasAppsInfoDTO);

    List<PaasAppsInfoDTO> queryDDspaasAppsInfoDataByPage(PaasAppsInfoDTO paasAppsInfoDTO);

    List<PaasAppsInfoDTO> queryComponentApp(PaasAppsInfoDTO paasAppsInfoDTO);

    List<PaasAppsInfoDTO> queryAppReferenceComponentsByPage(PaasAppsInfoDTO paasAppsInfoDTO);

    List<PaasAppsInfoDTO> queryPlatformComponentAppByPage(PaasAppsInfoDTO paasAppsInfoDTO);

    List<PaasAppsInfoDTO> queryAppByReferencedByPage(PaasAppsInfoDTO paasAppsInfoDTO);
    /**
     * This is the only member that takes bare strings instead of a DTO: the old app id, then the
     * new one.
     */
    int appIdReset(String oldAppId,String newAppId);
    List<PaasAppsInfoDTO> queryReferenceApp(PaasAppsInfoDTO paasAppsInfoDTO);
}
