/*
 * Runs one manual application deployment as a Callable task. It loads the task's deploy record,
 * the application and the first server assigned to it in the environment. It downloads the
 * artifact over SSH from the configured FTP tool host into a local task directory and builds the
 * application's config files from environment, subscription, application and server values. It
 * then connects to the server over SSH, prepares the deploy root and a per-task directory, uploads
 * the start script, artifact and config files, runs the script and upserts the deployment record.
 * Task status is saved before the work starts and again in a finally block, with the result and
 * any error message.
 */
package com.lorrevo.allinflow.console.application.service.task;

import com.lorrevo.allinflow.admin.console.facade.PaasSubsToolService;
import com.lorrevo.allinflow.admin.console.facade.dto.PaasSubsToolDTO;
import com.lorrevo.allinflow.console.facade.PaasTaskAppdeployService;
import com.lorrevo.allinflow.console.facade.SummaryService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskAppdeployDTO;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskInfoDTO;
import com.lorrevo.allinflow.console.types.PropSource;
import com.lorrevo.allinflow.deliver.console.facade.PaasDeployInfoService;
import com.lorrevo.allinflow.deliver.console.facade.PaasEcsInfoService;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvParamService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDeployInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvParamDTO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsInfoService;
import com.lorrevo.allinflow.design.console.facade.PaasAppsParamPortalService;
import com.lorrevo.allinflow.design.console.facade.PaasAppsPropertiesService;
import com.lorrevo.allinflow.design.console.facade.PaasAppsVariablesService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsPropertiesDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsVariablesDTO;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.db.TdpAgentCommonUtil;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.ILogger;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.LoggerFactory;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.TLogger;
import com.lorrevo.allinflow.executor.application.executor.core.util.parse.ExpressionUtil;
import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;
import com.lorrevo.allintpaas.sdk.sequence.facade.operation.SeqInstInfoService;
import com.lorrevo.framework.beans.core.threadpool.ExecuteRtnInfo;
import com.lorrevo.framework.beans.core.util.BeanUtility;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.PropertiesUtil;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.framework.beans.core.util.TmModelUtil;
import com.lorrevo.sdk.beans.ssh.io.SSHOutputPrinter;
import com.lorrevo.sdk.beans.ssh.utils.RemoteSSHClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * 应用手动部署
 */
public class AppDeployTask extends AbstractMetaTask implements Callable<ExecuteRtnInfo> {

    /**
     * Per-task logger, set in the constructor to the category logger registered under the task id;
     * each deployment step and all remote command output is written here.
     */
    private  ILogger logger  = null;
    /**
     * Task being run; call() sets its times and error message and saves it through updateMetaTask.
     */
    private PaasTaskInfoDTO taskInfo;

    /**
     * Receives remote command output: stdout lines go to the task log as info and stderr lines as
     * error, falling back to the console streams while logger is null.
     */
    protected SSHOutputPrinter sshPrinter = new SSHOutputPrinter() {
        @Override
        public void print(String line) {
            if(logger != null){
                logger.info(line);
            } else {
                System.out.println(line);
            }
        }

        @Override
        public void printError(String line) {
            if(logger != null){
                logger.error(line);
            } else {
                System.err.println(line);
            }
        }
    };

    /**
     * Gives each run a fresh log file: any earlier BATCH_LOG_PATH/<taskId>.log is deleted, a text
     * file logger is created there and registered as the category for the task id, and logger is
     * then fetched back through TLogger under the same id.
     */
    public AppDeployTask (PaasTaskInfoDTO taskInfo) {
        this.taskInfo = taskInfo;
        String fullLogFileName = ExecutorInstInfo.BATCH_LOG_PATH + File.separator + taskInfo.getTaskId() + ".log";
        FileUtils.deleteQuietly(new File(fullLogFileName));
        ILogger fileLogger = LoggerFactory.makeTxtFileLogger(fullLogFileName, true);
        fileLogger.setName(taskInfo.getTaskId());
        TLogger.registerCategoryLogger(taskInfo.getTaskId(), fileLogger);
        logger = TLogger.getLogger(taskInfo.getTaskId());
    }

