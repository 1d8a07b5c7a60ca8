/*
 * Query contract for application records that does not extend BaseRepository and works on
 * PaasAppsInfoDO from the design console package, using one DO as the filter for each list query.
 */
package com.lorrevo.allinflow.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsInfoDO;

import java.util.List;

public interface PaasAppsInfoPortalRepository {

    List<PaasAppsInfoDO> queryAppByReferencedByPage(PaasAppsInfoDO paasAppsInfoDO);

    List<PaasAppsInfoDO> queryAppsInfoData(PaasAppsInfoDO paasAppsInfoDO);

    List<PaasAppsInfoDO> queryAppsInfoDataByPage(PaasAppsInfoDO paasAppsInfoDO);

    List<PaasAppsInfoDO> queryDDspaasAppsInfoDataByPage(PaasAppsInfoDO paasAppsInfoDO);

    List<PaasAppsInfoDO> queryComponentApp(PaasAppsInfoDO paasAppsInfoDO);

    List<PaasAppsInfoDO> queryAppReferenceComponentsByPage(PaasAppsInfoDO paasAppsInfoDO);

    List<PaasAppsInfoDO> queryPlatformComponentAppByPage(PaasAppsInfoDO paasAppsInfoDO);

    /**
     * Takes the current appId and the replacement id and returns an int result.
     */
    int appIdReset(String appId, String newAppId);

    List<PaasAppsInfoDO> queryReferenceApp(PaasAppsInfoDO paasAppsInfoDO);
}
