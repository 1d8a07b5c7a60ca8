/*
 * Runs an application operations script, such as start or stop, on a remote Linux host over SSH
 * for one batch, and records the deployment's new state when the script succeeds.
 * doReadConfigureFromDB loads the batch log into devLog and reads actionShell from it, and execute
 * needs both, so the configuration read must come first. execute looks up the app, the host and
 * the deploy root. It then calls middleOpsHandler for middleware apps and appOpsHandler for all
 * others. Each handler opens its own SSH session, sends remote output through sshPrinter and
 * closes the session in a finally block.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deliver;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.design.console.types.AppCategory;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatBatchInfoConfigDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasDeployInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEcsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsParam;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDeployInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEcsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvParam;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.sdk.beans.ssh.io.SSHOutputPrinter;
import com.lorrevo.sdk.beans.ssh.utils.RemoteSSHClient;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 应用运维命令通用执行插件
 */
public class OpsRemoteAppOpCommonPlugin extends AbstractPlugin {
    /**
     * Batch log row for the current batch serial number, set in doReadConfigureFromDB; execute
     * reads the app id, batch id and extension JSON from it.
     */
    private BatInstBatch devLog;                             // 发布日志
    private Map<String, Object> extParam;                       // 发布日志中的扩展信息
    private String actionId;                                       // 运维操作编号
    /**
     * Script file name from the batch log's extension parameters; execute passes it to whichever
     * handler runs.
     */
    private String actionShell;                                    // 运维操作脚本名
    /**
     * Environment id taken from the batch log row; appOpsHandler sends this field, not the envId
     * inside the extension JSON, as the script's last argument.
     */
    private String envId;                                          // 环境编号
    /**
     * App record loaded in execute, or one built from batch log fields when none is stored; the
     * handlers read its code, category and template id.
     */
    private PaasAppsInfo appInfo;                        // 应用信息