    @Override
    public ExecuteRtnInfo call() throws Exception {
        ExecuteRtnInfo rtn = new ExecuteRtnInfo();
        // 更新任务状态和开始时间
        taskInfo.setStartTime(CurrentDateUtil.getTodayDateEx2());
        taskInfo.setEndTime(CurrentDateUtil.getTodayDateEx2());
        updateMetaTask(taskInfo, null);
        // 应用部署
        try {
            PaasTaskAppdeployService paasTaskAppdeployService = SpringContextUtils.getBean(PaasTaskAppdeployService.class);
            PaasAppsInfoService paasAppsInfoService = SpringContextUtils.getBean(PaasAppsInfoService.class);
            PaasEcsInfoService paasEcsInfoService = SpringContextUtils.getBean(PaasEcsInfoService.class);
            PaasEnvParamService paasEnvParamService = SpringContextUtils.getBean(PaasEnvParamService.class);
            PaasDeployInfoService paasDeployInfoService = SpringContextUtils.getBean(PaasDeployInfoService.class);

            PaasTaskAppdeployDTO taskDeploy = new PaasTaskAppdeployDTO();
            taskDeploy.setTaskId(taskInfo.getTaskId());
            // 任务部署应用信息
            taskDeploy = paasTaskAppdeployService.queryByPk(taskDeploy);

            String loginUserId = taskInfo.getLoginUserId();
            String subsId = taskInfo.getSubsId();
            String appId = taskInfo.getAppId();
            String taskId = taskInfo.getTaskId();
            String envId = taskInfo.getEnvId();
            // queryByPk must find a deploy record for the task; a null result fails here, and the
            // catch below turns that into a task error. filePath is the artifact path that
            // downloadAppFile resolves under the subscription's folder on the FTP host.
            String filePath = taskDeploy.getFilePath();
            // 应用信息
            PaasAppsInfoDTO appInfo = new PaasAppsInfoDTO();
            appInfo.setAppId(appId);
            appInfo = paasAppsInfoService.queryByPk(appInfo);
            if (appInfo == null) {
                throw new RuntimeException(appId + "应用信息不存在");
            }
            // 分配的服务器
            PaasEcsInfoDTO ecsInfo = new PaasEcsInfoDTO();
            ecsInfo.setAppId(appId);
            ecsInfo.setEnvId(envId);
            // Servers are matched by appId and envId; only the first one is deployed to, though
            // appConfigFileHandler exposes every matched server as variables.
            List<PaasEcsInfoDTO> ecsList = paasEcsInfoService.queryListByPage(ecsInfo);
            if (CollectionUtils.isEmpty(ecsList)) {
                throw new RuntimeException("应用未分配服务器");
            }
            ecsInfo = ecsList.get(0);
            // 任务部署应用信息
            taskDeploy.setEcsId(ecsInfo.getEcsId());
            taskDeploy.setEcsName(ecsInfo.getEcsName());

            // 部署根目录
            PaasEnvParamDTO deployRoot = paasEnvParamService.queryEnvParamByCodeReturnValue("deploy_root", ecsInfo.getEnvId());
            // Only a missing deploy_root parameter (no row or a null value) falls back to /agent;
            // any other value is used as given.
            String deployRootDir = getDeployRootDir(deployRoot == null ? null : deployRoot.getParamValue());

            // 构造项目目录,等待下载的应用文件和配置文件
            File taskDir = new File(SdEnvUtil.PROJECT_PATH + File.separator + taskId);
            if (!taskDir.exists()) {
                taskDir.mkdirs();
            }

            // 下载应用文件
            String targetAppFile = downloadAppFile(subsId, filePath, taskDir);

            // 生成配置文件
            String targetConfigFilePath = appConfigFileHandler(taskId, appInfo, envId, filePath, taskDir);
            logger.info("生成配置文件：" + new File(targetConfigFilePath).getName());
            // 部署到服务器
            logger.info("远程操作Linux服务器 " + ecsInfo.getEcsIp());
            // The inner try closes the session on every path, including a failed login, before the
            // outer catch runs.
            RemoteSSHClient sshClient = new RemoteSSHClient(ecsInfo.getEcsIp(), ecsInfo.getEcsLoginUser(), ecsInfo.getEcsLoginPwd());
            try {
            boolean loginFlag = sshClient.connect();
            if (!loginFlag) {
                logger.error("登陆服务器失败");
                throw new RuntimeException("登陆服务器失败");
            }
            // Prepends a slash so the root is checked as an absolute path; plain mkdir without -p
            // needs the parent directory to exist already.
            if(!sshClient.fileExists("/" + deployRootDir)){
                sshClient.executeCommand("mkdir " + shellQuote("/" + deployRootDir), sshPrinter);
            }

            // opsPath is the local directory of the app's operations templates, found from a
            // PaasAppsInfo copy of the DTO; startJarApp.sh is uploaded from it.
            String opsPath = SdEnvUtil.getTemplateScriptPath(BeanUtility.beanCopy(appInfo, new PaasAppsInfo()));
            if (StringUtils.isBlank(opsPath)){
                logger.error("无法获取运维模板所在目录，请检查运维模板仓库配置");
                rtn.setSuccessFlag(false);
                throw new RuntimeException("无法获取运维模板所在目录，请检查运维模板仓库配置");
            }
            String localAgentPath = opsPath + File.separator;
            // 1. 创建服务器部署目录
            if(!sshClient.fileExists(deployRootDir)){
                sshClient.executeCommand("mkdir -p " + shellQuote(deployRootDir), sshPrinter);
                sshClient.upload(localAgentPath + "startJarApp.sh", deployRootDir);
                // 可执行
                sshClient.executeCommand("chmod 777 " + shellQuote(deployRootDir + "/startJarApp.sh"), sshPrinter);
            }
            // 2. 创建 应用目录
            if(!sshClient.fileExists(deployRootDir + "/" + taskId + "/config")){
                sshClient.executeCommand("mkdir -p " + shellQuote(deployRootDir + "/" + taskId + "/config"), sshPrinter);
            }
            // 3. 判断启动脚本是否存在， 存在不拷贝
            if(!sshClient.fileExists(deployRootDir + "/startJarApp.sh")){
                sshClient.upload(localAgentPath + "startJarApp.sh", deployRootDir);
                // 可执行
                sshClient.executeCommand("chmod 777 " + shellQuote(deployRootDir + "/startJarApp.sh"), sshPrinter);
            }
            logger.info(String.format("开始上传应用制品到服务器%s", ecsInfo.getEcsIp()));
            sshClient.upload(targetAppFile, deployRootDir + "/" + taskId + "/");
            logger.info(String.format("开始上传应用制品配置文件到服务器%s", ecsInfo.getEcsIp()));
            // StringUtils.split on an empty string yields no elements, so no config file is
            // uploaded when none was generated.
            for (String configFilePath : StringUtils.split(targetConfigFilePath, File.pathSeparator)) {
                sshClient.upload(configFilePath, deployRootDir + "/" + taskId + "/config/");
            }

            File startFile = new File(targetAppFile);
            // replace removes every ".jar" occurrence, not only the ending; demo-1.0.jar becomes
            // demo-1.0, and the script receives that path without the extension.
            String startFileName = startFile.getName().replace(".jar","");

            // 4. 使用sh+jar 启动命令启动应用
            String appDeployCommand = String.format("bash %s  %s ", shellQuote(deployRootDir + "/startJarApp.sh"), shellQuote(deployRootDir + "/" + taskId + "/" + startFileName));
            logger.info(String.format("启动应用 %s", appDeployCommand));
            int status = sshClient.executeCommand(appDeployCommand, sshPrinter);
            // A nonzero exit status from the script fails the task, so the deploy record is
            // written only after the script returns zero.
            if(status != 0){
                logger.error("执行发布命令 " + deployRootDir + "/startJarApp.sh 状态 " + status );
                throw new RuntimeException("执行发布命令 " + deployRootDir + "/startJarApp.sh 状态 " + status);
            }
            // The recorded deploy path keeps the full file name with .jar, and the log path is
            // passed as null.
            updateDeployPath(envId, appInfo, ecsInfo, deployRootDir + "/" + taskId + "/" + startFile.getName(), appDeployCommand, null);
            } finally {
                sshClient.close();
            }
            rtn.setSuccessFlag(true);
        }catch(Exception e){
            rtn.setSuccessFlag(false);
            taskInfo.setTaskErrorMsg("应用手动部署异常 " + e.getMessage());
            logger.error(e.getMessage(), e);
            throw new RuntimeException("应用手动部署异常 " + e.getMessage(), e);
        } finally {
            // Runs on success and failure alike: the final end time and result are saved, and the
            // task's taskDebounce entry is set to false so the task id can be run again.
            taskInfo.setEndTime(CurrentDateUtil.getTodayDateEx2());
            updateMetaTask(taskInfo, rtn);
            taskDebounce.put(taskInfo.getTaskId(), false);
        }
        return rtn;
    }


