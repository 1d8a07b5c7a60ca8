/*
 * Deploys a locally built Spring Boot jar to each server of an application in the batch's
 * environment and records the deployment. doReadConfigureFromDB loads appInfo from the batch
 * serial number, and execute then reads the module and JVM parameters and the environment's
 * logging and deploy-root settings. For each server it connects over SSH, makes sure the deploy
 * root and startJarApp.sh exist, finds the jar, uploads it, runs the script with quoted arguments
 * and writes a deployment record. After all servers it marks the app as DPL and raises the last
 * part of its version. Any failed step returns false at once, so later servers are not deployed.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy;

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
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;
import com.lorrevo.allintpaas.sdk.sequence.facade.operation.SeqInstInfoService;
import com.lorrevo.framework.beans.core.util.KeyUtil;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.sdk.beans.ssh.io.SSHOutputPrinter;
import com.lorrevo.sdk.beans.ssh.utils.RemoteSSHClient;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 发布spring boot类型的应用，发布方式：
 * 1. 本地获取jar包
 * 2. 上传jar
 * 3. 调用startJarApp.sh脚本，进行启动和重启
 */
public class AppJarDeployPlugin extends AbstractPlugin {

    /**
     * Filled by doReadConfigureFromDB; execute uses it without a null check, so configuration must
     * be read first.
     */
    private PaasAppsInfo appInfo = null;

