/*
 * Deploys a built application from the batch's local repository to each server configured for its
 * subscription, app and environment, mainly over SSH, as a Tomcat war, a jar, a jar with a lib
 * folder, a jar with config files, a zip run by a configurable script, or a cas war. validate and
 * copyConfig work only on the per-task deploy config, fetched through Spring-looked-up services.
 * doReadConfigureFromDB must run before execute, because it fills batchInst, appInfo, extParam and
 * actionShell, which execute and every deploy method read. execute runs a database deploy plugin
 * first, then resolves module, target file, JVM options, deploy root and deploy type, and calls
 * one deploy method per server, stopping at the first failure. Each deploy method uploads the
 * artifact and start script, runs the script and records the result through updateDeployPath; once
 * all servers succeed, the app's state and version are updated.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.console.facade.SummaryService;
import com.lorrevo.allinflow.deliver.console.facade.BatBatchInfoConfigService;
import com.lorrevo.allinflow.deliver.console.facade.PaasEcsInfoService;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvParamService;
import com.lorrevo.allinflow.deliver.console.facade.PluginDeployJavaService;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatBatchInfoConfigDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvParamDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginDeployJavaDTO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsParamService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsParamDTO;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasDeployInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEcsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsParam;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDeployInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEcsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvParam;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue.AppTemplateRepoPullTask;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.TerminalExecUtil;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;
import com.lorrevo.allinflow.executor.facade.dto.ValidateRtnDTO;
import com.lorrevo.allintpaas.sdk.sequence.facade.operation.SeqInstInfoService;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.sdk.beans.ssh.io.SSHOutputPrinter;
import com.lorrevo.sdk.beans.ssh.utils.RemoteSSHClient;

import java.io.File;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * Instance fields carry state from doReadConfigureFromDB through execute into the deploy methods,
 * so an instance holds one batch run; sharing an instance between two runs would make them
 * overwrite each other's batch, app and environment.
 */
public class AppDeployWarJarPlugin extends AbstractPlugin {
    /**
     * Loaded by batch serial number in doReadConfigureFromDB; execute reads its env id, and the
     * local branch of deployJar sets its state and writes it back.
     */
    protected BatInstBatch batchInst = null;
    /**
     * App row loaded from the batch's app id; its code, ids and template id drive every local and
     * remote path, and execute raises its version after a full success.
     */
    protected PaasAppsInfo appInfo = null;
    /**
     * Subscription row with keys, loaded from the app's subscription id in doReadConfigureFromDB.
     */
    protected SSubsInfo sSubsInfo = null;
    /**
     * Set in execute, not in doReadConfigureFromDB; updateDeployPath dereferences it for the
     * environment URL update, so that method relies on execute having run first.
     */
    protected PaasEnvInfo envInfo = null;
    /**
     * The batch's extra parameters as returned by BatInstBatchDao.getExtParam; actionId and
     * actionShell are read from it by key.
     */
    protected Map<String, Object> extParam;
    protected String actionId;
    /**
     * Script file name used by deployJarWithZip, resolved against the template script directory
     * locally and against the deploy root on the server.
     */
    protected String actionShell;
    protected String paasDuId = "D000001";
    /**
     * When non-blank, execute deploys only to the server with this id; the default empty string
     * makes it query every server matching subscription, app and environment.
     */
    protected String ecsId = "";
    /**
     * Subfolder name under the repository local path where each deploy method keeps a local copy
     * of the artifact it ships.
     */
    private String uploadFolder = "uploadFolder";

    /**
     * Passed to every remote executeCommand call; normal output goes to logger.info and error
     * output to logger.error, falling back to System.out and System.err while logger is null.
     */
    protected SSHOutputPrinter sshPrinter = new SSHOutputPrinter() {
        @Override
        public void print(String message) {
            if (logger != null) {
                logger.info(message);
            } else {
                System.out.println(message);
            }
        }

        @Override
        public void printError(String message) {
            if (logger != null) {
                logger.error(message);
            } else {
                System.err.println(message);
            }
        }
    };

    /**
     * 验证插件配置
     *
     * @param batchId | 批次ID
     * @param taskId  | 插件配置ID
     * @param message | 验证报错消息
     * @return {@link boolean}
     */
    @Override
    public boolean validate(String batchId, String taskId, ValidateRtnDTO message) {
        // The plugin config is looked up by task id; when none exists the task is invalid and no
        // message is added.
        PluginDeployJavaService service = (PluginDeployJavaService) SpringContextUtils.getBean(PluginDeployJavaService.class);
        PluginDeployJavaDTO param = new PluginDeployJavaDTO();
        param.setPluginConfId(taskId);
        param = (PluginDeployJavaDTO) service.queryByPk(param);
        if (param == null) {
            return false;
        }
        // The DTO's own validation messages are appended; flag is computed on the whole list, so
        // messages already present in the passed-in list also make validation fail.
        message.getMessage().addAll(param.validate());
        boolean flag = CollectionUtils.isEmpty(message.getMessage());
        // 检测服务器配比
        if (flag) {
            // The server check runs only once the config itself is valid; a missing batch config
            // row returns false without adding a message.
            BatBatchInfoConfigService batBatchInfoConfigService = (BatBatchInfoConfigService) SpringContextUtils.getBean(BatBatchInfoConfigService.class);
            BatBatchInfoConfigDTO batchInfo = new BatBatchInfoConfigDTO();
            batchInfo.setBatchId(batchId);
            batchInfo = (BatBatchInfoConfigDTO) batBatchInfoConfigService.queryByPk(batchInfo);
            if (batchInfo == null) {
                return false;
            }
            PaasEcsInfoService paasEcsInfoService = (PaasEcsInfoService) SpringContextUtils.getBean(PaasEcsInfoService.class);
            PaasEcsInfoDTO ecsParam = new PaasEcsInfoDTO();
            ecsParam.setSubsId(batchInfo.getSubsId());
            ecsParam.setAppId(batchInfo.getAppId());
            ecsParam.setEnvId(batchInfo.getEnvId());
            // Any server row for the batch's subscription, app and environment satisfies the
            // check; only an empty result adds a message and fails.
            List<PaasEcsInfoDTO> ecsList = paasEcsInfoService.queryListByPage(ecsParam);
            if (CollectionUtils.isEmpty(ecsList)) {
                message.getMessage().add("服务器未配置");
                flag = false;
            }
        }
        return flag;
    }