    /**
     * Upserts the single deployment record for an app in an environment: the first record found
     * for appId and envId is reused, otherwise a new id is drawn. All fields are then overwritten
     * from the app and server, and the row is updated or, when no row matched, inserted. Finally
     * the deployed-app summary measure is refreshed.
     */
    public void updateDeployPath(String envId, PaasAppsInfoDTO appInfo, PaasEcsInfoDTO ecs, String deployPath, String appDeployCommand, String loggingFile) throws Exception {
        final PaasDeployInfoService paasDeployInfoService = SpringContextUtils.getBean(PaasDeployInfoService.class);
        PaasDeployInfoDTO deployInfo = new PaasDeployInfoDTO();
        deployInfo.setAppId(appInfo.getAppId());
        deployInfo.setEnvId(envId);
        List<PaasDeployInfoDTO> deployInfoList = paasDeployInfoService.queryListByPage(deployInfo);
        if (CollectionUtils.isEmpty(deployInfoList)) {
            deployInfo = new PaasDeployInfoDTO();
            SeqInstInfoService seqService = (SeqInstInfoService) SpringContextUtils.getBean(SeqInstInfoService.class);
            // New ids come from the PAAS-INST-ID sequence, scoped by the app's subscription id.
            deployInfo.setAppDeployId(seqService.nextSequence("PAAS-INST-ID",appInfo.getSubsId()));
        } else {
            deployInfo = deployInfoList.get(0);
        }
        deployInfo.setSubsId(appInfo.getSubsId());
        deployInfo.setAppId(appInfo.getAppId());
        deployInfo.setAppName(appInfo.getAppCode());
        deployInfo.setAppCnname(appInfo.getAppName());
        deployInfo.setAppVersion(appInfo.getAppVersion());
        deployInfo.setAppType(appInfo.getAppType());
        String appCode = SdEnvUtil.wrapperAppCode(appInfo.getAppCode());
        deployInfo.setAppLogPath(loggingFile);
        deployInfo.setAppDeployPath(deployPath);
        deployInfo.setEnvId(envId);
        deployInfo.setAppOrder(0);
        deployInfo.setEcsId(ecs.getEcsId());
        deployInfo.setEcsIp(ecs.getEcsIp());
        deployInfo.setEcsName(ecs.getEcsName());
        deployInfo.setEcsRegion(ecs.getEcsRegionId());
        deployInfo.setAppPort(ecs.getEcsPort());
        // State and operator are the same fixed values on every deployment.
        deployInfo.setAppState("R");
        deployInfo.setOperUserid("admin");
        deployInfo.setAppStartCommand(appDeployCommand);
        deployInfo.setOperTime(CurrentDateUtil.getTodayDateEx2());
        // An update that touches 0 rows means no row has this id yet, which is always the case for
        // a freshly drawn id, so the same DTO is inserted.
        int re = paasDeployInfoService.updateByPk(deployInfo);
        if (re == 0) {
            paasDeployInfoService.insert(deployInfo);
        }

        // Once the record changes, the paasDeployAppWithRunSummary measure is recomputed for this
        // app and subscription.
        SummaryService summaryService = (SummaryService)SpringContextUtils.getBean(SummaryService.class);
        Map<String,Object> summaryParam = new HashMap<>();
        summaryParam.put("appId", appInfo.getAppId());
        summaryParam.put("subsId", appInfo.getSubsId());
        summaryService.updateMeasure("paasDeployAppWithRunSummary", summaryParam);
    }