    /**
     * Sends remote command output to the plugin logger, falling back to stdout or stderr when no
     * logger is set.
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
        // 获取上下文的批次流水号
        String batchSerialNo = context.getSzBatchSn();
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        appInfo = paasAppsInfoDao.queryByBatchSerialNo(batchSerialNo);
        return true;
    }

    @Override
    public boolean execute() {

        logger.info("部署JAR应用服务器，部署应用:" + appInfo.getAppCode());
        Connection conn = null;
        try {
            conn = getPluginConnection();
            // 1 获取发布目录，根据环境定义好发布的目录
            BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
            BatInstBatch batInstBatch = batInstBatchDao.queryByBatchSerialNo(context.getSzBatchSn());
            String currEnvId = batInstBatch.getEnvId();
            PaasDeployInfoDao paasDeployInfoDao = new PaasDeployInfoDao(conn);
            PaasEcsInfoDao paasEcsInfoDao = new PaasEcsInfoDao(conn);
            PaasEcsInfo ecsParam = new PaasEcsInfo();
            PaasAppsParamDao paasAppsParamDao = new PaasAppsParamDao(conn);
            PaasAppsParam moduleParam = paasAppsParamDao.queryPaasAppsParamByCode(appInfo.getAppId(),
                    "module");
            PaasAppsParam jvmOpsParam = paasAppsParamDao.queryPaasAppsParamByCode(appInfo.getAppId(),
                    "jvm");
            // Fallback JVM options, used when the app has no jvm parameter or its value is blank.
            String jvmOps = "-Xms128M -Xmx1024M -XX:PermSize=2048m -XX:MaxPermSize=2048m";
            if (jvmOpsParam != null && StringUtils.isNotBlank(jvmOpsParam.getParamValue())) {
                jvmOps = jvmOpsParam.getParamValue();
            }

            // 获取日志参数
            PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
            PaasEnvParam loggingFile = paasEnvParamDao.queryByCode("logging_path", currEnvId);
            // Without a logging_path setting for the environment, a default path is used; it ends
            // with a slash because the app code is appended directly when the record is written.
            if (loggingFile == null) {
                loggingFile = new PaasEnvParam();
                loggingFile.setParamCode("logging_path");
                loggingFile.setEnvId(currEnvId);
                loggingFile.setParamValue("/var/tmp/logs/");
            }
            PaasEnvParam deployRoot = paasEnvParamDao.queryByCode("deploy_root", currEnvId);
            // deploy_root has no default; the environment must define it.
            String deployRootDir = deployRoot.getParamValue();
            ecsParam.setSubsId(appInfo.getSubsId());
            ecsParam.setAppId(appInfo.getAppId());
            ecsParam.setEnvId(currEnvId);
            List<PaasEcsInfo> ecsList = paasEcsInfoDao.queryPaasEcsInfo(ecsParam);
            for (PaasEcsInfo paasEcsInfo : ecsList) {
                logger.info(String.format("开始部署应用%s到服务器%s,端口%s", paasEcsInfo.getAppName() , paasEcsInfo.getEcsIp(), paasEcsInfo.getEcsPort()));
                RemoteSSHClient sshClient = new RemoteSSHClient(paasEcsInfo.getEcsIp(), paasEcsInfo.getEcsLoginUser(), paasEcsInfo.getEcsLoginPwd());
                try {
                // A failed login aborts the whole run with false, leaving the remaining servers
                // undeployed.
                boolean loginFlag = sshClient.connect();
                if (!loginFlag) {
                    logger.error("登陆服务器失败");
                    return loginFlag;
                }
                String opsPath = SdEnvUtil.getTemplateScriptPath(appInfo);
                if (StringUtils.isBlank(opsPath)) {
                    logger.error("无法获取运维模板所在目录，请检查运维模板仓库配置");
                    return false;
                }

                // Base path for the local template files; startJarApp.sh is uploaded from here.
                String localAgentPath = opsPath + File.separator;

                // A missing deploy root is created, and the start script is uploaded and made
                // executable.
                if (!sshClient.fileExists(deployRootDir)) {
                    // 2.1 创建base目录和拷贝启动脚本到目标目录
                    sshClient.executeCommand("mkdir -p " + shellQuote(deployRootDir), sshPrinter);
                    sshClient.upload(localAgentPath + "startJarApp.sh", deployRootDir);
                    sshClient.executeCommand("chmod 777 " + shellQuote(deployRootDir + "/startJarApp.sh"), sshPrinter);
                }
                // Covers a deploy root that already existed without the script; after the previous
                // block has run this check finds the script and does nothing.
                if (!sshClient.fileExists( deployRootDir + "/startJarApp.sh")) {
                    sshClient.upload(localAgentPath + "startJarApp.sh", deployRootDir);
                    sshClient.executeCommand("chmod 777 " + shellQuote(deployRootDir + "/startJarApp.sh"), sshPrinter);
                }

                String rootPath = SdEnvUtil.BUILD_PATH;
                String appCode = SdEnvUtil.wrapperAppCode(appInfo.getAppCode());

                // Found under the build path for the wrapped app code, preferring the module
                // parameter when it is set.
                File jarFile = searchTargetJarFile(rootPath, appCode, moduleParam);
                if (jarFile == null || !jarFile.exists()) {
                    logger.error("获取不到jar " + rootPath + File.separator + appCode);
                    return false;
                }
                // Drops the four-character ".jar" suffix, e.g. "demo-web.jar" gives "demo-web",
                // which is passed to the script and reused for the recorded deploy path.
                String startModelName = jarFile.getName().substring(0, jarFile.getName().length() - 4);
                logger.info("本地jar包: " + jarFile.getAbsolutePath());
                sshClient.upload(jarFile.getAbsolutePath(), deployRootDir);
                // The log shows the arguments unquoted; the command actually run quotes each of
                // them with shellQuote.
                logger.info("执行命令 " + deployRootDir + String.format("/startJarApp.sh %s '%s' %s %s",
                        startModelName, jvmOps, currEnvId, paasEcsInfo.getEcsPort()));
                // 各参数放入单引号内，并转义其中的单引号
                int status = sshClient.executeCommand("cd " + shellQuote(deployRootDir) + String.format(" && bash ./startJarApp.sh  %s %s %s %s",
                        shellQuote(startModelName), shellQuote(jvmOps), shellQuote(currEnvId),
                        shellQuote(String.valueOf(paasEcsInfo.getEcsPort()))), sshPrinter);
                // A non-zero exit status from the script stops the deployment and returns false.
                if (status != 0) {
                    logger.info("执行发布命令 /agent/startJarApp.sh 状态 " + status);
                    return false;
                }

                // If the connection has been closed by the end of the remote steps, a new one is
                // opened and the DAO is rebuilt, because the old DAO holds the old connection.
                if (conn.isClosed()) {
                    closePluginConnection(conn);
                    conn = getPluginConnection();
                    paasDeployInfoDao = new PaasDeployInfoDao(conn);
                }
                // Records the uploaded jar's path on the server, e.g. deploy root plus
                // "/demo-web.jar".
                updateDeployPath(currEnvId, appInfo, paasEcsInfo, deployRootDir + "/" + startModelName + ".jar",
                        loggingFile, paasDeployInfoDao);
                } finally {
                    sshClient.close();
                }
            }

            // Built on conn after the loop, so it uses the reopened connection if one was made.
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
            appInfo.setAppActionState("DPL");

            if (StringUtils.isNotBlank(appInfo.getAppVersion())) {
                String version = appInfo.getAppVersion();
                // Raises the last dot-separated part, e.g. "1.2.9" becomes "1.2.10"; a non-numeric
                // last part is kept as it is.
                String[] versions = StringUtils.split(version, ".");
                if (StringUtils.isNumeric(versions[versions.length -1])) {
                    versions[versions.length -1] = String.valueOf(Integer.valueOf(versions[versions.length -1]) + 1);
                }
                version = StringUtils.join(versions, ".");
                appInfo.setAppVersion(version);
            } else {
                // A blank version starts at 0.0.1.
                appInfo.setAppVersion("0.0.1");
            }
            paasAppsInfoDao.updateByPk(appInfo);

            return true;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return false;
        } finally {
            if (conn != null) {
                closePluginConnection(conn);
            }
        }


    }

    /**
     * Wraps the value in single quotes and turns each inner quote into '\'' so the shell reads it
     * literally, e.g. it's becomes 'it'\''s'; null becomes 'null' through String.valueOf.
     */
    private static String shellQuote(String value) {
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }

    /**
     * Looks for the jar under rootPath/appCode: first module/target/module.jar when a module
     * parameter is set, else the target folder of a subdirectory whose name starts with appCode,
     * or a subdirectory named target. In both scan cases it finds a *.jar.original file and
     * returns the sibling name with ".original" (9 chars) removed, e.g. "demo-1.0.jar.original"
     * gives "demo-1.0.jar". The first match in listFiles order wins.
     */
    private File searchTargetJarFile(String rootPath, String appCode, PaasAppsParam moduleParam) {
        File targetDir = new File(rootPath + File.separator + appCode + File.separator);

        if (moduleParam != null && StringUtils.isNotBlank(moduleParam.getParamValue())) {
            // 1.1 使用指定module打包
            String targetModule = moduleParam.getParamValue();
            File targetFile = new File(targetDir, targetModule + File.separator + "target" + File.separator + targetModule + ".jar");
            if (targetFile.exists() && targetFile.isFile()) {
                return targetFile;
            }
        }
        File jarFile = null;
        if (targetDir.exists() && targetDir.isDirectory()) {
            File[] moduleFiles = targetDir.listFiles();
            for (File f : moduleFiles) {
                if (f.isDirectory()) {
                    String name = f.getName();
                    if (name.startsWith(appCode)) {
                        File buildTargetF = new File(f, "target");
                        if (buildTargetF.exists()) {
                            // 1.1 查询spring-boot-maven-plugin打包的原始jar
                            File[] jarFiles = buildTargetF.listFiles();
                            for (File jarF : jarFiles) {
                                if (jarF.isFile() && jarF.getName().endsWith(".jar.original")) {
                                    jarFile = new File(jarF.getParentFile(), jarF.getName().substring(0, jarF.getName().length() - 9));
                                    return jarFile;
                                }
                            }

                        }
                    } else if (name.equals("target")) {
                        // 1.2 非多模块打包主目录就是应用目录
                        File[] jarFiles = f.listFiles();
                        for (File jarF : jarFiles) {
                            if (jarF.isFile() && jarF.getName().endsWith(".jar.original")) {
                                jarFile = new File(jarF.getParentFile(), jarF.getName().substring(0, jarF.getName().length() - 9));
                                return jarFile;
                            }
                        }
                    }
                }
            }
        } else {
            // A missing build directory yields null, which execute treats as a failure.
            logger.error("应用编译目录不存在 " + targetDir.getAbsolutePath());
            return null;
        }
        return null;
    }

