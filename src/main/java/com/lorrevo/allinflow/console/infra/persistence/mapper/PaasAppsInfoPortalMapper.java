/*
 * MyBatis mapper for the app-info portal: every query takes a PaasAppsInfoPO and returns
 * PaasAppsInfoPO rows, while appIdReset takes two app id strings and returns an int.
 */
package com.lorrevo.allinflow.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsInfoPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PaasAppsInfoPortalMapper {

    List<PaasAppsInfoPO> queryAppByReferencedByPage(PaasAppsInfoPO paasAppsInfoPO);

    List<PaasAppsInfoPO> queryAppsInfoData(PaasAppsInfoPO paasAppsInfoPO);

    List<PaasAppsInfoPO> queryAppsInfoDataByPage(PaasAppsInfoPO paasAppsInfoPO);

    List<PaasAppsInfoPO> queryDDspaasAppsInfoDataByPage(PaasAppsInfoPO paasAppsInfoPO);

    List<PaasAppsInfoPO> queryComponentApp(PaasAppsInfoPO paasAppsInfoPO);

    List<PaasAppsInfoPO> queryAppReferenceComponentsByPage(PaasAppsInfoPO paasAppsInfoPO);

    List<PaasAppsInfoPO> queryPlatformComponentAppByPage(PaasAppsInfoPO paasAppsInfoPO);

    int appIdReset(@Param("appId") String appId, @Param("newAppId") String newAppId);

    List<PaasAppsInfoPO> queryReferenceApp(PaasAppsInfoPO paasAppsInfoPO);
}