    /**
     * Only null falls back to /agent; an empty or blank value is returned unchanged.
     */
    private String getDeployRootDir(String deployRootDir) {
        if (deployRootDir == null) {
            // default
            deployRootDir = "/agent";
        }
        return deployRootDir;
    }

    /**
     * POSIX single-quoting: the value is wrapped in single quotes and each embedded quote becomes
     * '\'' ; for example it's turns into 'it'\''s', so the shell reads it as one literal word.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    /**
     * 下载应用文件
     */
    private String downloadAppFile(String subsId, String filePath, File taskDir){
        // The source host is the first tool registered under code paas-tool-ftp and environment
        // peds; its URL, user and password open the SSH session used for the download.
        final PaasSubsToolService paasSubsToolService = SpringContextUtils.getBean(PaasSubsToolService.class);
        // Root folder of the FTP store, read from tdp.ftp.path in the application properties, with
        // /tdpaas/ftp/ when unset or blank.
        String rootPath = PropertiesUtil.getPropertyByKey("application", "tdp.ftp.path");
        if(StringUtils.isBlank(rootPath)){
            rootPath = "/tdpaas/ftp/";
        }

        PaasSubsToolDTO ftpToolInfo  = new PaasSubsToolDTO();
        ftpToolInfo.setCbaCode("paas-tool-ftp");
        ftpToolInfo.setEnvId("peds");
        List<PaasSubsToolDTO> ftpInfos = paasSubsToolService.queryListByPage(ftpToolInfo);
        if(CollectionUtils.isEmpty(ftpInfos)){
            throw new RuntimeException("组件对应工具未配置");
        }
        ftpToolInfo = ftpInfos.get(0);

        // The outer try closes the session on every path; the inner try only wraps IOException
        // from the download with the remote path in the message.
        RemoteSSHClient sshClient = new RemoteSSHClient(ftpToolInfo.getToolUrl(), ftpToolInfo.getToolUserId(), ftpToolInfo.getToolPwd());
        try {
        boolean loginFlag = sshClient.connect();
        if (!loginFlag) {
            logger.error("登陆服务器失败");
            throw new RuntimeException("登陆服务器失败");
        }
        try{
            File file = new File(filePath);
            String fileName = file.getName();
            File targetFile = new File(taskDir, fileName);
            logger.info("获取应用制品：" + filePath);
            // The remote path is root + "/" + subsId + filePath: with root /tdpaas/ftp/, subsId S1
            // and filePath /pkg/app.jar it is /tdpaas/ftp//S1/pkg/app.jar, saved locally as
            // <taskDir>/app.jar.
            sshClient.download(rootPath + "/" + subsId + filePath, targetFile.getAbsolutePath());
            return targetFile.getAbsolutePath();
        }catch (IOException e){
            throw new RuntimeException(String.format("%s应用制品下载失败", subsId + filePath), e);
        }
        } finally {
            sshClient.close();
        }
    }

