/*
 * Deploys an application's nginx install bundle to the first server registered for that
 * application and environment. The constructor sets up a per-task text log, which both call() and
 * the SSH output printer write to. call() records the start time and looks up the app, its server
 * and the deploy_root parameter. It then pulls the app template locally, uploads its top-level
 * files and an environment-specific conf over SSH, runs install.sh remotely, and pushes the app's
 * config directory to the app's Git repository. On every exit path the finally block stores the
 * end time and result and clears the task's debounce flag.
 */
package com.lorrevo.allinflow.console.application.service.task;

import com.lorrevo.allinflow.console.application.service.utils.SdEnvUtil;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.PaasEcsInfoService;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvParamService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvParamDTO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.ILogger;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.LoggerFactory;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.TLogger;
import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;
import com.lorrevo.framework.beans.core.threadpool.ExecuteRtnInfo;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.sdk.beans.ssh.io.SSHOutputPrinter;
import com.lorrevo.sdk.beans.ssh.utils.RemoteSSHClient;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

public class NginxDeployTask extends AbstractMetaTask implements Callable<ExecuteRtnInfo> {

    private ILogger logger = null;
    private PaasTaskInfoDTO taskInfo;

    /**
     * Sends remote command output into this task's log. Until the constructor has assigned logger,
     * lines go to standard output and standard error instead.
     */
    protected SSHOutputPrinter sshPrinter = new SSHOutputPrinter() {
        @Override
        public void print(String line) {
            if(logger != null) {
                logger.info(line);
            }else {
                System.out.println(line);
            }
        }
        @Override
        public void printError(String line) {
            if(logger != null) {
                logger.error(line);
            }else {
                System.err.println(line);
            }
        }
    };

    public NginxDeployTask(PaasTaskInfoDTO taskInfo) {
        this.taskInfo = taskInfo;
        //1. Log
        String fullLogFileName = ExecutorInstInfo.BATCH_LOG_PATH+File.separator+taskInfo.getTaskId()+".log";
        // The log file named after the task id is deleted first, so a rerun of the same task does
        // not show the output of an earlier run.
        FileUtils.deleteQuietly(new File(fullLogFileName));
        ILogger fileLogger = LoggerFactory.makeTxtFileLogger(fullLogFileName,true);
        fileLogger.setName(taskInfo.getTaskId());
        TLogger.registerCategoryLogger(taskInfo.getTaskId(), fileLogger );
        // The logger is read back from TLogger by task id after registration, so later writes go
        // through the category logger registered just above.
        logger = TLogger.getLogger(taskInfo.getTaskId());
    }