    /**
     * 复制插件配置到新的任务
     *
     * @param batchId   | 批次ID
     * @param taskId    | 任务ID
     * @param newTaskId | 新的任务ID
     * @return {@link boolean}
     */
    @Override
    public boolean copyConfig(String batchId, String taskId, String newTaskId) {
        // Copies the per-task deploy config to a new task id by reloading it and inserting it
        // under the new key.
        PluginDeployJavaService service = (PluginDeployJavaService) SpringContextUtils.getBean(PluginDeployJavaService.class);
        PluginDeployJavaDTO param = new PluginDeployJavaDTO();
        param.setPluginConfId(taskId);
        param = (PluginDeployJavaDTO) service.queryByPk(param);
        // A source task without config counts as a successful copy, since there is nothing to
        // carry over.
        if (param == null) {
            return true;
        }
        // The loaded DTO is reused with only its key swapped; success requires the insert to
        // report exactly one row.
        param.setPluginConfId(newTaskId);
        int re = service.insert(param);
        return re == 1;
    }

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // The batch serial number comes from the plugin context; szConfIdentify is not used to
        // look anything up.
        String batchSerialNo = context.getSzBatchSn();
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);

        // Lookups chain batch, then app, then subscription; a missing batch or app row makes the
        // next dereference throw NullPointerException, which this method does not catch.
        this.batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        this.appInfo = paasAppsInfoDao.queryByAppId(batchInst.getAppId());
        this.sSubsInfo = sSubsInfoDao.querySSubsInfoWithKeys(appInfo.getSubsId());
        this.extParam = batInstBatchDao.getExtParam(batchInst);
        // MapUtils.getString returns null for a missing key or a null map, so both fields stay
        // null when the batch has no such parameters.
        this.actionId = MapUtils.getString(extParam, "actionId");
        this.actionShell = MapUtils.getString(extParam, "actionShell");

        return true;
    }

    private boolean deployDB() {
        // Runs the database deploy plugin with this plugin's context, on its own connection that
        // the finally block always closes.
        AppMysqlDeployPlugin plugin = new AppMysqlDeployPlugin();
        plugin.setPluginContext(this.context);
        Connection conn = null;
        try {
            conn = this.getPluginConnection();
            // Configuration is read with the batch serial number before execute, mirroring the
            // read-then-execute order this class also needs.
            plugin.doReadConfigureFromDB(conn, this.context.getSzBatchSn());
            return plugin.execute();
        } catch (Exception e) {
            // Any failure of the database step is logged and reported as false, which execute
            // treats as a reason to skip all server work.
            logger.error("执行数据库部署失败" + e.getMessage(), e);
            return false;
        } finally {
            if (conn != null) {
                closePluginConnection(conn);
            }
        }
    }

    @Override
    public boolean execute() {
        // The database deploy runs first; if it fails, no server is touched and the app state
        // stays unchanged.
        boolean dbFlag = deployDB();
        if (!dbFlag) {
            return dbFlag;
        }
        // appInfo and batchInst must already be set by doReadConfigureFromDB, or this line throws
        // NullPointerException.
        logger.info("部署JAR应用服务器，部署应用:" + appInfo.getAppCode());
        Connection conn = null;
        try {
            conn = this.getPluginConnection();
            PaasEnvInfoDao paasEnvInfoDao = new PaasEnvInfoDao(conn);
            String currEnvId = this.batchInst.getEnvId();
            // Stored in the field because updateDeployPath reads envInfo's id when it updates
            // environment URLs.
            this.envInfo = paasEnvInfoDao.queryByPk(currEnvId);
            PaasDeployInfoDao paasDeployInfoDao = new PaasDeployInfoDao(conn);
            PaasEcsInfoDao paasEcsInfoDao = new PaasEcsInfoDao(conn);
            PaasAppsParamDao paasAppsParamDao = new PaasAppsParamDao(conn);
            // 获取target名称  获取需要部署的module 比如针对gradle多项目
            PaasAppsParam moduleParam = paasAppsParamDao.queryPaasAppsParamByCode(appInfo.getAppId(), "module");
            // 部署包名称
            PaasAppsParam targetFileParam = paasAppsParamDao.queryPaasAppsParamByCode(appInfo.getAppId(), "targetFile");
            // A configured target file is a path relative to the app's repository directory; null
            // lets the search methods pick the artifact by scanning build output.
            String antTargetFile = null;
            if (targetFileParam != null) {
                antTargetFile = targetFileParam.getParamValue();
            }
            // jvm 配置
            PaasAppsParam jvmOpsParam = paasAppsParamDao.queryPaasAppsParamByCode(appInfo.getAppId(), "jvm");
            // Default JVM options, used when the app has no "jvm" parameter or its value is blank;
            // a task config further down can still override them.
            String jvmOps = "-Xms128M -Xmx1024M -XX:PermSize=2048m -XX:MaxPermSize=2048m";
            if (jvmOpsParam != null && StringUtils.isNotBlank(jvmOpsParam.getParamValue())) {
                jvmOps = jvmOpsParam.getParamValue();
            }
            // 服务主目录 根据deploy_root配置获取
            PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
            // deploy_root is required: a missing environment parameter makes getParamValue throw
            // NullPointerException, which the catch below turns into false.
            PaasEnvParam deployRoot = paasEnvParamDao.queryByCode("deploy_root", currEnvId);
            String deployRootDir = deployRoot.getParamValue();

            // 部署方式 默认jar
            PaasAppsParam deployParam = paasAppsParamDao.queryPaasAppsParamByCode(appInfo.getAppId(), "deploy_type");
            // An app without a deploy_type parameter gets a placeholder row so the default "jar"
            // type reads the same way as a configured one.
            if (deployParam == null) {
                deployParam = new PaasAppsParam();
                deployParam.setParamValue("jar");
            }
            String deployType = deployParam.getParamValue();

            // 重写参数
            PluginDeployJavaService service = (PluginDeployJavaService) SpringContextUtils.getBean(PluginDeployJavaService.class);
            // The task's own plugin config, when present, takes precedence over the app parameters
            // read above.
            PluginDeployJavaDTO param = new PluginDeployJavaDTO();
            param.setPluginConfId(this.context.getSzTaskId());
            param = (PluginDeployJavaDTO) service.queryByPk(param);
            // Module, JVM options and deploy type are all replaced as given, even when the task
            // config leaves them null; a null deploy type matches none of the string checks below
            // and ends in the war branch, and a null jvmOps is passed on as is.
            if (param != null) {
                if (moduleParam == null) {
                    moduleParam = new PaasAppsParam();
                }
                // A holder row is created when the app had no module parameter, so the task's
                // module value can still be passed to the search methods.
                moduleParam.setParamValue(param.getModule());

                jvmOps = param.getJvmConf();
                deployType = param.getDeployType();
            }

            // 先同步应用模板仓库再发布
            AppTemplateRepoPullTask templateRepoPullTask = new AppTemplateRepoPullTask(appInfo.getAppTemplateId());
            // Pulls the app's template repository synchronously, before any server is contacted or
            // any start script is uploaded.
            templateRepoPullTask.syncRun();

            PaasEcsInfo ecsParam = new PaasEcsInfo();

            // A preset ecsId narrows the query to one server; otherwise the subscription, app and
            // environment ids select the servers.
            if (StringUtils.isNotBlank(ecsId)) {
                ecsParam.setEcsId(ecsId);
            } else {
                ecsParam.setSubsId(appInfo.getSubsId());
                ecsParam.setAppId(appInfo.getAppId());
                ecsParam.setEnvId(currEnvId);
            }

            // 查询应用部署的服务器信息
            List<PaasEcsInfo> ecsList = paasEcsInfoDao.queryPaasEcsInfo(ecsParam);
            // flag starts true, so an empty server list counts as success and still marks the app
            // deployed and raises its version.
            boolean flag = true;
            for (PaasEcsInfo paasEcsInfo : ecsList) {
                logger.info(String.format("开始部署应用%s到服务器%s,端口%s", paasEcsInfo.getAppName(), paasEcsInfo.getEcsIp(), paasEcsInfo.getEcsPort()));
                flag = true;
                // Deploy type dispatch: "jar", "jar-with-dependencies", "jar-with-config",
                // "jar-with-zip" and "cas" have their own methods, and any other value, including
                // "war", goes to deployWar.
                if (StringUtils.equals(deployType, "jar")) {
                    // 部署springboot单jar
                    flag = deployJar(paasEcsInfo, moduleParam, jvmOps, antTargetFile, deployRootDir, currEnvId, paasDeployInfoDao, conn);
                } else if (StringUtils.equals(deployType, "jar-with-dependencies")) {
                    // 部署springboot 含依赖jar
                    flag = deployJarWithDependencies(paasEcsInfo, moduleParam, jvmOps, deployRootDir, currEnvId, paasDeployInfoDao, conn);
                } else if (StringUtils.equals(deployType, "jar-with-config")) {
                    // 部署单jar 含修改后的配置文件
                    flag = deployJarWithConfig(paasEcsInfo, moduleParam, jvmOps, deployRootDir, currEnvId, paasDeployInfoDao, conn);

                } else if (StringUtils.equals(deployType, "jar-with-zip")) {
                    // 部署包含启动脚本
                    flag = deployJarWithZip(paasEcsInfo, moduleParam, jvmOps, antTargetFile, deployRootDir, currEnvId, paasDeployInfoDao, conn);

                } else if (StringUtils.equals(deployType, "cas")) {
                    // cas 包含启动脚本
                    flag = deployCasWarWithConfig(paasEcsInfo, moduleParam, jvmOps, deployRootDir, currEnvId, paasDeployInfoDao, conn);

                } else {
                    // 部署 war
                    flag = deployWar(paasEcsInfo, moduleParam, jvmOps, antTargetFile, deployRootDir, currEnvId, paasDeployInfoDao, conn);
                }
                // 连接失效则重新获取
                if (conn.isClosed()) {
                    // Long SSH work can leave the connection closed; a new one and a new DAO are
                    // taken so later servers and the final app update use a live connection. The
                    // deploy methods get conn by value, so their own reconnects never replace this
                    // variable.
                    this.closePluginConnection(conn);
                    conn = this.getPluginConnection();
                    paasDeployInfoDao = new PaasDeployInfoDao(conn);
                }
                // Stops at the first failing server; servers already deployed keep the new
                // version, while the app row is not updated.
                if (flag == false) {
                    break;
                }
            }
            // 全部发布成功更新应用状态
            if (flag) {
                // Marks the app deployed and raises the last dotted version segment when it is
                // numeric.
                PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
                appInfo.setAppActionState("DPL");
                if (StringUtils.isNotBlank(appInfo.getAppVersion())) {
                    String version = appInfo.getAppVersion();
                    // Example: "1.2.9" splits into 1, 2, 9 and becomes "1.2.10"; "1.2.rc" is
                    // rejoined unchanged; StringUtils.split drops empty tokens, so "1..2" becomes
                    // "1.3". A numeric last segment beyond int range throws NumberFormatException,
                    // which the catch turns into false.
                    String[] versions = StringUtils.split(version, ".");
                    if (StringUtils.isNumeric(versions[versions.length - 1])) {
                        versions[versions.length - 1] = String.valueOf(Integer.valueOf(versions[versions.length - 1]) + 1);
                    }
                    version = StringUtils.join(versions, ".");
                    appInfo.setAppVersion(version);
                } else {
                    // An app without any version gets "0.0.1" on its first full success.
                    appInfo.setAppVersion("0.0.1");
                }
                paasAppsInfoDao.updateByPk(appInfo);
            }
            return flag;
        } catch (Exception e) {
            // Every exception from config lookup, SSH work or DB updates ends as a logged false;
            // the finally block closes whichever connection is current.
            logger.error(e.getMessage(), e);
            return false;
        } finally {
            if (conn != null) {
                closePluginConnection(conn);
            }
        }
    }

    /**
     * Deletes the app's checkout directory under the repository local path; returns true only when
     * FileUtils.deleteQuietly actually removed it, and never throws.
     */
    private boolean cleanBuildDir() {
        String rootPath = this.context.getBatBatchSource().getRepoLocalPath();
        String appCode = SdEnvUtil.wrapperAppCode(appInfo.getAppCode());
        // 1.获取应用本地目录
        File targetDir = new File(rootPath + File.separator + appCode + File.separator);
        return FileUtils.deleteQuietly(targetDir);
    }


    public boolean deployWar(PaasEcsInfo paasEcsInfo, PaasAppsParam moduleParam, String jvmOps,
                             String antTargetFile, String deployRootDir, String currEnvId,
                             PaasDeployInfoDao paasDeployInfoDao, Connection conn) throws Exception {
        // A non-numeric or blank server port throws NumberFormatException here, which propagates
        // to execute's catch.
        int port = Integer.valueOf(paasEcsInfo.getEcsPort());
        logger.info(String.format("开始部署应用%s到服务器%s,端口%s", paasEcsInfo.getAppName(), paasEcsInfo.getEcsIp(), port));

        // The outer try ensures the SSH client is closed on every return path, including a failed
        // login.
        RemoteSSHClient rsc = new RemoteSSHClient(paasEcsInfo.getEcsIp(), paasEcsInfo.getEcsLoginUser(), paasEcsInfo.getEcsLoginPwd());
        try {
        boolean loginFlag = rsc.connect();
        if (!loginFlag) {
            logger.error("登陆服务器失败");
            return loginFlag;
        }

        // 获取运维脚本路径
        String opsPath = SdEnvUtil.getTemplateScriptPath(appInfo);
        // Without the template script directory, neither the Tomcat archive nor the start script
        // can be found, so the deploy fails early.
        if (StringUtils.isBlank(opsPath)) {
            logger.error("无法获取运维模板所在目录，请检查运维模板仓库配置");
            return false;
        }
        String localAgentPath = opsPath + File.separator;
        //   1.判断文件夹是否存在，一次性的部署脚本放到服务器中
        if (!rsc.fileExists(deployRootDir)) {
            // Creates the remote deploy root with parents on first use.
            rsc.executeCommand("mkdir -p " + deployRootDir, sshPrinter);
        }
        // The Tomcat archive is uploaded only when missing, so a server that already has it keeps
        // its copy.
        if (!rsc.fileExists(deployRootDir + "/apache-tomcat-8.0.36.tar.gz")) {
            String tomcatPath = opsPath + File.separator + "install" + File.separator + "tomcat" + File.separator;
            rsc.upload(tomcatPath + "apache-tomcat-8.0.36.tar.gz", deployRootDir);
        }
        // The start script is likewise uploaded and made executable only when absent; later
        // template changes do not reach servers that already hold a copy.
        if (!rsc.fileExists(deployRootDir + "/startTomcatApp.sh")) {
            rsc.upload(localAgentPath + "startTomcatApp.sh", deployRootDir);
            rsc.executeCommand("chmod 777 " + deployRootDir + "/startTomcatApp.sh", sshPrinter);
        }

        String rootPath = this.context.getBatBatchSource().getRepoLocalPath();
        String appCode = SdEnvUtil.wrapperAppCode(appInfo.getAppCode());
        // Local folder collecting a copy of every shipped artifact; created on demand.
        File uploadDir = new File(rootPath, uploadFolder);
        if (!uploadDir.exists()) {
            uploadDir.mkdirs();
        }
        File warFile = null;
        // A configured target file is resolved under repository path plus wrapped app code, and is
        // used only if it exists.
        if (StringUtils.isNotBlank(antTargetFile)) {
            warFile = new File(rootPath + File.separator + appCode, antTargetFile);
        } else {
            warFile = searchTargetWarFile(rootPath, appCode, moduleParam);
        }
        if (warFile != null && warFile.exists()) {
            // The war is copied into the local upload folder before anything is sent to the
            // server.
            FileUtils.copyFile(warFile, new File(uploadDir, warFile.getName()));

            // The start name is the file name minus its last four characters, e.g. "shop.war"
            // gives "shop"; this assumes a four-character extension.
            String startModelName = warFile.getName().substring(0, warFile.getName().length() - 4);

            logger.info("本地war包: " + warFile);
            // 1.将本地war包上传到应用服务器
            rsc.upload(warFile.toString(), deployRootDir);

            // 2.执行远程命令来部署服务
            logger.info("执行命令 " + deployRootDir + String.format("/startTomcatApp.sh %s '%s' %s", startModelName, jvmOps, port));
            // The script runs under nohup in the background with output discarded, so the exit
            // status checked below reflects launching the job, not whether Tomcat started.
            // shellQuote keeps the whole JVM option string as one argument.
            String appStartCommand = "cd " + deployRootDir + String.format(" && nohup ./startTomcatApp.sh %s %s %s > /dev/null &", startModelName, shellQuote(jvmOps), port);
            int status = rsc.executeCommand(appStartCommand, sshPrinter);
            if (status != 0) {
                logger.info("执行发布命令 " + deployRootDir + "/startTomcatApp.sh 状态 " + status);
                return false;
            }

            // 连接失效则重新获取
            boolean reconnected = conn.isClosed();
            // When the caller's connection has closed, a fresh one is opened just for this record
            // update and closed again afterwards; the caller's own variable is not replaced.
            if (reconnected) {
                this.closePluginConnection(conn);
                conn = this.getPluginConnection();
                paasDeployInfoDao = new PaasDeployInfoDao(conn);
            }
            try {
                // The recorded deploy path is deploy root, start name, webapps, start name plus
                // .war, e.g. root/shop/webapps/shop.war.
                updateDeployPath(currEnvId, appInfo, paasEcsInfo, startModelName,
                        deployRootDir + "/" + startModelName + "/webapps/" + startModelName + ".war",
                        appStartCommand, null, paasDeployInfoDao);
            } finally {
                if (reconnected) {
                    this.closePluginConnection(conn);
                }
            }
            // Success is reported only after the deploy record has been written.
            return true;
        } else {
            logger.error("获取不到jar " + rootPath + File.separator + appCode);
            return false;
        }
        } finally {
            rsc.close();
        }
    }

    /**
     * Posts param serialized as JSON by fastjson and returns the response body as a string, or
     * null on any IOException; response and client are always closed quietly.
     */
    public String requestOpenApi(String url, Object param) {
        CloseableHttpClient httpClient = HttpClients.createDefault();
        HttpPost postMethod = new HttpPost(url);
        CloseableHttpResponse response = null;
        String json = null;
        try {
            String reqJson = JSON.toJSONString(param);
            // 接口调用地址
            HttpEntity entity = new StringEntity(reqJson, ContentType.APPLICATION_JSON);
            postMethod.setEntity(entity);
            response = httpClient.execute(postMethod);
            // EntityUtils.toString decodes with the charset declared by the response, falling back
            // to HttpCore's default when none is declared.
            json = EntityUtils.toString(response.getEntity());
            return json;
        } catch (IOException e) {
            e.printStackTrace();
            logger.error(e.getMessage(), e);
            return null;
        } finally {
            IOUtils.closeQuietly(response);
            IOUtils.closeQuietly(httpClient);
        }
    }

    /**
     * Builds an http URL from the server's outer IP, or its inner IP when the outer one is blank,
     * plus its port and an empty path, so it ends with a slash.
     */
    private String getAppAccessUrl(PaasAppsInfo appInfo, PaasEcsInfo ecs, String startModelName) {
        String url = "";
        String server_port = "";
        if (org.apache.commons.lang.StringUtils.isNotBlank(ecs.getEcsPort())) {
            server_port = ecs.getEcsPort();
        }
        // A blank port leaves server_port empty and Integer.valueOf throws NumberFormatException.
        int port = Integer.valueOf(server_port);
        String serverName = "";
        String ip = ecs.getEcsOutIp();
        if (StringUtils.isBlank(ip)) {
            ip = ecs.getEcsIp();
        }
        url = String.format("http://%s:%s/%s", ip, port, serverName);
        return url;
    }

    public boolean deployJar(PaasEcsInfo paasEcsInfo, PaasAppsParam moduleParam, String jvmOps,
                             String antTargetFile, String deployRootDir, String currEnvId,
                             PaasDeployInfoDao paasDeployInfoDao, Connection conn) throws Exception {
        // Same SSH lifecycle as deployWar: connect, check the template directory, ship, run,
        // record, and close the client in the outer finally.
        RemoteSSHClient sshClient = new RemoteSSHClient(paasEcsInfo.getEcsIp(), paasEcsInfo.getEcsLoginUser(), paasEcsInfo.getEcsLoginPwd());
        try {
        boolean loginFlag = sshClient.connect();
        if (!loginFlag) {
            logger.error("登陆服务器失败");
            return loginFlag;
        }
        // 获取运维脚本路径
        String opsPath = SdEnvUtil.getTemplateScriptPath(appInfo);
        if (StringUtils.isBlank(opsPath)) {
            logger.error("无法获取运维模板所在目录，请检查运维模板仓库配置");
            return false;
        }
        String localAgentPath = opsPath + File.separator;
        //   1.判断文件夹是否存在，一次性的部署脚本放到服务器中
        if (!sshClient.fileExists(deployRootDir)) {
            // A new deploy root gets the start script immediately; the next check also covers an
            // existing root that lacks the script, so the script is uploaded only when missing.
            sshClient.executeCommand("mkdir -p " + deployRootDir, sshPrinter);
            sshClient.upload(localAgentPath + "startJarApp.sh", deployRootDir);
            sshClient.executeCommand("chmod 777 " + deployRootDir + "/startJarApp.sh", sshPrinter);
        }
        if (!sshClient.fileExists(deployRootDir + "/startJarApp.sh")) {
            sshClient.upload(localAgentPath + "startJarApp.sh", deployRootDir);
            sshClient.executeCommand("chmod 777 " + deployRootDir + "/startJarApp.sh", sshPrinter);
        }

        String rootPath = this.context.getBatBatchSource().getRepoLocalPath();
        String appCode = SdEnvUtil.wrapperAppCode(appInfo.getAppCode());
        File uploadDir = new File(rootPath, uploadFolder);
        if (!uploadDir.exists()) {
            uploadDir.mkdirs();
        }
        File jarFile = null;
        // A configured target file wins; otherwise searchTargetJarFile scans from the repository
        // local path itself.
        if (StringUtils.isNotBlank(antTargetFile)) {
            jarFile = new File(rootPath + File.separator + appCode, antTargetFile);
        } else {
            jarFile = searchTargetJarFile(rootPath, appCode, moduleParam);
        }
        if (jarFile != null && jarFile.exists()) {
            // Local copy into the upload folder happens on both the remote and the local-machine
            // branch.
            FileUtils.copyFile(jarFile, new File(uploadDir, jarFile.getName()));
            // Start name strips the last four characters, e.g. "order-1.0.jar" gives "order-1.0",
            // which is also the jar name recorded below.
            String startModelName = jarFile.getName().substring(0, jarFile.getName().length() - 4);
            String appDeployCommand = "";
            // If either the server's inner or outer IP belongs to this host, the artifact is
            // deployed with local file operations instead of SSH; the SSH login above is still
            // required first.
            if (!isLocalMachine(paasEcsInfo.getEcsIp()) && !isLocalMachine(paasEcsInfo.getEcsOutIp())) {
                logger.info("本地jar包: " + jarFile.getAbsolutePath());
                // One backup generation is kept: an existing remote jar of the same name is copied
                // to name.backup, overwriting the previous backup.
                if (sshClient.fileExists(deployRootDir + "/" + jarFile.getName())) {
                    // 先备份运行包
                    logger.info("备份服务器jar: " + jarFile.getName() + ".backup");
                    sshClient.executeCommand(String.format("cp %s/%s %s/%s.backup", deployRootDir,
                            jarFile.getName(), deployRootDir, jarFile.getName()), sshPrinter);
                }
                // 1.将本地jar包上传到应用服务器
                sshClient.upload(jarFile.getAbsolutePath(), deployRootDir);

                // 2.执行远程命令来部署服务
                logger.info("执行命令 " + deployRootDir + String.format("/startJarApp.sh %s '%s'", startModelName, jvmOps));
                // Unlike the war path, the script runs in the foreground through bash, so its exit
                // status decides success.
                appDeployCommand = "cd " + deployRootDir + String.format(" && bash ./startJarApp.sh  %s %s", startModelName, shellQuote(jvmOps));
                int status = sshClient.executeCommand(appDeployCommand, sshPrinter);
                if (status != 0) {
                    logger.info("执行发布命令 " + deployRootDir + "/startJarApp.sh 状态 " + status);
                    return false;
                }
            } else {
                logger.info("ip是本地服务器ip， 使用本地命令部署");
                // 先备份运行包
                if (new File(deployRootDir, jarFile.getName()).exists()) {
                    logger.info("备份服务器jar: " + jarFile.getName() + ".backup");
                    FileUtils.copyFile(new File(deployRootDir, jarFile.getName()), new File(deployRootDir, jarFile.getName() + ".backup"));
                }
                //首先先将本地文件复制到目的地里面
                FileUtils.copyFile(jarFile, new File(deployRootDir, jarFile.getName()));
                // 更新批次状态为结束
                this.batchInst.setBatchState(String.valueOf(9));
                BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
                batInstBatchDao.updateBatchToEnd(this.batchInst);
                appDeployCommand = "cd " + deployRootDir + String.format(" && bash ./startJarApp.sh  %s %s", startModelName, shellQuote(jvmOps));
                // Runs the same start command locally with deployRootDir as working directory,
                // sending each output line to logger.info.
                TerminalExecUtil.localTerminalExec(new File(deployRootDir), logger::info, appDeployCommand);
            }
            // 连接失效则重新获取
            boolean reconnected = conn.isClosed();
            if (reconnected) {
                this.closePluginConnection(conn);
                conn = this.getPluginConnection();
                paasDeployInfoDao = new PaasDeployInfoDao(conn);
            }
            // The deploy record stores deploy root plus start name plus .jar and the start
            // command, on a fresh connection if the caller's has closed.
            try {
                updateDeployPath(currEnvId, appInfo, paasEcsInfo, startModelName,
                        deployRootDir + "/" + startModelName + ".jar", appDeployCommand, null, paasDeployInfoDao);
            } finally {
                if (reconnected) {
                    this.closePluginConnection(conn);
                }
            }
            return true;
        } else {
            logger.error("获取不到jar " + rootPath + File.separator + appCode);
            return false;
        }
        } finally {
            sshClient.close();
        }
    }

    public boolean deployJarWithDependencies(PaasEcsInfo paasEcsInfo, PaasAppsParam moduleParam,
                                             String jvmOps, String deployRootDir, String currEnvId, PaasDeployInfoDao paasDeployInfoDao, Connection conn) throws Exception {
        // Ships a jar together with the lib folder beside it into a per-app directory and starts
        // it with the jar start script.
        RemoteSSHClient sshClient = new RemoteSSHClient(paasEcsInfo.getEcsIp(), paasEcsInfo.getEcsLoginUser(), paasEcsInfo.getEcsLoginPwd());
        try {
        boolean loginFlag = sshClient.connect();
        if (!loginFlag) {
            logger.error("登陆服务器失败");
            return loginFlag;
        }
        // 获取运维脚本路径
        String opsPath = SdEnvUtil.getTemplateScriptPath(appInfo);
        if (StringUtils.isBlank(opsPath)) {
            logger.error("无法获取运维模板所在目录，请检查运维模板仓库配置");
            return false;
        }
        // Deploys into a per-app subfolder named by the raw app code, not the wrapped code used
        // for local paths.
        deployRootDir = deployRootDir + "/" + appInfo.getAppCode();
        String localAgentPath = opsPath + File.separator;

        //   1.判断文件夹是否存在，将一次性的部署脚本放到服务器中
        if (!sshClient.fileExists(deployRootDir)) {
            sshClient.executeCommand("mkdir -p " + deployRootDir, sshPrinter);
            sshClient.upload(localAgentPath + "startJarApp.sh", deployRootDir);
            sshClient.executeCommand("chmod 777 " + deployRootDir + "/startJarApp.sh", sshPrinter);
        }

        // The remote lib folder is created separately because the app folder may already exist
        // from an earlier deploy without it.
        if (!sshClient.fileExists(deployRootDir + "/lib")) {
            sshClient.executeCommand("mkdir -p " + deployRootDir + "/lib", sshPrinter);
        }

        if (!sshClient.fileExists(deployRootDir + "/startJarApp.sh")) {
            sshClient.upload(localAgentPath + "startJarApp.sh", deployRootDir);
            sshClient.executeCommand("chmod 777 " + deployRootDir + "/startJarApp.sh", sshPrinter);
        }

        String rootPath = this.context.getBatBatchSource().getRepoLocalPath();
        String appCode = SdEnvUtil.wrapperAppCode(appInfo.getAppCode());
        File uploadDir = new File(rootPath, uploadFolder);
        if (!uploadDir.exists()) {
            uploadDir.mkdirs();
        }
        // This type ignores any configured target file and always searches for the jar.
        File jarFile = searchTargetJarFile(rootPath, appCode, moduleParam);
        if (jarFile != null && jarFile.exists()) {
            FileUtils.copyFile(jarFile, new File(uploadDir, jarFile.getName()));
            String startModelName = jarFile.getName().substring(0, jarFile.getName().length() - 4);

            logger.info("本地jar包: " + jarFile.getAbsolutePath());
            // 1.将本地jar包及依赖上传到应用服务器
            sshClient.upload(jarFile.getAbsolutePath(), deployRootDir);
            // Every entry of the local lib folder next to the jar is uploaded one by one into the
            // remote lib folder; a missing local folder just skips this step.
            File libDir = new File(jarFile.getParentFile(), "lib");
            if (libDir.exists()) {
                File[] libJars = libDir.listFiles();
                if (libJars != null) {
                    for (File jar : libJars) {
                        sshClient.upload(jar.getAbsolutePath(), deployRootDir + "/lib/");
                    }
                }
            }
            // 2.执行远程命令来部署服务
            logger.info("执行命令 " + deployRootDir + String.format("/startJarApp.sh %s '%s'", startModelName, jvmOps));
            // Runs the script in the foreground from the per-app folder; a non-zero exit status
            // fails the server.
            String appStartCommand = "cd " + deployRootDir + String.format(" && bash ./startJarApp.sh %s %s", startModelName, shellQuote(jvmOps));
            int status = sshClient.executeCommand(appStartCommand, sshPrinter);
            if (status != 0) {
                logger.info("执行发布命令 " + deployRootDir + "/startJarApp.sh 状态 " + status);
                return false;
            }
            // 连接失效则重新获取
            boolean reconnected = conn.isClosed();
            if (reconnected) {
                this.closePluginConnection(conn);
                conn = this.getPluginConnection();
                paasDeployInfoDao = new PaasDeployInfoDao(conn);
            }
            try {
                updateDeployPath(currEnvId, appInfo, paasEcsInfo, startModelName,
                        deployRootDir + "/" + startModelName + ".jar", appStartCommand, null, paasDeployInfoDao);
            } finally {
                if (reconnected) {
                    this.closePluginConnection(conn);
                }
            }
            return true;
        } else {
            logger.error("获取不到jar " + rootPath + File.separator + appCode);
            return false;
        }
        } finally {
            sshClient.close();
        }
    }

    /**
     * 部署spring boot jar 包含额外的配置
     */
    public boolean deployJarWithConfig(PaasEcsInfo paasEcsInfo, PaasAppsParam moduleParam,
                                       String jvmOps, String deployRootDir, String currEnvId, PaasDeployInfoDao paasDeployInfoDao, Connection conn) throws Exception {
        // Ships a jar plus the first application.yml, application.properties and bootstrap.yml
        // found in the module's resources, and starts it with a script that receives the config
        // list.
        RemoteSSHClient sshClient = new RemoteSSHClient(paasEcsInfo.getEcsIp(), paasEcsInfo.getEcsLoginUser(), paasEcsInfo.getEcsLoginPwd());
        try {
        boolean loginFlag = sshClient.connect();
        if (!loginFlag) {
            logger.error("登陆服务器失败");
            return loginFlag;
        }
        // 获取运维脚本路径
        String opsPath = SdEnvUtil.getTemplateScriptPath(appInfo);
        if (StringUtils.isBlank(opsPath)) {
            logger.error("无法获取运维模板所在目录，请检查运维模板仓库配置");
            return false;
        }
        // Per-app subfolder named by the raw app code, as in deployJarWithDependencies.
        deployRootDir = deployRootDir + "/" + appInfo.getAppCode();
        String localAgentPath = opsPath + File.separator;

        //   1.判断文件夹是否存在，第一次部署 放置部署脚本
        if (!sshClient.fileExists(deployRootDir)) {
            sshClient.executeCommand("mkdir -p " + deployRootDir, sshPrinter);
            sshClient.upload(localAgentPath + "startJarAppWithConfig.sh", deployRootDir);
            sshClient.executeCommand("chmod 777 " + deployRootDir + "/startJarAppWithConfig.sh", sshPrinter);
        }
        // The config start script is uploaded and made executable on every deploy, so it always
        // matches the template, even when the block above has just done so.
        sshClient.upload(localAgentPath + "startJarAppWithConfig.sh", deployRootDir);
        sshClient.executeCommand("chmod 777 " + deployRootDir + "/startJarAppWithConfig.sh", sshPrinter);

        String rootPath = this.context.getBatBatchSource().getRepoLocalPath();
        String appCode = SdEnvUtil.wrapperAppCode(appInfo.getAppCode());
        File uploadDir = new File(rootPath, uploadFolder);
        if (!uploadDir.exists()) {
            uploadDir.mkdirs();
        }
        File jarFile = searchTargetJarFile(rootPath, appCode, moduleParam);
        if (jarFile != null && jarFile.exists()) {
            // Start name strips the last four characters of the found jar's name.
            String startModelName = jarFile.getName().substring(0, jarFile.getName().length() - 4);

            logger.info("本地jar包: " + jarFile.getAbsolutePath());
            // 1.将本地jar包上传到应用服务器
            sshClient.upload(jarFile.getAbsolutePath(), deployRootDir);

            FileUtils.copyFile(jarFile, new File(uploadDir, jarFile.getName()));
            // 2.配置文件为结尾的放到服务器的文件
            String configOps = "./";
            File appSrcDir = new File(rootPath + File.separator + appCode + File.separator);
            File resourcesDir = null;
            // Module path "a/b" maps to repository/appCode/a/b/src/main/resources; without a
            // module, the app root's src/main/resources is used.
            if (moduleParam != null && StringUtils.isNotBlank(moduleParam.getParamValue())) {
                String targetModule = moduleParam.getParamValue();
                String[] modules = StringUtils.split(targetModule, "/");
                resourcesDir = new File(appSrcDir, StringUtils.join(modules, File.separator) + File.separator
                        + "src" + File.separator + "main" + File.separator + "resources");
            } else {
                resourcesDir = new File(appSrcDir, "src" + File.separator + "main"
                        + File.separator + "resources");
            }
            if (resourcesDir.exists() && resourcesDir.isDirectory()) {
                List<String> files = new ArrayList<>();
                // Each config file found anywhere under resources is uploaded flat into the deploy
                // folder, so its subfolder position is lost on the server.
                File appYml = findConfigFile(resourcesDir, "application.yml");
                if (appYml != null) {
                    files.add(appYml.getName());
                    sshClient.upload(appYml.getAbsolutePath(), deployRootDir);
                }

                File appProp = findConfigFile(resourcesDir, "application.properties");
                if (appProp != null) {
                    files.add(appProp.getName());
                    sshClient.upload(appProp.getAbsolutePath(), deployRootDir);
                }

                File bootstrap = findConfigFile(resourcesDir, "bootstrap.yml");
                if (bootstrap != null) {
                    files.add(bootstrap.getName());
                    sshClient.upload(bootstrap.getAbsolutePath(), deployRootDir);
                }

                configOps = configOps + StringUtils.join(files, ",");
            }

            // 3.第三部分执行远程命令来部署服务
            String appStartCommand = "cd " + deployRootDir + String.format(" && bash ./startJarAppWithConfig.sh %s %s %s", startModelName, shellQuote(jvmOps), shellQuote(configOps));
            logger.info("执行命令 " + deployRootDir + String.format("/startJarAppWithConfig.sh %s '%s' '%s'", startModelName, jvmOps, configOps));
            int status = sshClient.executeCommand(appStartCommand, sshPrinter);
            // The start parameters are written to a text file in the deploy folder after the run,
            // whatever its status; shellQuote is needed because the text itself contains single
            // quotes.
            String startParams = String.format("startJarAppWithConfig.sh %s '%s' '%s'", startModelName, jvmOps, configOps);
            sshClient.executeCommand("cd " + deployRootDir + " && echo " + shellQuote(startParams) + " > 启动参数.txt", sshPrinter);
            if (status != 0) {
                logger.info("执行发布命令 " + deployRootDir + "/startJarAppWithConfig.sh 状态 " + status);
                return false;
            }
            // 连接失效则重新获取
            boolean reconnected = conn.isClosed();
            if (reconnected) {
                this.closePluginConnection(conn);
                conn = this.getPluginConnection();
                paasDeployInfoDao = new PaasDeployInfoDao(conn);
            }
            try {
                updateDeployPath(currEnvId, appInfo, paasEcsInfo, startModelName,
                        deployRootDir + "/" + startModelName + ".jar", appStartCommand, null, paasDeployInfoDao);
            } finally {
                if (reconnected) {
                    this.closePluginConnection(conn);
                }
            }
            return true;

        } else {
            logger.error("获取不到jar " + rootPath + File.separator + appCode);
            return false;
        }
        } finally {
            sshClient.close();
        }
    }

    /**
     * Ships a packaged archive and runs the script named by the batch's actionShell parameter
     * against it.
     */
    public boolean deployJarWithZip(PaasEcsInfo paasEcsInfo, PaasAppsParam moduleParam, String jvmOps,
                                    String antTargetFile, String deployRootDir, String currEnvId, PaasDeployInfoDao paasDeployInfoDao, Connection conn) throws Exception {
        RemoteSSHClient sshClient = new RemoteSSHClient(paasEcsInfo.getEcsIp(), paasEcsInfo.getEcsLoginUser(), paasEcsInfo.getEcsLoginPwd());
        try {
        boolean loginFlag = sshClient.connect();
        if (!loginFlag) {
            logger.error("登陆服务器失败");
            return loginFlag;
        }
        // 获取运维脚本路径
        String opsPath = SdEnvUtil.getTemplateScriptPath(appInfo);
        if (StringUtils.isBlank(opsPath)) {
            logger.error("无法获取运维模板所在目录，请检查运维模板仓库配置");
            return false;
        }
        // Both the upload source and the remote script path depend on actionShell read in
        // doReadConfigureFromDB.
        String localAgentPath = opsPath + File.separator;
        //   1.判断文件夹是否存在，一次性的部署脚本放到服务器中
        if (!sshClient.fileExists(deployRootDir)) {
            sshClient.executeCommand("mkdir -p " + deployRootDir, sshPrinter);
            sshClient.upload(localAgentPath + actionShell, deployRootDir);
            sshClient.executeCommand("chmod 777 " + deployRootDir + "/" + shellQuote(actionShell), sshPrinter);
        }
        // Covers an existing root that lacks the script; the script is uploaded only when missing.
        if (!sshClient.fileExists(deployRootDir + "/" + actionShell)) {
            sshClient.upload(localAgentPath + actionShell, deployRootDir);
            sshClient.executeCommand("chmod 777 " + deployRootDir + "/" + shellQuote(actionShell), sshPrinter);
        }

        String rootPath = this.context.getBatBatchSource().getRepoLocalPath();
        String appCode = SdEnvUtil.wrapperAppCode(appInfo.getAppCode());
        File uploadDir = new File(rootPath, uploadFolder);
        if (!uploadDir.exists()) {
            uploadDir.mkdirs();
        }
        File jarFile = null;
        if (StringUtils.isNotBlank(antTargetFile)) {
            jarFile = new File(rootPath + File.separator + appCode, antTargetFile);
        } else {
            // Without a configured target file, the first zip found by searchTargetZipFile is
            // shipped.
            jarFile = searchTargetZipFile(rootPath, appCode, moduleParam);
        }
        if (jarFile != null && jarFile.exists()) {
            // Start name strips the ".zip" suffix, e.g. "svc-1.0.zip" gives "svc-1.0".
            String startModelName = jarFile.getName().substring(0, jarFile.getName().length() - 4);

            logger.info("本地jar包: " + jarFile.getAbsolutePath());
            // 1.将本地部署包上传到应用服务器
            sshClient.upload(jarFile.getAbsolutePath(), deployRootDir);

            FileUtils.copyFile(jarFile, new File(uploadDir, jarFile.getName()));

            // 2.执行远程命令来部署服务
            logger.info("执行命令 " + deployRootDir + String.format("/%s %s '%s'", actionShell, startModelName, jvmOps));
            // The "./" prefix is placed inside the quotes so a script name with spaces still runs
            // as one path.
            String appStartCommand = "cd " + deployRootDir + String.format(" && bash %s %s %s", shellQuote("./" + actionShell), startModelName, shellQuote(jvmOps));
            int status = sshClient.executeCommand(appStartCommand, sshPrinter);
            if (status != 0) {
                logger.info("执行发布命令 " + deployRootDir + "/" + actionShell + " 状态 " + status);
                return false;
            }
            // 连接失效则重新获取
            boolean reconnected = conn.isClosed();
            if (reconnected) {
                this.closePluginConnection(conn);
                conn = this.getPluginConnection();
                paasDeployInfoDao = new PaasDeployInfoDao(conn);
            }
            try {
                updateDeployPath(currEnvId, appInfo, paasEcsInfo, startModelName,
                        deployRootDir + "/" + startModelName + ".jar", appStartCommand, null, paasDeployInfoDao);
            } finally {
                if (reconnected) {
                    this.closePluginConnection(conn);
                }
            }
            return true;
        } else {
            logger.error("获取不到jar " + rootPath + File.separator + appCode);
            return false;
        }
        } finally {
            sshClient.close();
        }
    }

    /**
     * Search order: module target/lastSegment.jar, then a *.jar.original in the module target,
     * then rootPath's own target folder or any direct child's target folder. listFiles order is
     * not specified, so with several candidates the pick is not fixed.
     */
    private File searchTargetJarFile(String rootPath, String appCode, PaasAppsParam moduleParam) {
        // 1.获取应用本地目录
        File targetDir = new File(rootPath);
        if (moduleParam != null && StringUtils.isNotBlank(moduleParam.getParamValue())) {
            String targetModule = moduleParam.getParamValue();
            // 模块路径以/分隔
            String[] modules = StringUtils.split(targetModule, "/");
            // Module "svc/api" maps to rootPath/svc/api/target/api.jar; a match is returned at
            // once.
            File targetFile = new File(targetDir, StringUtils.join(modules, File.separator)
                    + File.separator + "target" + File.separator + modules[modules.length - 1] + ".jar");
            if (targetFile.exists() && targetFile.isFile()) {
                return targetFile;
            }
            File moduleDir = new File(targetDir, StringUtils.join(modules, File.separator)
                    + File.separator + "target");
            if (moduleDir.exists() && moduleDir.isDirectory()) {

                for (File jarF : moduleDir.listFiles()) {
                    // A name ending in ".jar.original" marks the repackaged jar beside it;
                    // removing the nine characters of ".original" gives e.g. "shop.jar", returned
                    // without checking that it exists, which callers do.
                    if (jarF.isFile() && jarF.getName().endsWith(".jar.original")) {
                        targetFile = new File(jarF.getParentFile(), jarF.getName().substring(0, jarF.getName().length() - 9));
                        return targetFile;
                    }
                }
            }
        }
        File jarFile = null;
        // The fallback scan starts at rootPath, not at a per-app directory.
        if (targetDir.exists() && targetDir.isDirectory()) {
            for (File f : targetDir.listFiles()) {
                if (f.isDirectory()) {
                    // 发现能放代码的构建目录
                    String name = f.getName();
                    if (name.equals("target")) {
                        for (File jarF : f.listFiles()) {
                            if (jarF.isFile() && jarF.getName().endsWith(".jar.original")) {
                                jarFile = new File(jarF.getParentFile(), jarF.getName().substring(0, jarF.getName().length() - 9));
                                return jarFile;
                            }
                        }
                    } else {
                        File buildTargetF = new File(f, "target");
                        if (buildTargetF.exists()) {
                            for (File jarF : buildTargetF.listFiles()) {
                                if (jarF.isFile() && jarF.getName().endsWith(".jar.original")) {
                                    jarFile = new File(jarF.getParentFile(), jarF.getName().substring(0, jarF.getName().length() - 9));
                                    return jarFile;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // A missing or non-directory root logs the path and yields null, which callers report
            // as missing artifact.
            logger.error("应用编译目录不存在 " + targetDir.getAbsolutePath());
            return null;
        }
        return null;
    }

    /**
     * Looks under repository/appCode for a zip: first inside any "*-packages" folder of the
     * module's target folder, then in the app's own target folder or any direct child's target
     * folder.
     */
    private File searchTargetZipFile(String rootPath, String appCode, PaasAppsParam moduleParam) {
        // 1.获取应用本地目录
        File targetDir = new File(rootPath + File.separator + appCode + File.separator);
        if (moduleParam != null && StringUtils.isNotBlank(moduleParam.getParamValue())) {
            String targetModule = moduleParam.getParamValue();
            // 模块路径以/分隔
            String[] modules = StringUtils.split(targetModule, "/");
            File targetFile = new File(targetDir, StringUtils.join(modules, File.separator)
                    + File.separator + "target" + File.separator);

            if (targetFile.exists() && targetFile.isDirectory()) {
                for (File f : targetFile.listFiles()) {
                    if (f.isDirectory()) {
                        String name = f.getName();
                        // Only direct child folders whose names end in "-packages" are searched,
                        // and only at one level.
                        if (name.endsWith("-packages")) {
                            for (File jarF : f.listFiles()) {
                                if (jarF.isFile() && jarF.getName().endsWith(".zip")) {
                                    return jarF;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Fallback used when no module is set or the module held no package folder with a zip.
        File jarFile = null;
        if (targetDir.exists() && targetDir.isDirectory()) {
            for (File f : targetDir.listFiles()) {
                if (f.isDirectory()) {
                    // 发现能放代码的构建目录
                    String name = f.getName();
                    if (name.equals("target")) {
                        for (File jarF : f.listFiles()) {
                            if (jarF.isFile() && jarF.getName().endsWith(".zip")) {
                                jarFile = jarF;
                                return jarFile;
                            }
                        }
                    } else {
                        File buildTargetF = new File(f, "target");
                        if (buildTargetF.exists()) {
                            for (File jarF : buildTargetF.listFiles()) {
                                if (jarF.isFile() && jarF.getName().endsWith(".zip")) {
                                    jarFile = jarF;
                                    return jarFile;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            logger.error("应用编译目录不存在 " + targetDir.getAbsolutePath());
            return null;
        }
        return null;
    }

    /**
     * Looks for a war under repository/appCode, first at the module path, then in the app's or any
     * direct child's target folder.
     */
    private File searchTargetWarFile(String rootPath, String appCode, PaasAppsParam moduleParam) {
        // 1.获取应用本地目录
        File targetDir = new File(rootPath + File.separator + appCode + File.separator);
        if (moduleParam != null && StringUtils.isNotBlank(moduleParam.getParamValue())) {
            String targetModule = moduleParam.getParamValue();
            // The module value is used unsplit as both folder and file name, e.g. "web" maps to
            // web/target/web.war.
            File targetFile = new File(targetDir, targetModule + File.separator + "target" + File.separator + targetModule + ".war");
            if (targetFile.exists() && targetFile.isFile()) {
                return targetFile;
            }
        }
        File jarFile = null;
        // First .war found in listFiles order wins; the name need not match the module.
        if (targetDir.exists() && targetDir.isDirectory()) {
            for (File f : targetDir.listFiles()) {
                if (f.isDirectory()) {
                    // 发现能放代码的构建目录
                    String name = f.getName();
                    if (name.equals("target")) {
                        for (File jarF : f.listFiles()) {
                            if (jarF.isFile() && jarF.getName().endsWith(".war")) {
                                jarFile = jarF;
                                return jarFile;
                            }
                        }
                    } else {
                        File buildTargetF = new File(f, "target");
                        if (buildTargetF.exists()) {
                            for (File jarF : buildTargetF.listFiles()) {
                                if (jarF.isFile() && jarF.getName().endsWith(".war")) {
                                    jarFile = jarF;
                                    return jarFile;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            logger.error("应用编译目录不存在 " + targetDir.getAbsolutePath());
            return null;
        }
        return null;
    }


    /**
     * Upserts the deploy record for app, server and environment, refreshes the run summary, and
     * may update environment URLs.
     */
    public void updateDeployPath(String envId, PaasAppsInfo appInfo, PaasEcsInfo ecs, String startModelName, String deployPath,
                                 String appDeployCommand, PaasEnvParam loggingFile, PaasDeployInfoDao paasDeployInfoDao) throws Exception {
        boolean flag = true;
        PaasDeployInfo deployParam = new PaasDeployInfo();
        deployParam.setAppId(appInfo.getAppId());
        deployParam.setEcsId(ecs.getEcsId());
        deployParam.setEnvId(envId);
        // Records are matched by app, server and environment; with several rows, the first one
        // returned is updated.
        List<PaasDeployInfo> deployList = paasDeployInfoDao.queryAllByCondition(deployParam);
        PaasDeployInfo deployInfo = CollectionUtils.isNotEmpty(deployList) ? deployList.get(0) : null;
        if (deployInfo == null) {
            deployInfo = new PaasDeployInfo();
            flag = false;
            SeqInstInfoService seqService = (SeqInstInfoService) SpringContextUtils.getBean(SeqInstInfoService.class);
            // A new record gets an id from the "PAAS-INST-ID" sequence scoped by the subscription
            // id.
            deployInfo.setAppDeployId(seqService.nextSequence("PAAS-INST-ID", appInfo.getSubsId()));
        }
        deployInfo.setSubsId(appInfo.getSubsId());
        deployInfo.setAppId(appInfo.getAppId());
        deployInfo.setAppName(appInfo.getAppCode());
        deployInfo.setAppCnname(appInfo.getAppName());
        deployInfo.setAppVersion(appInfo.getAppVersion());
        deployInfo.setAppType(appInfo.getAppType());

        // 日志路径优先取应用参数，其次取环境参数
        String appCode = SdEnvUtil.wrapperAppCode(this.appInfo.getAppCode());
        // The log path is the logging path with the wrapped app code appended directly, without a
        // separator, e.g. "/logs/" plus code; an empty logging path leaves just the code.
        deployInfo.setAppLogPath(getLoggingPath(appInfo.getAppId(), envId) + appCode);
        deployInfo.setAppDeployPath(deployPath);
        deployInfo.setEnvId(envId);
        deployInfo.setAppOrder(0);
        deployInfo.setEcsId(ecs.getEcsId());
        deployInfo.setEcsIp(ecs.getEcsIp());
        deployInfo.setEcsName(ecs.getEcsName());
        deployInfo.setEcsRegion(ecs.getEcsRegionId());
        deployInfo.setAppPort(ecs.getEcsPort());
        // Every successful deploy resets state to "R", operator to "admin" and the operation time
        // to now.
        deployInfo.setAppState("R");
        deployInfo.setOperUserid("admin");
        deployInfo.setAppStartCommand(appDeployCommand);
        deployInfo.setOperTime(CurrentDateUtil.getTodayDateEx2());
        if (flag) {
            paasDeployInfoDao.updateByPk(deployInfo);
        } else {
            paasDeployInfoDao.insertPaasDeployInfo(deployInfo);
        }
        // The summary measure is refreshed for the app and subscription after each record write.
        SummaryService summaryService = (SummaryService) SpringContextUtils.getBean(SummaryService.class);
        Map<String, Object> summaryParam = new HashMap<>();
        summaryParam.put("appId", appInfo.getAppId());
        summaryParam.put("subsId", appInfo.getSubsId());
        summaryService.updateMeasure("paasDeployAppWithRunSummary", summaryParam);

        // Only for one subscription code: deploying the portal or cas app rewrites the
        // environment's portal or cas URL, preferring the outer IP; this dereferences envInfo,
        // which execute sets.
        if (StringUtils.equals("AllinSaas", this.appInfo.getSubsCode())) {
            PaasEnvInfo envUpdate = new PaasEnvInfo();
            envUpdate.setEnvId(envInfo.getEnvId());
            String ecsIp = ecs.getEcsOutIp();
            if (StringUtils.isBlank(ecsIp)) {
                ecsIp = ecs.getEcsIp();
            }
            String ecsPort = ecs.getEcsPort();

            // portal 需要更新对应的环境变量
            if (StringUtils.equals("allinsaas-portal", this.appInfo.getAppCode())) {
                envUpdate.setEnvAppsPortal(String.format("http://%s:%s/allinsaas-portal-start", ecsIp, ecsPort));
                paasDeployInfoDao.updatePaasEnvInfoByPk(envUpdate);
            }
            // cas 需要更新对应的环境变量
            else if (StringUtils.equals("allinsaas-cas", this.appInfo.getAppCode())) {
                envUpdate.setEnvCasServer(String.format("http://%s:%s/cas", ecsIp, ecsPort));
                paasDeployInfoDao.updatePaasEnvInfoByPk(envUpdate);
            }
        }

    }

    /**
     * Logging path lookup: a non-blank app parameter wins, then the environment parameter's value,
     * else empty string.
     */
    private String getLoggingPath(String appId, String envId) {
        //先查询应用参数中的日志路径，再查询环境参数中的日志路径
        PaasAppsParamService paasAppsParamService = (PaasAppsParamService) SpringContextUtils.getBean(PaasAppsParamService.class);
        PaasEnvParamService paasEnvParamService = (PaasEnvParamService) SpringContextUtils.getBean(PaasEnvParamService.class);

        PaasAppsParamDTO loggingParam = new PaasAppsParamDTO();
        loggingParam.setAppId(appId);
        loggingParam.setParamCode("logging_path");
        // Only the first app parameter row is considered; a blank value falls through to the
        // environment lookup.
        List<PaasAppsParamDTO> paramList = paasAppsParamService.queryListByPage(loggingParam);
        if(CollectionUtils.isNotEmpty(paramList)){
            String loggingPathVal = paramList.get(0).getParamValue();
            if (StringUtils.isNotBlank(loggingPathVal)){
                return loggingPathVal;
            }
        }

        // A found environment parameter is returned as is, even when its value is blank.
        PaasEnvParamDTO loggingPathParam = paasEnvParamService.queryEnvParamByCodeReturnValue("logging_path",envId);
        if(loggingPathParam != null){
            String loggingPath = loggingPathParam.getParamValue();
            return loggingPath;
        }
        return "";
    }


    /**
     * 查找目录下的配置文件
     */
    private File findConfigFile(File file, String targetConfigFile) {
        // Checks files in a folder before descending, then searches subfolders in listFiles order;
        // the first match wins, so resources/application.yml beats
        // resources/config/application.yml. A matching file passed in directly is returned itself.
        if (file.exists()) {
            if (file.isFile()) {
                String fileName = file.getName();
                if (fileName.equals(targetConfigFile)) {
                    return file;
                }
            } else if (file.isDirectory()) {
                // listFiles returns null on an I/O error, which is treated as an empty folder.
                File[] subFiles = file.listFiles();
                if (subFiles != null) {
                    List<File> dirs = new ArrayList<>(subFiles.length);
                    for (File subFile : subFiles) {
                        if (subFile.isFile()) {
                            String fileName = subFile.getName();
                            if (fileName.equals(targetConfigFile)) {
                                return subFile;
                            }

                        } else {
                            dirs.add(subFile);
                        }
                    }

                    if (CollectionUtils.isNotEmpty(dirs)) {
                        for (File subDir : dirs) {
                            File subRe = findConfigFile(subDir, targetConfigFile);
                            if (subRe != null) {
                                return subRe;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Ships a cas war from the Gradle build/libs folder into a per-app folder, uploads cas config
     * files, and starts it with a script kept in the deploy root.
     */
    public boolean deployCasWarWithConfig(PaasEcsInfo paasEcsInfo, PaasAppsParam moduleParam,
                                          String jvmOps, String deployRootDir, String currEnvId, PaasDeployInfoDao paasDeployInfoDao, Connection conn) throws Exception {
        RemoteSSHClient sshClient = new RemoteSSHClient(paasEcsInfo.getEcsIp(), paasEcsInfo.getEcsLoginUser(), paasEcsInfo.getEcsLoginPwd());
        try {
        boolean loginFlag = sshClient.connect();
        if (!loginFlag) {
            logger.error("登陆服务器失败");
            return loginFlag;
        }
        // 获取运维脚本路径
        String opsPath = SdEnvUtil.getTemplateScriptPath(appInfo);
        if (StringUtils.isBlank(opsPath)) {
            logger.error("无法获取运维模板所在目录，请检查运维模板仓库配置");
            return false;
        }
        // The war goes into root/appCode while startCas.sh stays in the deploy root itself.
        String appDeployDir = deployRootDir + "/" + appInfo.getAppCode();
        String localAgentPath = opsPath + File.separator;

        //   1.判断文件夹是否存在，第一次部署 放置部署脚本
        if (!sshClient.fileExists(appDeployDir)) {
            sshClient.executeCommand("mkdir -p " + appDeployDir, sshPrinter);
            sshClient.upload(localAgentPath + "startCas.sh", deployRootDir);
            sshClient.executeCommand("chmod 777 " + deployRootDir + "/startCas.sh", sshPrinter);
        }
        // startCas.sh is re-uploaded and made executable on every deploy, so it tracks the
        // template.
        sshClient.upload(localAgentPath + "startCas.sh", deployRootDir);
        sshClient.executeCommand("chmod 777 " + deployRootDir + "/startCas.sh", sshPrinter);

        String rootPath = this.context.getBatBatchSource().getRepoLocalPath();
        String appCode = SdEnvUtil.wrapperAppCode(appInfo.getAppCode());
        // 1.获取应用本地目录
        File appSrcDir = new File(rootPath + File.separator + appCode + File.separator);
        // warFile starts as the build/libs folder and is replaced by a war found inside it.
        File warFile = new File(appSrcDir + File.separator + "build"
                + File.separator + "libs" + File.separator);
        File[] libsFiles = warFile.listFiles();
        if (libsFiles != null) {
            // The loop does not stop at a match, so the last .war in listing order wins; with no
            // war the variable stays the folder, fails the isFile check and the deploy fails.
            for (File file : libsFiles) {
                if (StringUtils.endsWith(file.getName(), ".war")) {
                    warFile = file;
                }
            }
        } else {
            // listFiles returns null when build/libs is missing or unreadable, which fails the
            // deploy.
            warFile = null;
        }
        if (warFile != null && warFile.isFile()) {
            // The start name is the app code, not the file name, so the war is renamed on the
            // server to appCode.war.
            String startModelName = appInfo.getAppCode();

            logger.info("本地war包: " + warFile.getAbsolutePath());
            // 1.将本地war包上传到应用服务器
            sshClient.upload(warFile.getAbsolutePath(), appDeployDir);
            //获取war包命名其一致
            sshClient.executeCommand("mv " + appDeployDir + "/" + warFile.getName()
                    + " " + appDeployDir + "/" + startModelName + ".war", sshPrinter);
            // 2.配置文件放到服务器的文件
            String configOps = "/etc/cas/config";
            File configDir = new File(appSrcDir, configOps);
            if (configDir.exists() && configDir.isDirectory()) {
                // Config files go into a config subfolder of the app folder, created on demand.
                String remoteConfigDir = appDeployDir + "/config";
                if (!sshClient.fileExists(remoteConfigDir)) {
                    sshClient.executeCommand("mkdir -p " + remoteConfigDir, sshPrinter);
                }
                // Every entry is uploaded flat into the remote config folder.
                File[] configFiles = configDir.listFiles();
                for (File file : configFiles) {
                    sshClient.upload(file.getAbsolutePath(), remoteConfigDir);
                }
            }
            // 3.第三部分执行远程命令来部署服务
            String appStartCommand = "cd " + deployRootDir + String.format(" && bash ./startCas.sh %s", startModelName);
            logger.info("执行命令 " + deployRootDir + String.format("/startCas.sh %s", startModelName));
            int status = sshClient.executeCommand(appStartCommand, sshPrinter);
            // Start parameters are written to a text file in the deploy root whatever the exit
            // status; success is decided on the next line.
            sshClient.executeCommand("cd " + deployRootDir + String.format(" && echo \"startCas.sh %s\" > 启动参数.txt", startModelName), sshPrinter);
            if (status != 0) {
                logger.info("执行发布命令 " + deployRootDir + "/startCas.sh 状态 " + status);
                return false;
            }
            // 连接失效则重新获取
            boolean reconnected = conn.isClosed();
            if (reconnected) {
                this.closePluginConnection(conn);
                conn = this.getPluginConnection();
                paasDeployInfoDao = new PaasDeployInfoDao(conn);
            }
            try {
                // The recorded deploy path is deploy root plus app code, without an extension.
                updateDeployPath(currEnvId, appInfo, paasEcsInfo, startModelName,
                        deployRootDir + "/" + startModelName, appStartCommand, null, paasDeployInfoDao);
            } finally {
                if (reconnected) {
                    this.closePluginConnection(conn);
                }
            }
            return true;

        } else {
            logger.error("获取不到war " + rootPath + File.separator + appCode);
            return false;
        }
        } finally {
            sshClient.close();
        }
    }


    /**
     * 将参数包装为单引号括起的shell参数
     */
    private static String shellQuote(String value) {
        // Wraps the value in single quotes and turns each inner quote into '\'' so the shell
        // rebuilds it, e.g. it's becomes 'it'\''s'; a null value becomes the literal text 'null'.
        return "'" + StringUtils.replace(value, "'", "'\\''") + "'";
    }

    /**
     * Matches the given IP exactly against this host's IPv4 addresses, which are enumerated on
     * every call; null, IPv6 or hostnames never match.
     */
    public boolean isLocalMachine(String ecsIp) {
        List<String> localIpList = getIpAddress();
        return localIpList.contains(ecsIp);
    }


    /**
     * Collects IPv4 addresses of interfaces that are up and neither loopback nor virtual, in
     * enumeration order.
     */
    public List<String> getIpAddress() {

        try {

            List<String> ips = new ArrayList<String>();
            /* 获取本机所有的网络接口 */
            Enumeration<NetworkInterface> allNetInterfaces = NetworkInterface.getNetworkInterfaces();

            while (allNetInterfaces.hasMoreElements()) {
                NetworkInterface netInterface = allNetInterfaces.nextElement();
                /* 排除回环口(lo)的虚拟口(br-)网络接口 */
                boolean isLoopbackOrIsVirtual = netInterface.isLoopback() || netInterface.isVirtual();
                // Interfaces that are down are skipped, so their addresses never count as local.
                if (isLoopbackOrIsVirtual == false && netInterface.isUp()) {

                    /* 获取某网口的所有ip*/
                    Enumeration<InetAddress> addresses = netInterface.getInetAddresses();

                    while (addresses.hasMoreElements()) {

                        InetAddress ip = addresses.nextElement();
                        // IPv6 addresses are left out, so only IPv4 text forms are compared.
                        if (ip instanceof Inet4Address) {
                            ips.add(ip.getHostAddress());
                        }
                    }
                }
            }

            return ips;

        } catch (Exception e) {
            // Any failure while listing interfaces is printed to stderr and yields an empty list,
            // which makes every server count as remote.
            System.err.println("IP地址获取失败" + e.toString());
        }

        return Collections.emptyList();
    }

}