    /**
     * Captures the shortest non-space key before a run of '=', ':' or '|' characters at the start
     * of a line.
     */
    private Pattern configReg = Pattern.compile("\\s*([\\S\\.]+?)[\\=|\\:]++\\s*\\S*+\\s*.*");

    /**
     * Captures the text between an opening and a closing tag within one line.
     */
    private Pattern xmlReg = Pattern.compile("\\s*<.*?>(.+)<\\/.*?>");

    /**
     * Subscription whose variables for the environment resolve properties whose source is Saas.
     */
    private final String SAAS_SUBS_ID = "S11021";

    /**
     * 应用配置文件处理
     */
    private String appConfigFileHandler(String taskId, PaasAppsInfoDTO appInfo, String envId, String filePath, File taskDir){
        // Builds the variable map, resolves each property template of the app against it, and
        // writes one file per property file name into taskDir. .properties files get name=value
        // lines and .yml files are rebuilt as nested YAML. Returns the written absolute paths
        // joined by File.pathSeparator.
        List<String> targetConfigList = new ArrayList<>();
        File configFile = new File(filePath);
        String fileName = configFile.getName();

        final PaasAppsVariablesService paasAppsVariablesService = SpringContextUtils.getBean(PaasAppsVariablesService.class);
        final PaasAppsPropertiesService paasAppsPropertiesService = SpringContextUtils.getBean(PaasAppsPropertiesService.class);
        final PaasEnvParamService paasEnvParamService = SpringContextUtils.getBean(PaasEnvParamService.class);
        final PaasAppsParamPortalService paasAppsParamPortalService = SpringContextUtils.getBean(PaasAppsParamPortalService.class);
        final PaasEcsInfoService paasEcsInfoService = SpringContextUtils.getBean(PaasEcsInfoService.class);
        // 环境变量生成
        Map<String, Object> root = new HashMap<>();
        // 1. 环境参数
        PaasEnvParamDTO loggingFile = paasEnvParamService.queryEnvParamByCodeReturnValue("logging_path", envId);
        if (loggingFile == null){
           loggingFile =  new PaasEnvParamDTO();
           loggingFile.setParamCode("logging_path");
           loggingFile.setEnvId(envId);
           loggingFile.setParamValue("/var/tmp/logs/");
        }
        root.put("logging_path", loggingFile.getParamValue());
        // 2. 应用变量
        PaasAppsVariablesDTO variablesParam = new PaasAppsVariablesDTO();
        variablesParam.setSubsId(appInfo.getSubsId());
        variablesParam.setEnvId(envId);
        // Subscription variables for the environment are keyed by variable code; a later entry
        // with the same code overwrites an earlier one.
        List<PaasAppsVariablesDTO> varList = paasAppsVariablesService.queryList(variablesParam);
        if (CollectionUtils.isNotEmpty(varList)){
            varList.forEach(var -> {
                root.put(var.getVarCode(), var.getVarRealVal());
            });
        }
        //3. 应用参数 appCode
        Map<String,Object> appsParam = paasAppsParamPortalService.queryAppParamMap(appInfo.getAppId(), envId);
        //database_name 处理
        String database_name = TdpAgentCommonUtil.getAppDatabaseName(BeanUtility.beanCopy(appInfo, new PaasAppsInfo()), appsParam);
        // database_name is derived from the app and its parameters and overwrites any parameter of
        // that name; putAll comes after the variables, so app parameters win over subscription
        // variables with the same key.
        appsParam.put("database_name", database_name);
        root.putAll(appsParam);

        //4. 获取分配服务器
        PaasEcsInfoDTO envEcsParam = new PaasEcsInfoDTO();
        envEcsParam.setEnvId(envId);
        envEcsParam.setAppId(appInfo.getAppId());
        List<PaasEcsInfoDTO> ecsList = paasEcsInfoService.queryList(envEcsParam);
        // Each assigned server is placed in root under its paasDuId as a map whose keys are the
        // bean property names converted by TmModelUtil.propertyToField and upper-cased, so
        // templates can reach server fields per deployment unit.
        if (CollectionUtils.isNotEmpty(ecsList)) {
            for (PaasEcsInfoDTO ecs : ecsList){
                // 服务器属性以大写字段名按部署单元归类
                Map<String, Object> ecsMap = BeanUtility.bean2Map(ecs);
                Map<String, Object> ecsParamMap = new HashMap<>();
                for (Map.Entry<String, Object> entry : ecsMap.entrySet()) {
                    String key = TmModelUtil.propertyToField(entry.getKey()).toUpperCase();
                    ecsParamMap.put(key, entry.getValue());
                }
                root.put(ecs.getPaasDuId(), ecsParamMap);
            }
            root.put("client_host_url", String.format("http://%s:%s", ecsList.get(0).getEcsOutIp(), ecsList.get(0).getEcsPort()));
        }

        // SaasCenter 专有变量
        PaasAppsVariablesDTO saasVarParam = new PaasAppsVariablesDTO();
        saasVarParam.setEnvId(envId);
        saasVarParam.setSubsId(SAAS_SUBS_ID);
        List<PaasAppsVariablesDTO> saasVarList = paasAppsVariablesService.queryList(saasVarParam);
        // saasRoot is kept apart: Saas-sourced properties are resolved only against it and see
        // none of the values in root.
        Map<String, Object> saasRoot = new HashMap<>();
        if (CollectionUtils.isNotEmpty(saasVarList)){
            saasVarList.forEach(var -> {
                saasRoot.put(var.getVarCode(), var.getVarRealVal());
            });
        }

        // 配置文件变量
        PaasAppsPropertiesDTO appPropParam = new PaasAppsPropertiesDTO();
        appPropParam.setAppId(appInfo.getAppId());
        List<PaasAppsPropertiesDTO> propConfigList = paasAppsPropertiesService.queryList(appPropParam);
        if (CollectionUtils.isEmpty(propConfigList)) {
            propConfigList = new ArrayList<>();
        }

        List<PaasAppsPropertiesDTO> propList = new ArrayList<>();
        propList.addAll(propConfigList);
        Map<String, Map<String, PaasAppsPropertiesDTO>> configFileNameMap = new HashMap<>();
        if(CollectionUtils.isNotEmpty(propList)) {

            // 存放待写入目标文件的配置值
            Map<String,List<String>> configFileMap = new HashMap<>();

            for (PaasAppsPropertiesDTO prop : propList) {

                String fileName2 = prop.getFileName();
                Map<String, PaasAppsPropertiesDTO> propMap = configFileNameMap.get(fileName2);
                if (propMap == null) {
                    propMap = new HashMap<>();
                    configFileNameMap.put(fileName2, propMap);
                }
                // 已登记的属性跳过
                if (propMap.get(prop.getPropName()) != null){
                    continue;
                }
                // 属性来源
                if (StringUtils.equals(PropSource.Saas.getCode(), prop.getPropSource())) {
                    String value = generateValue(prop.getPropValue(), saasRoot);
                    prop.setPropValue(value);
                } else {
                    String value = generateValue(prop.getPropValue(), root);
                    prop.setPropValue(value);
                }
                // The list is created before the extension check, so a property whose file has
                // another extension still gets an entry with no lines and is written as an empty
                // file.
                List<String> configList = configFileMap.get(prop.getFileName());
                if (configList == null) {
                    configList = new ArrayList<>();
                    configFileMap.put(prop.getFileName(), configList);
                }

                // 配置文件内容处理 properties / yml 两种文件处理动态属性
                if (prop.getFileName().endsWith(".properties")) {
                    String split = "=";
                    // 生成属性
                    String line = String.format("%s%s%s", prop.getPropName(), split, prop.getPropValue());
                    configList.add(line);
                } else if (prop.getFileName().endsWith(".yml")) {
                    String split = "=";
                    // 生成属性
                    String line = String.format("%s%s%s", prop.getPropName(), split, prop.getPropValue());
                    configList.add(line);
                }
            }

            // yaml 文件生成处理
            if(!configFileMap.isEmpty()) {
                for (Map.Entry<String, List<String>> entry : configFileMap.entrySet()) {
                    String file = entry.getKey();
                    List<String> lines = entry.getValue();
                    // For example, lines server.port=8080 and server.host=a become {server: {port,
                    // host}} and are dumped as an indented server: block.
                    if (file.endsWith(".yml")) {
                        Map<String, Object> ymlRoot = new HashMap<>();
                        for (String line : lines) {
                            // Splitting at the first '=' only keeps any '=' inside the value;
                            // url=a?b=1 gives key url and value a?b=1.
                            String[] line_arr = StringUtils.splitPreserveAllTokens(line, "=", 2);
                            String key = line_arr[0];
                            String val = line_arr[1];
                            setYmlMapVal(ymlRoot, key, val);
                        }
                        Yaml yaml = new Yaml();
                        // Block style writes nested maps as indented lines; the dump is split on
                        // newlines so it can be written with the platform line separator.
                        String yml = yaml.dumpAs(ymlRoot, null, DumperOptions.FlowStyle.BLOCK);
                        lines = Arrays.asList(StringUtils.split(yml, "\n"));
                    }
                    File targetFile = new File(taskDir, file);
                    OutputStream configOutStream = null;
                    try {
                        // Any earlier copy in taskDir is deleted first, so each run writes the
                        // file from scratch in UTF-8.
                        FileUtils.deleteQuietly(targetFile);
                        configOutStream = new FileOutputStream(targetFile);
                        IOUtils.writeLines(lines, System.lineSeparator(), configOutStream, "UTF-8");
                        targetConfigList.add(targetFile.getAbsolutePath());
                    } catch (Exception e) {
                        // A write failure is only logged; that file is left out of the returned
                        // list and the remaining files are still written.
                        logger.error(String.format("修改配置文件%s写入失败", file), e);
                    } finally {
                        IOUtils.closeQuietly(configOutStream);
                    }
                }

                if (!targetConfigList.isEmpty()){
                    return StringUtils.join(targetConfigList, File.pathSeparator);
                }
            }
        }
        // Empty when the app has no properties or no file could be written; call() then uploads no
        // config files.
        return "";
    }


