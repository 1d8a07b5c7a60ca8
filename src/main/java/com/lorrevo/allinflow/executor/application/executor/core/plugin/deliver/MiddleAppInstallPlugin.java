/*
 * Installs a middleware application on the batch's server. It uploads local template files and a
 * config file over SSH, runs the uploaded install.sh there, and then records the deployment.
 * doReadConfigureFromDB must run first, because it loads the batch record, application, extra
 * parameters and environment id into fields that execute and its helpers read. execute resolves
 * the deploy root and the target server, copies the files, runs the script and counts exit code 0
 * as success, then inserts or updates the deploy record through updateDeployPath. Any exception is
 * logged and makes the result false, and an opened plugin connection is closed in finally.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deliver;

import com.lorrevo.allinflow.console.types.YesOrNO;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatBatchInfoConfigDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasDeployInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEcsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDeployInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEcsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvParam;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;
import com.lorrevo.allintpaas.sdk.sequence.facade.operation.SeqInstInfoService;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.sdk.beans.ssh.io.SSHOutputPrinter;
import com.lorrevo.sdk.beans.ssh.utils.RemoteSSHClient;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;

public class MiddleAppInstallPlugin extends AbstractPlugin {
    /**
     * Batch record for the current batch serial number; it supplies the app id, the env id and the
     * fallback server id used by getEcsInfo.
     */
    private BatInstBatch opsLog;
    private PaasAppsInfo appInfo = null;
    /**
     * Extra batch parameters read from the batch record; actionId and actionShell are taken from
     * it by key.
     */
    private Map<String, Object> extParam;
    private String actionId;
    private String actionShell;
    private String envId;

    /**
     * Routes remote command output into the plugin logger, and falls back to standard output and
     * standard error when no logger is set.
     */
    protected SSHOutputPrinter sshPrinter = new SSHOutputPrinter() {
        @Override
        public void print(String line) {
            if (logger != null) {
                logger.info(line);
            } else {
                System.out.println(line);
            }
        }

        @Override
        public void printError(String line) {
            if (logger != null) {
                logger.error(line);
            } else {
                System.err.println(line);
            }
        }
    };

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        BatBatchInfoConfigDao batBatchInfoConfigDao = new BatBatchInfoConfigDao(conn);
        // The batch record must exist, because the getBatchId call on the next line reads it
        // directly.
        opsLog = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        batBatchInfoConfigDao.queryWithKeys(opsLog.getBatchId());

        // 查询应用信息
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        // Null if no app matches; in that case getEcsInfo falls back to the server id stored on
        // the batch record.
        appInfo = paasAppsInfoDao.queryByAppId(opsLog.getAppId());
        extParam = batInstBatchDao.getExtParam(opsLog);
        actionId = MapUtils.getString(extParam, "actionId");
        actionShell = MapUtils.getString(extParam, "actionShell");
        // Kept apart from the env id that execute re-reads; this one is used to look up
        // application parameters.
        envId = opsLog.getEnvId();
        return true;
    }

    @Override
    public boolean execute() {
        boolean flag = true;
        Connection conn = null;
        try {
            conn = getPluginConnection();
            PaasEcsInfoDao paasEcsInfoDao = new PaasEcsInfoDao(conn);
            PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
            PaasEnvInfoDao paasEnvInfoDao = new PaasEnvInfoDao(conn);
            BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
            PaasDeployInfoDao paasDeployInfoDao = new PaasDeployInfoDao(conn);
            // 查询环境id
            BatInstBatch batInstBatch = batInstBatchDao.queryByBatchSerialNo(context.getSzBatchSn());
            String currEnvId = batInstBatch.getEnvId();
            paasEnvInfoDao.queryByPk(currEnvId);
            // The deploy_root environment parameter row must exist, since its value is read
            // directly; a null value falls back to a default in getDeployRootDir.
            PaasEnvParam deployRoot = paasEnvParamDao.queryByCode("deploy_root", currEnvId);
            String deployRootDir = getDeployRootDir(deployRoot.getParamValue());

            // 查询应用参数
            PaasAppsParamDao paasAppsParamDao = new PaasAppsParamDao(conn);
            // config.file.name from this map names the file that is later uploaded from the
            // project directory of the app.
            Map<String, Object> appsParam = paasAppsParamDao.queryAppParamMap(appInfo.getAppId(), envId);

            String configFileName = MapUtils.getString(appsParam, "config.file.name");
            MapUtils.getString(appsParam, "config.file.path");
            // 包装应用名称
            String appCode = SdEnvUtil.wrapperAppCode(appInfo.getAppCode());
            // A null server result makes the getEcsIp call below throw, and the outer catch turns
            // that into a false result.
            PaasEcsInfo ecsInfo = getEcsInfo(paasEcsInfoDao);
            String opsPath = SdEnvUtil.getTemplateScriptPath(appInfo);
            if (StringUtils.isBlank(opsPath)) {
                logger.error("无法获取运维模板所在目录，请检查运维模板仓库配置");
                throw new RuntimeException("无法获取运维模板所在目录，请检查运维模板仓库配置");
            }
            String installPath = opsPath + File.separator;
            if (!new File(installPath).exists()) {
                logger.error("中间件应用安装包不存在");
                throw new RuntimeException("中间件应用安装包不存在 " + installPath);
            }
            logger.info("登陆服务器 " + ecsInfo.getEcsIp());
            
            RemoteSSHClient client = new RemoteSSHClient(ecsInfo.getEcsIp(), ecsInfo.getEcsLoginUser(), ecsInfo.getEcsLoginPwd());
            // The inner try makes sure the SSH session is closed when login fails or an upload
            // throws, before the outer catch runs.
            try {
            boolean loginFlag = client.connect();
            if (!loginFlag) {
                logger.error("登陆服务器失败");
                throw new RuntimeException("登陆服务器失败");
            }
            // Creates the per-app target directory only when absent, for example /agent/W for root
            // /agent and wrapped code W, so the uploads have a destination.
            if (!client.fileExists(deployRootDir + "/" + appCode)) {
                client.executeCommand("mkdir -p " + deployRootDir + "/" + appCode, sshPrinter);
            }
            File dir = new File(installPath);
            if (dir.exists()) {
                // Only regular files are copied; subdirectories of the template directory are
                // skipped.
                File[] files = dir.listFiles();
                for (File file : files) {
                    if (file.isFile()) {
                        client.upload(file.getAbsolutePath(), deployRootDir + "/" + appCode);
                    }
                }

                // 额外上传模板对应的 -medium 目录下的文件
                String localMediumPath = SdEnvUtil.TEMPLATE_PATH + File.separator + appInfo.getAppTemplateId() + "-medium";
                dir = new File(localMediumPath);
                files = dir.listFiles();
                // A missing medium directory yields null from listFiles; the empty array means
                // nothing is uploaded instead of a NullPointerException.
                if (files == null) {
                    files = new File[0];
                }
                for (File file : files) {
                    if (file.isFile()) {
                        client.upload(file.getAbsolutePath(), deployRootDir + "/" + appCode);
                    }
                }
                // 上传配置文件
                String filePath = SdEnvUtil.PROJECT_PATH + File.separator + appInfo.getAppCode() + File.separator + configFileName;
                File configFile = new File(filePath);
                // The config file is optional; when it is absent the install still goes ahead.
                if (configFile.exists()) {
                    client.upload(configFile.getAbsolutePath(), deployRootDir + "/" + appCode);
                }
                // 赋予脚本执行权限
                client.executeCommand(String.format("chmod 777 %s/%s/install.sh", deployRootDir, appCode), sshPrinter);
                logger.info(String.format("执行脚本 %s/%s/install.sh %s/%s", deployRootDir, appCode, deployRootDir, appCode));
                // 执行安装脚本
                flag = client.executeCommand(String.format("bash %s/%s/install.sh %s/%s", deployRootDir, appCode, deployRootDir, appCode), sshPrinter) == 0;
            } else {
                logger.error("中间件应用安装包不存在");
                flag = false;
            }
            } finally {
                client.close();
            }
            // 更新deploy信息
            if (conn.isClosed()) {
                this.closePluginConnection(conn);
                conn = this.getPluginConnection();
                paasDeployInfoDao = new PaasDeployInfoDao(conn);
            }
            // Runs after the install whether or not the script exited with 0, as long as nothing
            // threw; the recorded path is the per-app target directory.
            updateDeployPath(currEnvId, appInfo, ecsInfo, "", deployRootDir + "/" + appCode, null, paasDeployInfoDao);
        } catch (Exception e) {
            logger.error("安装中间件应用安装包到服务器失败" + e.getMessage(), e);
            flag = false;
        } finally {
            if (conn != null) {
                this.closePluginConnection(conn);
            }
        }
        return flag;
    }
    /**
     * Returns the given root, or /agent when it is null; an empty string is returned unchanged.
     */
    private String getDeployRootDir(String deployRootDir) {
        if (deployRootDir == null)
            deployRootDir = "/agent";
        return deployRootDir;
    }


    /**
     * With a loaded app, looks up servers by subscription, app and batch env id and returns the
     * first one, or null if none match; without an app, loads the server whose id is on the batch
     * record.
     */
    private PaasEcsInfo getEcsInfo(PaasEcsInfoDao paasEcsInfoDao) throws Exception {
        if (appInfo != null) {
            PaasEcsInfo ecsParam = new PaasEcsInfo();
            ecsParam.setSubsId(appInfo.getSubsId());
            ecsParam.setAppId(appInfo.getAppId());
            ecsParam.setEnvId(opsLog.getEnvId());
            List<PaasEcsInfo> ecsList = paasEcsInfoDao.queryPaasEcsInfoWithAppDu(ecsParam);
            return CollectionUtils.isEmpty(ecsList) ? null : ecsList.get(0);
        } else {
            return paasEcsInfoDao.queryByPk(opsLog.getEcsId());
        }
    }

    /**
     * Writes the deployment row for this app and env. An existing row is updated by primary key;
     * otherwise a new row takes an id from the PAAS-INST-ID sequence scoped to the app's
     * subscription and is inserted. Fields are copied from the app and the server, and each call
     * stamps order 0, state R and operator admin.
     */
    private void updateDeployPath(String envId, PaasAppsInfo appInfo, PaasEcsInfo ecs, String startModelName, String deployPath, PaasEnvParam loggingFile, PaasDeployInfoDao paasDeployInfoDao) throws Exception {
        boolean flag = true;
        PaasDeployInfo deployInfo = paasDeployInfoDao.queryByAppId(appInfo.getAppId(), envId);
        if (deployInfo == null) {
            deployInfo = new PaasDeployInfo();
            flag = false;
            SeqInstInfoService seqService = (SeqInstInfoService) SpringContextUtils.getBean(SeqInstInfoService.class);
            deployInfo.setAppDeployId(seqService.nextSequence("PAAS-INST-ID", appInfo.getSubsId()));
        }
        deployInfo.setSubsId(appInfo.getSubsId());
        deployInfo.setAppId(appInfo.getAppId());
        deployInfo.setAppName(appInfo.getAppCode());
        deployInfo.setAppCnname(appInfo.getAppName());
        deployInfo.setAppVersion(appInfo.getAppVersion());
        deployInfo.setAppType(appInfo.getAppType());
        SdEnvUtil.wrapperAppCode(this.appInfo.getAppCode());
        deployInfo.setAppDeployPath(deployPath);
        deployInfo.setEnvId(envId);
        deployInfo.setAppOrder(0);
        deployInfo.setEcsId(ecs.getEcsId());
        deployInfo.setEcsIp(ecs.getEcsIp());
        deployInfo.setEcsName(ecs.getEcsName());
        deployInfo.setEcsRegion(ecs.getEcsRegionId());
        // The app port stored on the deployment is the server's port value.
        deployInfo.setAppPort(ecs.getEcsPort());
        deployInfo.setAppState("R");
        deployInfo.setOperUserid("admin");
        deployInfo.setOperTime(CurrentDateUtil.getTodayDateEx2());
        if (flag) {
            paasDeployInfoDao.updateByPk(deployInfo);
        } else {
            paasDeployInfoDao.insertPaasDeployInfo(deployInfo);
        }
        if (StringUtils.equals(appInfo.getLinkedSaas(), YesOrNO.YES.getCode())) {
        }
    }
}