    @Override
    public ExecuteRtnInfo call() throws Exception {
        ExecuteRtnInfo rtn = new ExecuteRtnInfo();
        // Start and end time are both set to now before the first update, so the stored record has
        // an end time while the task runs. The finally block overwrites the end time.
        taskInfo.setStartTime(CurrentDateUtil.getTodayDateEx2());
        taskInfo.setEndTime(CurrentDateUtil.getTodayDateEx2());
        updateMetaTask(taskInfo, null);
        try {
            PaasAppsInfoService paasAppsInfoService = SpringContextUtils.getBean(PaasAppsInfoService.class);
            PaasEcsInfoService paasEcsInfoService = SpringContextUtils.getBean(PaasEcsInfoService.class);
            PaasEnvParamService paasEnvParamService = SpringContextUtils.getBean(PaasEnvParamService.class);
            String userId = taskInfo.getLoginUserId();
            String gitlabConfigId = taskInfo.getSubsId();
            // 应用id
            String appId = taskInfo.getAppId();
            // 任务id
            String taskId = taskInfo.getTaskId();
            // 环境id
            String envId = taskInfo.getEnvId();
            // 创建对象
            PaasAppsInfoDTO appInfo = new PaasAppsInfoDTO();
            appInfo.setAppId(appId);
            appInfo = paasAppsInfoService.queryByPk(appInfo);
            //  获取服务器配置
            PaasEcsInfoDTO ecsInfo = new PaasEcsInfoDTO();
            ecsInfo.setAppId(appId);
            ecsInfo.setEnvId(envId);
            List<PaasEcsInfoDTO> ecsInfoList = paasEcsInfoService.queryListByPage(ecsInfo);
            // Only the first matching server is used. With no match, the RuntimeException below is
            // caught, logged and rethrown as a deployment failure.
            if(CollectionUtils.isNotEmpty(ecsInfoList)) {
                ecsInfo = ecsInfoList.get(0);
            }else {
                ecsInfo = null;
            }

            if(ecsInfo == null) {
                throw new RuntimeException("服务器不存在");
            }

            PaasEnvParamDTO deployRoot = paasEnvParamService.queryEnvParamByCodeReturnValue("deploy_root", ecsInfo.getEnvId());
            // A null parameter value falls back to /agent.
            String deployRootDir = getDeployRootDir(deployRoot.getParamValue());
            //将代码从Git仓库拉取到系统本地
            AppTemplateRepoPullTask templatePullTask = new AppTemplateRepoPullTask(appInfo.getAppTemplateId());
            templatePullTask.syncRun();
            //获取应用模板路径
            String localRepoPath = templatePullTask.getAppTemplatePath();
            // The template is expected at <templatePath>/<templateId>-project; for example,
            // template id T1 gives the directory T1-project.
            File localRepoDir = new File(localRepoPath, String.format("%s-project", appInfo.getAppTemplateId()));
            if(!localRepoDir.exists()){
                throw new RuntimeException("软件下载失败");
            }

            logger.info("远程操作Linux服务器 "+ecsInfo.getEcsIp());
            RemoteSSHClient client = new RemoteSSHClient(ecsInfo.getEcsIp(), ecsInfo.getEcsLoginUser(), ecsInfo.getEcsLoginPwd());
            try {
            boolean loginFlag = client.connect();
            if(!loginFlag) {
                logger.error("登陆服务器失败");
                throw new RuntimeException("登陆服务器失败");
            }
            // 判断是否存在已经提前创建好的路径
            if(!client.fileExists("/" + deployRootDir)) {
                client.executeCommand("mkdir " + shellQuote("/" + deployRootDir), sshPrinter);
            }
            // 判断是否存在安装包上传路径
            String uploadPath = deployRootDir + "/" + appInfo.getAppCode();
            // The -p option also creates any missing parent directories of the app's upload
            // directory under the deploy root.
            if(!client.fileExists(uploadPath)) {
                client.executeCommand("mkdir -p " + shellQuote(uploadPath), sshPrinter);
            }
            // 上传nginx的安装文件
            File[] files = localRepoDir.listFiles();
            // Only regular files at the top level of the template project are uploaded;
            // subdirectories are skipped.
            for (File file : files) {
                if(file.isFile()) {
                    client.upload(file.getAbsolutePath(), uploadPath);
                }
            }
            // file文件
            File configDir = new File(getAppConfigFilePath(appInfo));
            File configFile = null;
            File[] configList = configDir.listFiles();
            if(configList != null) {
                for (File config : configList) {
                    // Picks the first file whose name ends with -<envId>.conf. For envId dev,
                    // nginx-dev.conf matches and is uploaded as nginx.conf, because every "-dev"
                    // in the name is removed.
                    if(StringUtils.endsWithAny(config.getName(), String.format("-%s.conf", envId))) {
                        configFile = config;
                        break;
                    }
                }
            }
            if(configFile != null && configFile.exists()) {
                client.upload(configFile.getAbsolutePath(), uploadPath + "/" + StringUtils.replace(configFile.getName(), String.format("-%s", envId), ""));
            }
            //上传文件后得赋予权限
            client.executeCommand(String.format("chmod 777 %s", shellQuote(uploadPath + "/install.sh")), sshPrinter);

            logger.info(String.format("执行脚本 %s/install.sh %s/", uploadPath, uploadPath));
            // Both the script path and its argument, the upload directory with a trailing slash,
            // are single-quoted with shellQuote before being passed to the remote shell.
            client.executeCommand(String.format("bash %s %s", shellQuote(uploadPath + "/install.sh"), shellQuote(uploadPath + "/")), sshPrinter);
            // Pushes the parent of the config directory, which is the app's project directory,
            // using the commit message "<taskName> #<taskId> <date>".
            AppRepoPushTaskImpl pushTask = new AppRepoPushTaskImpl(userId, configDir.getParentFile(),
                    appInfo.getAppGitUrl(), String.format("%s #%s %s", taskInfo.getTaskName(), taskInfo.getTaskId(), CurrentDateUtil.getTodayDate()), appInfo);
            //上传文件到git
            pushTask.execute();
            } finally {
                client.close();
            }
            rtn.setSuccessFlag(true);
        }catch (Exception e) {
            rtn.setSuccessFlag(false);
            taskInfo.setTaskErrorMsg("nginx部署异常 " + e.getMessage());
            logger.error(e.getMessage(),e);
            // The failure is stored on taskInfo and the exception is rethrown, so the caller sees
            // it. The finally block still persists the failed result.
            throw new RuntimeException("nginx部署异常 " + e.getMessage(), e);
        }finally {
            taskInfo.setEndTime(CurrentDateUtil.getTodayDateEx2());
            updateMetaTask(taskInfo, rtn);
            // The debounce entry for this task id is reset to false whether the task succeeds or
            // fails.
            taskDebounce.put(taskInfo.getTaskId(), false);
        }
        return rtn;
    }

    private static String shellQuote(String value) {
        // Wraps the value in single quotes and replaces each embedded quote with '\'' (close
        // quote, escaped quote, reopen quote). For example, a'b becomes 'a'\''b'.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    private String getDeployRootDir(String deployRootDir) {
        if(deployRootDir == null) {
            deployRootDir = "/agent";
        }
        return deployRootDir;
    }

    /**
     * 根据应用id 查询应用配置文件目录
     */
    private String getAppConfigFilePath(PaasAppsInfoDTO appInfo){
        // No separator is inserted between PROJECT_PATH and the app id, so the result is
        // PROJECT_PATH + appId + separator + "config".
        String targetPath = SdEnvUtil.PROJECT_PATH + appInfo.getAppId()+ File.separator+"config";
        targetPath = pathMatchSystem(targetPath);
        return targetPath;
    }

    private String pathMatchSystem(String path) {
        String targetSeparetor = File.separator;
        if(targetSeparetor.equals("\\")) {
            if(path.contains("/")) {
            }
        }else if(targetSeparetor.equals("/")) {
            if(path.contains("\\")) {
                // On systems where the separator is "/", each backslash is converted to a forward
                // slash; the regex "\\\\" matches one backslash. For example, a\b becomes a/b.
                path = path.replaceAll("\\\\","/");
            }
        }
        return path;
    }
}
