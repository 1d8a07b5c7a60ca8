/*
 * Allocates deployment records for an application across the ECS servers assigned to it in the
 * batch's environment. doReadConfigureFromDB loads the app from the batch serial number, and
 * execute requires it. execute finds the servers and, when there are none, fails without changing
 * data. Otherwise it deletes the app's existing deployment rows and gives a port to each server
 * that lacks one, saving it back to the server row. It then inserts one new deployment row per
 * server, using an id from the sequence service.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasDeployInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEcsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDeployInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEcsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvParam;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;
import com.lorrevo.allintpaas.sdk.sequence.facade.operation.SeqInstInfoService;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class AppServerAllotPlugin extends AbstractPlugin {
    /**
     * Set only in doReadConfigureFromDB; execute reads it throughout and fails through its catch
     * if it is null.
     */
    private PaasAppsInfo appInfo = null;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = this.context.getSzBatchSn();
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        this.appInfo = paasAppsInfoDao.queryByBatchSerialNo(batchSerialNo);
        return true;
    }

    @Override
    public boolean execute() {
        boolean flag = true;
        Connection conn = null;
        logger.info("调用应用部署服务器分配插件...");
        try {
            conn = getPluginConnection();
            BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
            BatInstBatch batInstBatch = batInstBatchDao.queryByBatchSerialNo(this.context.getSzBatchSn());
            // The batch's environment id scopes both the ECS query and the logging_path lookup.
            String currEnvId = batInstBatch.getEnvId();

            PaasDeployInfoDao paasDeployInfoDao = new PaasDeployInfoDao(conn);
            Integer port = null;
            PaasEcsInfoDao paasEcsInfoDao = new PaasEcsInfoDao(conn);
            PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
            PaasEcsInfo ecsParam = new PaasEcsInfo();
            ecsParam.setSubsId(this.appInfo.getSubsId());
            ecsParam.setAppId(this.appInfo.getAppId());
            ecsParam.setEnvId(currEnvId);
            // The ECS query is also restricted to this fixed deploy-unit id, so servers with other
            // values are ignored.
            ecsParam.setPaasDuId("D000001");
            List<PaasEcsInfo> ecsList = paasEcsInfoDao.queryPaasEcsInfo(ecsParam);
            if(CollectionUtils.isNotEmpty(ecsList)){
                // Fetched from the Spring context once and reused for every deployment id in the
                // loop below.
                SeqInstInfoService seqService = (SeqInstInfoService) SpringContextUtils.getBean(SeqInstInfoService.class);

                // 应用部署之前先删除该部署的应用旧数据
                paasDeployInfoDao.deleteByAppId( this.appInfo.getAppId() );

                // Underscores and hyphens in the app code both become hyphens. Example:
                // logging_path /logs/ and code my_app give /logs/my-app. Without the parameter the
                // path is only the converted code.
                String logingPath = getLoggingPath( currEnvId, paasEnvParamDao );
                logingPath = logingPath + this.appInfo.getAppCode().replaceAll("_|-", "-");

                for(PaasEcsInfo ecs : ecsList){
                    // A blank port is replaced by the highest port already deployed on that IP
                    // plus one, with values of 100 or less raised to 8080 first. Example: max 50
                    // gives 8081, and max 9005 gives 9006. The result is written back so later
                    // runs reuse it.
                    if(StringUtils.isBlank(ecs.getEcsPort())) {
                        PaasDeployInfo param = new PaasDeployInfo();
                        param.setEcsIp(ecs.getEcsIp());
                        port = paasDeployInfoDao.queryMaxAppPort(param);
                        if(port <= 100){
                            port = 8080;
                        }
                        port = port + 1;
                        ecs.setEcsPort(String.valueOf(port));
                        paasEcsInfoDao.updateByPk(ecs);
                    }

                    // Each new row gets fixed values: version 0.0.1, state 3, operator admin and
                    // order 0. The port comes from the possibly updated ECS row.
                    PaasDeployInfo adiv = new PaasDeployInfo();
                    adiv.setAppDeployId(seqService.nextSequence("PAAS-INST-ID", this.appInfo.getSubsId()));
                    adiv.setSubsId(this.appInfo.getSubsId());
                    adiv.setAppId(this.appInfo.getAppId());
                    adiv.setAppName(this.appInfo.getAppCode());
                    adiv.setAppCnname(this.appInfo.getAppName());
                    adiv.setAppVersion("0.0.1");
                    adiv.setAppType(this.appInfo.getAppType());
                    adiv.setAppLogPath(logingPath);
                    adiv.setEnvId(currEnvId);
                    adiv.setAppOrder(0);
                    adiv.setEcsId(ecs.getEcsId());
                    adiv.setEcsIp(ecs.getEcsIp());
                    adiv.setEcsName(ecs.getEcsName());
                    adiv.setEcsRegion(ecs.getEcsRegionId());
                    adiv.setAppPort(ecs.getEcsPort());
                    adiv.setAppState("3");
                    adiv.setOperUserid("admin");
                    adiv.setOperTime(CurrentDateUtil.getTodayDateEx2());
                    paasDeployInfoDao.insertPaasDeployInfo(adiv);
                }
            }else{
                // This branch is reached before the delete, so existing deployment rows stay
                // untouched.
                logger.error("该应用未分配应用服务器 " + this.appInfo.getAppCode()+ "-" + this.appInfo.getAppName() );
                flag = false;
            }
        } catch (Exception e) {
            logger.error("应用部署服务器分配插件执行异常", e);
            flag = false;
        } finally {
            if (null != conn)
                closePluginConnection(conn);
        }
        return flag;
    }

    /**
     * Queries deployment rows by app id and deletes them by the app ids collected from the result.
     * It returns the first row's port as an integer, or -1 when nothing matched. A non-numeric
     * port throws NumberFormatException.
     */
    private Integer checkAndDelPaasDeployInfo(String appId, PaasDeployInfoDao paasDeployInfoDao) throws SQLException {
        logger.info("根据应用标识: " + appId + "，查询应用部署信息开始...");
        PaasDeployInfo paasDeployInfoVO = new PaasDeployInfo();
        paasDeployInfoVO.setAppId(appId);
        List<PaasDeployInfo> result = paasDeployInfoDao.queryAllByCondition(paasDeployInfoVO);
        if (Objects.nonNull( result ) && !result.isEmpty()) {
            List<String> appIdList = result.stream().map(PaasDeployInfo::getAppId).collect(Collectors.toList());
            int num = paasDeployInfoDao.batchDeleteByAppIds(appIdList);
            logger.info("删除的应用部署信息为：" + num);
            return Integer.valueOf(result.get(0).getAppPort());
        } else {
            logger.info("根据应用标识: " + appId + "，查询应用部署信息结束，结果为空.");
        }
        return -1;
    }

    /**
     * Returns the value of the first logging_path parameter for the environment, or the empty
     * string when there is none.
     */
    private String getLoggingPath(String envId, PaasEnvParamDao paasEnvParamDao){
        PaasEnvParam paasEnvParam = new PaasEnvParam();
        paasEnvParam.setEnvId(envId);
        paasEnvParam.setParamCode("logging_path");
        List<PaasEnvParam> envList = paasEnvParamDao.queryPaasEnvParamList(paasEnvParam);
        if(CollectionUtils.isNotEmpty(envList)){
            String loggingPath = envList.get(0).getParamValue();
            return loggingPath;
        }
        return "";

    }

}