    /**
     * Resolves a value template against a parameter map with ExpressionUtil; a blank template and
     * a failed parse both give an empty string, and the failure is only logged.
     */
    public String generateValue(String valueTemplate, Map<String, Object> param){
        if(StringUtils.isBlank(valueTemplate)) return "";
        try {
            String alDesc = ExpressionUtil.parse(valueTemplate, param);
            return alDesc;
        }catch(Exception e){
            logger.error("交付环境变量解析异常:" + e.getMessage());
        }
        return "";
    }

    /**
     * yml 文件转换 properties 格式
     */
    private Map<String, String> convertYamlToProperties(Map<String, Object> root){
        // Flattens a nested YAML map into dotted property keys: nested maps go through
        // recursionConvert, list items get an [i] suffix, null values stay null and other scalars
        // become their toString. Top-level list items must be maps, since each is assigned to a
        // Map; a scalar item fails that cast. Example: {a: [{b: 1}], c: x} gives a[0].b=1 and c=x.
        Map<String, String> prop = new HashMap<>();
        if (root != null && root.size() > 0){
            for (Map.Entry<String, Object> entry : root.entrySet()){
                if (entry.getValue() == null) {
                    prop.put(entry.getKey(), null);
                    continue;
                } else if (entry.getValue() instanceof Map) {
                    recursionConvert(prop, entry.getKey(), (Map<String, Object>) entry.getValue());
                    continue;
                } else if (entry.getValue() instanceof List) {
                    List<Map<String,Object>> list = (List<Map<String,Object>>)entry.getValue();
                    if (CollectionUtils.isNotEmpty(list)){
                        for (int i = 0; i < list.size(); i++){
                            String key = String.format("%s[%s]", entry.getKey(), i);
                            Map<String, Object> value = list.get(i);
                            recursionConvert(prop, key, value);
                        }
                    }
                    continue;
                }
                prop.put(entry.getKey(), entry.getValue().toString());
            }
        }
        return prop;
    }