    /**
     * Writes each remote output line to logger.info and each error line to logger.error, and falls
     * back to the console streams when logger is null.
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
        devLog = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        envId = devLog.getEnvId();
        batBatchInfoConfigDao.queryWithKeys(context.getSzBatchId());
        extParam = batInstBatchDao.getExtParam(devLog);
        // MapUtils.getString returns null for a missing key, so either value can be null here.
        actionId = MapUtils.getString(extParam, "actionId");
        actionShell = MapUtils.getString(extParam, "actionShell");
        return true;
    }

    @Override
    public boolean execute() {

        boolean flag = true;
        Connection conn = null;
        try {
            conn = getPluginConnection();
            PaasEcsInfoDao paasEcsInfoDao = new PaasEcsInfoDao(conn);
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
            PaasAppsParamDao paasAppsParamDao = new PaasAppsParamDao(conn);
            PaasDeployInfoDao paasDeployInfoDao = new PaasDeployInfoDao(conn);
            // When the app id has no stored record, a PaasAppsInfo is built from the batch log's
            // subscription id, app id, code and name, so the handlers still have an app code.
            appInfo = paasAppsInfoDao.queryByAppId(devLog.getAppId());
            if ( null == appInfo ) {
                appInfo = new PaasAppsInfo();
                appInfo.setSubsId( devLog.getSubsId() );
                appInfo.setAppId( devLog.getAppId() );
                appInfo.setAppCode( devLog.getAppCode() );
                appInfo.setAppName( devLog.getAppName() );
            }
            // Optional 'module' parameter; when it is non-blank, appOpsHandler uses it instead of
            // the default start module name.
            PaasAppsParam moduleParam = paasAppsParamDao.queryPaasAppsParamByCode( devLog.getAppId(), "module");
            // Re-parses the batch log's extension JSON into a local map that shadows the field;
            // the host id, deployment id and environment id below come from it.
            Map<String, Object> extParam = JSON.parseObject(devLog.getExtParam(), Map.class);
            String ecsId = MapUtils.getString(extParam, "ecsId");
            MapUtils.getString(extParam, "ecsIp");
            MapUtils.getString(extParam, "ecsName");
            String appDeployId = MapUtils.getString(extParam, "appDeployId");
            // This local envId only selects the deploy_root parameter.
            String envId = MapUtils.getString(extParam, "envId");
            PaasEcsInfo ecsInfo = paasEcsInfoDao.queryByPk(ecsId);
            String bashFile = this.actionShell;
            String appState = "";
            // Chooses the state from the batch id's suffix, ignoring case: "appStop" lowercases to
            // "appstop", ends with "stop" and gives "S"; "appStart" or any other id gives "R".
            if(StringUtils.endsWith(devLog.getBatchId().toLowerCase(), "start") ){
                appState = "R";
            }else if(StringUtils.endsWith(devLog.getBatchId().toLowerCase(), "stop") ){
                appState = "S";
            }else{
                appState = "R";
            }

            PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
            PaasEnvParam deployRoot = paasEnvParamDao.queryByCode("deploy_root", envId);
            // A null deploy_root value becomes "/agent".
            String deployRootDir = getDeployRootDir(deployRoot.getParamValue());

            // Middleware apps run a script already placed under their own directory; every other
            // category goes through appOpsHandler, which uploads the script first if it is
            // missing.
            if( StringUtils.equalsAny(appInfo.getAppCategory(), AppCategory.Middleware.getCode() ) ){
                flag = middleOpsHandler( ecsInfo, deployRootDir, bashFile );
            }else{
                flag = appOpsHandler( ecsInfo, deployRootDir, bashFile, moduleParam);
            }

            // The state is written only after the handler returns true; the record is reloaded by
            // appDeployId and only its app state is set before updating.
            if (flag) {
                PaasDeployInfo deployInfo = new PaasDeployInfo();
                deployInfo.setAppDeployId(appDeployId);
                deployInfo = paasDeployInfoDao.queryByPk(deployInfo);
                deployInfo.setAppState(appState);
                paasDeployInfoDao.updateByPk(deployInfo);
            }
        } catch (Exception e) {
            // Any exception from the lookups, SSH or the update is logged, and execute returns
            // false instead of throwing.
            logger.error("\u5e94\u7528\u8fd0\u7ef4\u547d\u4ee4\u901a\u7528\u6267\u884c\u63d2\u4ef6\u5931\u8d25" + e.getMessage(), e);
            flag = false;
        } finally {
            if (conn != null) {
                closePluginConnection(conn);
            }
        }

        return flag;
    }

    /**
     * Returns the configured root, or "/agent" when it is null; an empty string is returned
     * unchanged.
     */
    private String getDeployRootDir(String deployRootDir) {
        if (deployRootDir == null) {
            deployRootDir = "/agent";
        }
        return deployRootDir;
    }

