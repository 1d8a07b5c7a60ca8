/*
 * Creates the Git repository for a newly registered application. call() reads the platform-level
 * git.user parameters stored under environment "paas" and trims a trailing slash from the host
 * URL. It then asks the subscription portal service to create the repository at the app's Git URL.
 * It does this only when that URL is set, the app is not of middleware or database category, and
 * the app was not created from an existing Git repository. Errors are only logged, and call()
 * always returns null, so callers get no success or failure information.
 */
package com.lorrevo.allinflow.console.application.service.task;

import com.lorrevo.allinflow.console.types.AppCreateWay;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvParamService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvParamDTO;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsInfoDO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsInfoService;
import com.lorrevo.allinflow.design.console.facade.SSubsInfoPortalService;
import com.lorrevo.allinflow.design.console.types.AppCategory;
import com.lorrevo.framework.beans.core.threadpool.ExecuteRtnInfo;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 初始化应用的Git仓库
 */
public class PaasAppInitTask implements Callable<ExecuteRtnInfo> {

    private static final Logger logger = LoggerFactory.getLogger(PaasAppInitTask.class);

    private PaasAppsInfoDO appInfo;

    public PaasAppInitTask(PaasAppsInfoDO appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public ExecuteRtnInfo call() throws Exception{
        PaasAppsInfoService paasAppsInfoService = SpringContextUtils.getBean(PaasAppsInfoService.class);
        // 获取实例实现
        SSubsInfoPortalService sSubsInfoService = SpringContextUtils.getBean(SSubsInfoPortalService.class);
        PaasEnvParamService paasEnvParamService = SpringContextUtils.getBean(PaasEnvParamService.class);
        // 操作人
        String userId = appInfo.getLoginUserId(); //当前登录用户id
        // If the git.user parameter group is empty, nothing is done and no error is raised.
        try {
                // 获取git配置信息
                PaasEnvParamDTO envParam = new PaasEnvParamDTO();
                envParam.setEnvId("paas");
                envParam.setParamGroup("git.user");
                List<PaasEnvParamDTO> gitParamList = paasEnvParamService.queryList(envParam);
                if(CollectionUtils.isNotEmpty(gitParamList)) {
                    String gitType = getEnvParamByCode("git.type", gitParamList);
                    String gitHostUrl = getEnvParamByCode("git.host.url", gitParamList);
                    String accessToken = getEnvParamByCode("git.open.api.access_token", gitParamList);
                    if(gitHostUrl.endsWith("/")) {
                        gitHostUrl = gitHostUrl.substring(0, gitHostUrl.length() - 1);
                    }
                    String gitUrl = appInfo.getAppGitUrl();
                    // All three conditions must hold before the repository handler is called;
                    // otherwise the method returns without doing anything.
                    if(StringUtils.isNotBlank(gitUrl)
                            && !StringUtils.equalsAny(appInfo.getAppCategory(), AppCategory.Middleware.getCode(), AppCategory.DBApp.getCode())
                            && !StringUtils.equals(appInfo.getAppCreateWay(), AppCreateWay.GitRepoCreate.getCode())
                    ) {
                        logger.info(String.format("当前仓库对接是 %s", gitType));
                        boolean result = true;
                        result = sSubsInfoService.gitlabRepoHandler(gitUrl, userId, gitHostUrl, accessToken, Collections.emptyList(), appInfo.getAppName());
                    }
                }
        }catch (Exception e) {
            // 记录异常
            logger.error("创建SDK仓库异常 "+appInfo.getAppGitUrl()+" " +e.getMessage(),e);
        }
        return null;
    }

    /**
     * Scans the list in order and returns the value of the first parameter whose code equals
     * paramCode exactly. It returns null when the list is empty or no code matches.
     */
    private String getEnvParamByCode(String paramCode, List<PaasEnvParamDTO> paramList) {
        if(CollectionUtils.isNotEmpty(paramList)) {
            for (PaasEnvParamDTO param : paramList) {
                if(param.getParamCode().equals(paramCode)) {
                    return param.getParamValue();
                }
            }
        }
        return null;
    }


}