    /**
     * 递归节点读取载入值
     */
    private void recursionConvert(Map<String, String> prop, String parentKey, Map<String, Object> parentValue){
        // Appends each child key to parentKey with a dot and recurses the same way; list items
        // that are not maps are skipped here. Example: parentKey spring with {datasource: {url:
        // u}} gives spring.datasource.url=u.
        if (parentValue != null && parentValue.size() > 0){
            for (Map.Entry<String, Object> entry : parentValue.entrySet()){
                if (entry.getValue() == null) {
                    prop.put(parentKey + "." + entry.getKey(), null);
                    continue;
                } else if (entry.getValue() instanceof Map) {
                    recursionConvert(prop, parentKey + "." + entry.getKey(), (Map<String, Object>) entry.getValue());
                    continue;
                } else if (entry.getValue() instanceof List) {
                    List list = (List)entry.getValue();
                    if (CollectionUtils.isNotEmpty(list)){
                        for (int i = 0; i < list.size(); i++){
                            String key = String.format("%s[%s]", parentKey + "." + entry.getKey(), i);
                            Object value = list.get(i);
                            if (value !=null && value instanceof Map) {
                                recursionConvert(prop, key, (Map<String, Object>) value);
                            }
                        }
                    }
                    continue;
                }
                prop.put(parentKey + "." + entry.getKey(), entry.getValue().toString());
            }
        }
    }

    /**
     * Stores value at a dotted key path, creating the nested maps along the way; for example
     * db.pool.size with 10 gives {db: {pool: {size: "10"}}}. StringUtils.split drops empty
     * segments, so a..b is treated as a.b, and an empty key stores nothing.
     */
    private void setYmlMapVal(Map<String, Object> root, String keyPath, String value){
        try {
            String[] paths = StringUtils.split(keyPath, ".");
            if (paths != null && paths.length > 0){
                Map<String, Object> current = root;
                for (int i = 0; i < paths.length - 1; i++){
                    // getMap returns null when the entry is missing or is not a map, so a scalar
                    // set earlier at this key is replaced by a new map; the order of lines decides
                    // which of the two remains.
                    Map<String, Object> _current = MapUtils.getMap(current, paths[i]);
                    if (_current == null){
                        _current = new HashMap<>();
                        current.put(paths[i], _current);
                    }
                    current = _current;
                }
                if (current != null){
                    current.put(paths[paths.length - 1], value);
                }
            }
        }catch(Exception e){
            // Failures are only logged, so one bad key does not stop the rest of the file from
            // being built.
            logger.error(String.format("更新 yml 配置文件 key %s 异常 %s", keyPath, e.getMessage()), e);
        }
    }

}