    private boolean appOpsHandler(PaasEcsInfo ecsInfo, String deployRootDir, String bashFile, PaasAppsParam moduleParam) throws Exception{
        logger.info("\u8fdc\u7a0b\u64cd\u4f5cLinux\u670d\u52a1\u5668 " + ecsInfo.getEcsIp());
        RemoteSSHClient rsc = new RemoteSSHClient(ecsInfo.getEcsIp(),
                ecsInfo.getEcsLoginUser(), ecsInfo.getEcsLoginPwd() );
        try {
        // A failed login throws, so execute's catch turns it into false, and the finally block
        // still closes the client.
        boolean loginFlag = rsc.connect();
        if (!loginFlag) {
            logger.error("\u767b\u9646\u670d\u52a1\u5668\u5931\u8d25");
            throw new RuntimeException("\u767b\u9646\u670d\u52a1\u5668\u5931\u8d25");
        }
        // Remote paths are "/" + deployRootDir, so a root of "opt" maps to /opt; the directory is
        // created only when absent.
        if (!rsc.fileExists("/" + deployRootDir)) {
            rsc.executeCommand("mkdir /" + deployRootDir , sshPrinter );
        }
        //检查是否安装运维脚本, 未安装则自动上传
        if ( !rsc.fileExists( "/" + deployRootDir + "/" + bashFile ) ) {
            String appTemplateId = appInfo.getAppTemplateId();
            // Local script folder TEMPLATE_PATH/<tid>-template/<tid>-script/, so template id tpl
            // gives TEMPLATE_PATH/tpl-template/tpl-script/; the script is uploaded into the deploy
            // root and made executable.
            String localAgentPath = SdEnvUtil.TEMPLATE_PATH + File.separator + appTemplateId + "-template" + File.separator + appTemplateId + "-script" + File.separator;
            rsc.upload(localAgentPath + bashFile,
                    "/" + deployRootDir );
            rsc.executeCommand("chmod 755 /" + deployRootDir + "/" + shellQuote(bashFile), sshPrinter );
        }
        String appCode = SdEnvUtil.wrapperAppCode( appInfo.getAppCode() );
        // The default module argument is the wrapped app code plus "-start"; a non-blank module
        // parameter replaces it, and the middleware check below can replace it with
        // deployRootDir/appCode.
        String startModelName = String.format("%s-%s", appCode, "start" );
        //模块配置默认启动模块的名称需要改变
        if ( moduleParam != null && StringUtils.isNotBlank(moduleParam.getParamValue()) ) {
            startModelName = moduleParam.getParamValue();
        }
        if( StringUtils.equals(AppCategory.Middleware.getCode(), appInfo.getAppCategory() ) ) {
            startModelName = deployRootDir + "/" + appCode;
        }
        logger.info("\u6267\u884c\u547d\u4ee4 " + deployRootDir + String.format("%s  %s %s", bashFile, startModelName, envId));
        // shellQuote keeps each argument one shell word, so root opt, script ops.sh, module
        // app-start and env dev give: cd /opt && bash ./'ops.sh'  'app-start' 'dev'.
        int status = rsc.executeCommand( "cd /" + deployRootDir + String.format(" && bash ./%s  %s %s", shellQuote(bashFile), shellQuote(startModelName), shellQuote(envId)), sshPrinter );
        // Only a status of -1 returns false; any other value, including a nonzero exit code, leads
        // to true.
        if ( status == -1) {
            logger.info("\u6267\u884c\u53d1\u5e03\u547d\u4ee4 /" + deployRootDir + "/" + bashFile + " \u72b6\u6001 " + status);
            return false ;
        }
        } finally {
            rsc.close();
        }
        return true;
    }

    /**
     * Runs the script under deployRootDir/appCode, passing that same directory as its only
     * argument, and returns true only on exit status 0.
     */
    private boolean middleOpsHandler(PaasEcsInfo ecsInfo, String deployRootDir, String bashFile) throws Exception {
        logger.info("\u8fdc\u7a0b\u64cd\u4f5cLinux\u670d\u52a1\u5668 " + ecsInfo.getEcsIp());
        RemoteSSHClient client = new RemoteSSHClient(ecsInfo.getEcsIp(),
                ecsInfo.getEcsLoginUser(), ecsInfo.getEcsLoginPwd());
        try {
        boolean loginFlag = client.connect();
        if (!loginFlag) {
            logger.error("\u767b\u9646\u670d\u52a1\u5668\u5931\u8d25");
            throw new RuntimeException("\u767b\u9646\u670d\u52a1\u5668\u5931\u8d25");
        }
        String appCode = SdEnvUtil.wrapperAppCode( appInfo.getAppCode() );
        // Only the script name is quoted; deployRootDir and appCode go into the command as they
        // are.
        client.executeCommand( String.format("chmod 755 %s/%s/%s", deployRootDir, appCode, shellQuote(bashFile)), sshPrinter );
        logger.info( String.format("\u6267\u884c\u811a\u672c %s/%s/%s %s/%s", deployRootDir, appCode, bashFile,  deployRootDir, appCode));
        int status = client.executeCommand( String.format("bash %s/%s/%s %s/%s", deployRootDir, appCode, shellQuote(bashFile), deployRootDir, appCode), sshPrinter );
        if ( status != 0 ) {
            return false;
        }
        } finally {
            client.close();
        }
        return true;
    }

    /**
     * Wraps a value in single quotes and turns each embedded quote into '\'' (close, escaped
     * quote, reopen), so it's becomes 'it'\''s'; a null value becomes 'null' through
     * String.valueOf.
     */
    private static String shellQuote(String value) {
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }

}