    /**
     * Updates the first deployment record matching app, server and environment with the new path
     * and state R; does nothing when none matches.
     */
    private void updateDeployPath(String envId, PaasAppsInfo appInfo, PaasDeployInfo ecs, String deployPath, PaasDeployInfoDao paasDeployInfoDao) throws Exception {

        PaasDeployInfo deployParam = new PaasDeployInfo();
        deployParam.setAppId(appInfo.getAppId());
        deployParam.setEcsId(ecs.getEcsId());
        deployParam.setEnvId(envId);
        List<PaasDeployInfo> deployList =paasDeployInfoDao.queryAllByCondition(deployParam);
        if (CollectionUtils.isNotEmpty(deployList)) {
            PaasDeployInfo deploy = deployList.get(0);
            deploy.setAppDeployPath(deployPath);
            deploy.setAppState("R");
            paasDeployInfoDao.updateByPk(deploy);
        }
    }

    /**
     * Writes the deployment record for the app, server and environment, updating it when one
     * exists (flag true) and inserting a new one otherwise.
     */
    private void updateDeployPath(String envId, PaasAppsInfo appInfo, PaasEcsInfo ecs, String deployPath,
                                  PaasEnvParam loggingFile, PaasDeployInfoDao paasDeployInfoDao) throws Exception {

        boolean flag = true;
        PaasDeployInfo deployParam = new PaasDeployInfo();
        deployParam.setAppId(appInfo.getAppId());
        deployParam.setEcsId(ecs.getEcsId());
        deployParam.setEnvId(envId);
        List<PaasDeployInfo> deployList = paasDeployInfoDao.queryAllByCondition(deployParam);
        PaasDeployInfo  deployInfo = CollectionUtils.isNotEmpty(deployList) ? deployList.get(0) : null;
        if (deployInfo == null) {
            deployInfo = new PaasDeployInfo();
            flag = false;
            SeqInstInfoService seqService = (SeqInstInfoService) SpringContextUtils.getBean(SeqInstInfoService.class);
            deployInfo.setAppDeployId(seqService.nextSequence("PAAS-INST-ID", appInfo.getSubsId()));
        }
        // A new UUID key is used only when no deploy id is present after the lookup or sequence
        // above.
        if (deployInfo.getAppDeployId() == null) {
            deployInfo.setAppDeployId(KeyUtil.createUUIDKey());
        }
        deployInfo.setSubsId(appInfo.getSubsId());
        deployInfo.setAppId(appInfo.getAppId());
        deployInfo.setAppName(appInfo.getAppCode());
        deployInfo.setAppCnname(appInfo.getAppName());
        deployInfo.setAppVersion(appInfo.getAppVersion());
        deployInfo.setAppType(appInfo.getAppType());
        // Reads the appInfo field rather than the parameter; execute passes that same object.
        String appCode = SdEnvUtil.wrapperAppCode(this.appInfo.getAppCode());
        // The logging path and app code are joined with no separator, e.g. "/var/tmp/logs/" plus
        // the wrapped code.
        deployInfo.setAppLogPath(loggingFile.getParamValue() + appCode);
        deployInfo.setAppDeployPath(deployPath);
        deployInfo.setEnvId(envId);
        deployInfo.setAppOrder(0);
        deployInfo.setEcsId(ecs.getEcsId());
        deployInfo.setEcsIp(ecs.getEcsIp());
        deployInfo.setEcsName(ecs.getEcsName());
        deployInfo.setEcsRegion(ecs.getEcsRegionId());
        deployInfo.setAppPort(ecs.getEcsPort());
        deployInfo.setAppState("R");
        deployInfo.setOperUserid("admin");
        deployInfo.setOperTime(CurrentDateUtil.getTodayDateEx2());

        if (flag) {
            paasDeployInfoDao.updateByPk(deployInfo);
        } else {
            paasDeployInfoDao.insertPaasDeployInfo(deployInfo);
        }
    }
}
