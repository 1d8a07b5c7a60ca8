/*
 * Deploys one application's generated configuration file to a remote server over SSH and then
 * records the deployment in the database. doReadConfigureFromDB must run before execute, because
 * it fills the fields that execute reads: the batch instance, the application and the environment
 * id. execute reads the configuration file name and path for the application and environment, and
 * resolves the remote deploy root. It then picks a server, uploads the local file and the
 * template's deployConfig.sh, and runs that script. Last, it inserts or updates the deployment
 * record. Any exception makes execute return false.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deliver;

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
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvParam;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfoDao;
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
import org.apache.commons.lang3.StringUtils;

public class MiddleAppConfigFileDeployPlugin extends AbstractPlugin {


    /**
     * Batch instance row for the current batch serial number; getEcsInfo reads its env id and ecs
     * id.
     */
    private BatInstBatch opsLog;

    private PaasAppsInfo appInfo = null;

    protected SSubsInfo sSubsInfo = null;

    protected PaasEnvInfo envInfo = null;
    /**
     * Extension parameters of the batch instance, from which actionId and actionShell are read.
     */
    private Map<String, Object> extParam;
    private String actionId;
    private String actionShell;
    /**
     * Environment of the batch instance, used as the key for the application parameters and the
     * deployment record.
     */
    private String envId;

    /**
     * Sends each line of remote command output to the plugin logger, and falls back to stdout or
     * stderr while the logger is null.
     */
    protected SSHOutputPrinter sshPrinter = new SSHOutputPrinter(){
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
    /**
     * Expects the batch serial number to resolve to a batch row whose app exists; if either lookup
     * returns null, the getter calls that follow throw.
     */
    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // 从数据库获取配置信息
        String batchSerialNo = context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
        PaasEnvInfoDao paasEnvInfoDao = new PaasEnvInfoDao(conn);
        BatBatchInfoConfigDao batBatchInfoConfigDao = new BatBatchInfoConfigDao(conn);

        //查询作业流水实例信息
        opsLog = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        batBatchInfoConfigDao.queryWithKeys(opsLog.getBatchId());

        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        appInfo = paasAppsInfoDao.queryByAppId(opsLog.getAppId());

        sSubsInfo = sSubsInfoDao.querySSubsInfoWithKeys(appInfo.getSubsId());

        extParam = batInstBatchDao.getExtParam(opsLog);
        actionId = MapUtils.getString(extParam, "actionId");
        actionShell = MapUtils.getString(extParam, "actionShell");
        envId = opsLog.getEnvId();

        //查询环境信息
        final String currEnvId = opsLog.getEnvId();
        envInfo = paasEnvInfoDao.queryByPk(currEnvId);

        return true;
    }

    @Override
    public boolean execute() {
        boolean flag = true;

        Connection conn = null;
        try {
            conn = getPluginConnection();

            PaasAppsParamDao paasAppsParamDao = new PaasAppsParamDao(conn);
            // Parameters of this app in this env; they must hold config.file.name and
            // config.file.path.
            Map<String, Object> appsParam = paasAppsParamDao.queryAppParamMap(appInfo.getAppId(), envId);

            String configFileName = MapUtils.getString(appsParam, "config.file.name");
            String configFilePath = MapUtils.getString(appsParam, "config.file.path");

            // The wrapped code names the remote directory, while the local path below uses the raw
            // app code.
            String appCode = SdEnvUtil.wrapperAppCode(appInfo.getAppCode());

            // Local source file in the project directory for the app, the same directory the
            // generation plugin writes into.
            String filePath = SdEnvUtil.PROJECT_PATH + File.separator + appInfo.getAppCode() + File.separator + configFileName;

            PaasEcsInfoDao paasEcsInfoDao = new PaasEcsInfoDao(conn);
            PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
            PaasEnvInfoDao paasEnvInfoDao = new PaasEnvInfoDao(conn);
            BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        // 从数据库获取配置信息
            String batchSerialNo = context.getSzBatchSn();
            // The batch row is re-read on this connection to get the env id used for the
            // deploy_root lookup.
            BatInstBatch batInstBatch = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
            final String currEnvId = batInstBatch.getEnvId();


            paasEnvInfoDao.queryByPk(currEnvId);

            // If no deploy_root row exists, getParamValue throws and execute returns false; a null
            // value falls back to /agent.
            PaasEnvParam deployRoot = paasEnvParamDao.queryByCode("deploy_root", currEnvId);
            String deployRootDir = getDeployRootDir(deployRoot.getParamValue());

            // May be null when no server matches, in which case the next line throws and execute
            // returns false.
            PaasEcsInfo ecsInfo = getEcsInfo(paasEcsInfoDao);

            logger.info("登陆服务器 " + ecsInfo.getEcsIp());
            RemoteSSHClient client = new RemoteSSHClient(ecsInfo.getEcsIp(),
                    ecsInfo.getEcsLoginUser(),
                    ecsInfo.getEcsLoginPwd());
            try {
            // A failed login throws; the finally block still closes the client and the outer catch
            // turns the failure into false.
            boolean loginFlag = client.connect();
            if(!loginFlag) {
                logger.error("登陆服务器失败");
                throw new RuntimeException("登陆服务器失败");
            }
            // 相对路径时拼接到部署根目录下
            String remoteConfigPath = configFilePath;
            // A relative path goes under the app directory: with root /agent, app code X and path
            // conf, the result is /agent/X/conf.
            if(!StringUtils.startsWith(remoteConfigPath, "/")) {
                remoteConfigPath = deployRootDir + "/" + appCode + "/" + configFilePath;
            }

            logger.info("配置文件部署路径 " + remoteConfigPath + "/" + configFileName);

            // mkdir -p also creates missing parent directories, and the path is quoted so that
            // spaces survive the shell.
            if(!client.fileExists(remoteConfigPath)){
                client.executeCommand("mkdir -p " + shellQuote(remoteConfigPath), sshPrinter);
            }

            File configFile = new File(filePath);
            // A missing local file aborts the run before the script is uploaded or run.
            if(configFile.exists()) {
                client.upload(configFile.getAbsolutePath(), remoteConfigPath);
            } else {
                logger.error("配置文件不存在 " + filePath);
                throw new RuntimeException("配置文件不存在 " + filePath);
            }

            //获取模板配置信息
            String opsPath = getTemplatePath(conn);
            String deployConfigShell = opsPath + File.separator + "deployConfig.sh";
            File deployConfigFile = new File(deployConfigShell);
            // A missing script is only logged here, and control goes on to the upload below.
            if(!deployConfigFile.exists()) {
                logger.error("deployConfig不存在， 配置无法生效");
            }

            // The script goes into the app directory, where the chmod and bash commands below
            // expect it.
            client.upload(deployConfigFile.getAbsolutePath(), deployRootDir + "/" + appCode + "/");

            client.executeCommand(String.format("chmod 777 %s", shellQuote(deployRootDir + "/" + appCode + "/deployConfig.sh")), sshPrinter);

            // The script gets the app directory as its one argument.
            client.executeCommand(String.format("bash %s %s", shellQuote(deployRootDir + "/" + appCode + "/deployConfig.sh"), shellQuote(deployRootDir + "/" + appCode)), sshPrinter);
            } finally {
                client.close();
            }

            // If the connection closed during the SSH work, it is released and a fresh one is
            // taken before the deployment record is written.
            if(conn.isClosed()) {
                try{
                    closePluginConnection(conn);
                } catch (Exception e) {
                    logger.error("数据库连接关闭异常" + e.getMessage());
                }
                conn = getPluginConnection();
            }
            PaasDeployInfoDao paasDeployInfoDao = new PaasDeployInfoDao(conn);
            // The path recorded is the app directory under the deploy root, not the configuration
            // directory.
            updateDeployPath(envId, appInfo, ecsInfo, deployRootDir + "/" + appCode, paasDeployInfoDao);

        } catch (Exception e) {
            // Every failure, SSH and database errors included, ends here, so the result is false
            // and the connection is closed in finally.
            logger.error("生成中间件应用配置文件" + e.getMessage(), e);
            flag = false;
        } finally {
            if(conn != null) {
                closePluginConnection(conn);
            }
        }
        return flag;
    }

    /**
     * Wraps the value in single quotes and turns each embedded quote into '\'' so that it reaches
     * the shell literally; for example, it's becomes 'it'\''s'.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    /**
     * Only null is replaced with /agent; an empty string is returned as it is.
     */
    private String getDeployRootDir(String deployRootDir) {
        if (deployRootDir == null) {
            deployRootDir = "/agent";
        }
        return deployRootDir;
    }

    /**
     * With an app loaded, returns the first server that matches the app's subsystem, the app and
     * the env, or null if none match; otherwise looks the server up by the batch row's ecs id.
     */
    private PaasEcsInfo getEcsInfo(PaasEcsInfoDao paasEcsInfoDao) throws Exception {
        if(appInfo != null) {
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

    //获取模板脚本路径
    private String getTemplatePath(Connection conn) {
        //获取模板配置信息
        String srcFilePath = SdEnvUtil.TEMPLATE_PATH + File.separator +
                appInfo.getAppTemplateId() + "-template" + File.separator + appInfo.getAppTemplateId() + "-script";


        // For template id t1 this gives TEMPLATE_PATH/t1-template/t1-script.
        return srcFilePath;
    }

    //更新或新增应用部署信息
    public void updateDeployPath(String envId, PaasAppsInfo appInfo, PaasEcsInfo ecs, String deployPath, PaasDeployInfoDao paasDeployInfoDao) throws Exception {
        // True means an existing record for this app and env is updated; false means a new record
        // is inserted, with its id taken from the PAAS-INST-ID sequence for the app's subsystem.
        boolean flag = true;

        PaasDeployInfo deployInfo = paasDeployInfoDao.queryByAppId(appInfo.getAppId(), envId);
        if(deployInfo == null) {
            deployInfo = new PaasDeployInfo();
            flag = false;
            SeqInstInfoService seqService = SpringContextUtils.getBean(SeqInstInfoService.class);
            deployInfo.setAppDeployId(seqService.nextSequence("PAAS-INST-ID", appInfo.getSubsId()));
        }

        // The app and server fields are overwritten on every run, both for a new record and for an
        // existing one.
        deployInfo.setSubsId(appInfo.getSubsId());
        deployInfo.setAppId(appInfo.getAppId());
        deployInfo.setAppName(appInfo.getAppCode());
        deployInfo.setAppCnname(appInfo.getAppName());
        deployInfo.setAppVersion(appInfo.getAppVersion());
        deployInfo.setAppType(appInfo.getAppType());

        SdEnvUtil.wrapperAppCode(this.appInfo.getAppCode());
        deployInfo.setAppDeployPath(deployPath);
        deployInfo.setEnvId(envId);
        // Order, state and operator are fixed values, set the same way on every write.
        deployInfo.setAppOrder(0);
        deployInfo.setEcsId(ecs.getEcsId());
        deployInfo.setEcsIp(ecs.getEcsIp());
        deployInfo.setEcsName(ecs.getEcsName());
        deployInfo.setEcsRegion(ecs.getEcsRegionId());
        deployInfo.setAppPort(ecs.getEcsPort());
        deployInfo.setAppState("R");
        deployInfo.setOperUserid("admin");
        deployInfo.setOperTime(CurrentDateUtil.getTodayDateEx2());
        // Updates by primary key, which is the existing record's appDeployId.
        if(flag) {
            paasDeployInfoDao.updateByPk(deployInfo);
        } else {
            paasDeployInfoDao.insertPaasDeployInfo(deployInfo);
        }
    }

}
