/*
 * Publishes a component application to Maven as a task that a thread pool can call. The
 * constructor starts a fresh log file for the task and registers it under the task id, so every
 * later log line, including Maven output, goes there. call saves the task's start, looks up the
 * app and its Maven plugin configuration, pulls the app's repository on the same thread, and then
 * runs Maven with the configured arguments. The finally block always clears the debounce entry and
 * saves the end time and outcome, even when the exception is rethrown.
 */
package com.lorrevo.allinflow.console.application.service.task;

import com.lorrevo.allinflow.console.facade.dto.PaasTaskInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.PluginMavenConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginMavenConfDTO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.MavenRunner;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.ILogger;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.LoggerFactory;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.TLogger;
import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;
import com.lorrevo.framework.beans.core.threadpool.ExecuteRtnInfo;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.PropertiesUtil;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.sdk.beans.ssh.io.SSHOutputPrinter;

import java.io.File;
import java.io.PrintWriter;
import java.io.Writer;
import java.sql.Connection;
import java.util.concurrent.Callable;

import org.apache.commons.io.FileUtils;

/**
 * 组件应用发布到maven任务
 */
public class ComponentAppDeployTask extends AbstractMetaTask implements Callable<ExecuteRtnInfo> {

    /**
     * Logger for this task, registered under the task id; both the SSH printer and SqlRunLogWriter
     * fall back to or use it.
     */
    private ILogger logger = null;

    private PaasTaskInfoDTO taskInfo;

    /**
     * Sends SSH output lines to the task logger, or to the standard streams while the logger is
     * null.
     */
    protected SSHOutputPrinter sshPrinter = new SSHOutputPrinter() {
        public void print(String line) {
            if(logger != null){
                logger.info(line);
            }else{
                System.out.println(line);
            }
        }

        public void printError(String line) {
            if(logger != null){
                logger.error(line);
            }else{
                System.err.println(line);
            }

        };
    };

    /**
     * PrintWriter that routes lines to the task logger. One made with errorFlag true treats every
     * line as an error and collects it. Only println(Object) is overridden; other print methods
     * still write to the wrapped Writer.
     */
    private class SqlRunLogWriter extends PrintWriter {

        private boolean errorFlag;

        private boolean hasError;

        private StringBuffer errorMsg = new StringBuffer();

        public SqlRunLogWriter(Writer out, boolean errorFlag) {
            super(out);
            this.errorFlag = errorFlag;
        }

        @Override
        public void println(Object x) {
            String s = String.valueOf(x);
            if (errorFlag) {
                logger.error(s);
                // Stays true once set, so a single error line marks the whole output as failed;
                // errorMsg keeps every error line, each ending in a newline.
                hasError = true;
                errorMsg.append(s + '\n');
            } else {
                logger.info(s);
            }
        }

        public boolean isHasError() {
            return hasError;
        }

        public String getErrorMsg() {
            return errorMsg.toString();
        }
    }

    public ComponentAppDeployTask(final PaasTaskInfoDTO taskInfo){
        this.taskInfo = taskInfo;
        String fullLogFileName = ExecutorInstInfo.BATCH_LOG_PATH + File.separator + taskInfo.getTaskId() + ".log";
        // Any log left from an earlier run of the same task id is deleted, so each run starts with
        // an empty file.
        FileUtils.deleteQuietly(new File(fullLogFileName));
        ILogger fileLogger = LoggerFactory.makeTxtFileLogger(fullLogFileName, true);
        fileLogger.setName(taskInfo.getTaskId());
        TLogger.registerCategoryLogger(taskInfo.getTaskId(), fileLogger);
        logger = TLogger.getLogger(taskInfo.getTaskId());
    }

    @Override
    public ExecuteRtnInfo call() throws Exception {
        ExecuteRtnInfo rtn = new ExecuteRtnInfo();
        // The end time is first set to the start time, so the record saved by updateMetaTask below
        // already has both fields.
        taskInfo.setStartTime(CurrentDateUtil.getTodayDateEx2());
        taskInfo.setEndTime(CurrentDateUtil.getTodayDateEx2());
        updateMetaTask(taskInfo, null);
        Connection conn = null;
        try {
            PaasAppsInfoService paasAppsInfoService = SpringContextUtils.getBean(PaasAppsInfoService.class);
            PluginMavenConfService pluginMavenConfService = SpringContextUtils.getBean(PluginMavenConfService.class);

            taskInfo.getLoginUserId();
            taskInfo.getSubsId();
            String appId     = taskInfo.getAppId();
            String taskId    = taskInfo.getTaskId();
            taskInfo.getEnvId();

            PaasAppsInfoDTO appInfo = new PaasAppsInfoDTO();
            appInfo.setAppId(appId);
            // If no app matches, queryByPk's result is null and getAppCode below throws; the catch
            // then marks the task failed and rethrows.
            appInfo = (PaasAppsInfoDTO)paasAppsInfoService.queryByPk(appInfo);

            PluginMavenConfDTO pluginMavenConfDTO = new PluginMavenConfDTO();
            // The plugin configuration is looked up with the task id as its key, so the two ids
            // must match; a missing row fails at runMaven's argument.
            pluginMavenConfDTO.setPluginConfId(taskId);
            pluginMavenConfDTO = (PluginMavenConfDTO)pluginMavenConfService.queryByPk(pluginMavenConfDTO);

            logger.info(String.format("组件应用%s %s发布到maven", appInfo.getAppCode(), appInfo.getAppName()));
            AppRepoPullTask appRepoPullTask  = new AppRepoPullTask(appInfo.getAppId(), appInfo.getAppGitUrl());
            // syncRun finishes the pull on this thread before getAppPath is read; asyncRun would
            // leave the path unset here.
            appRepoPullTask.syncRun();
            String appRootPath = appRepoPullTask.getAppPath();
            // The Boolean from runMaven is unboxed here; false records the failure message but
            // still returns normally.
            boolean result = runMaven(appRootPath, pluginMavenConfDTO.getMavenCompiler());
            rtn.setSuccessFlag(result);
            if(!result){
                taskInfo.setTaskErrorMsg("组件应用发布失败");
            }
        } catch (Exception e) {
            rtn.setSuccessFlag(false);
            taskInfo.setTaskErrorMsg("初始化基础数据异常 " + e.getMessage());
            logger.error(e.getMessage(), e);
            // The finally block runs before this exception leaves, so the failed result and the
            // error message are saved first.
            throw new RuntimeException("初始化基础数据异常 " + e.getMessage(), e);
        } finally {
            // Resets this task's entry in the inherited taskDebounce map on every exit path.
            taskDebounce.put(taskInfo.getTaskId(), false);
            if (conn != null) {
                conn.close();
            }
            taskInfo.setEndTime(CurrentDateUtil.getTodayDateEx2());
            updateMetaTask(taskInfo, rtn);
        }
        return rtn;
    }

    /**
     * Maven home comes from SdEnvUtil.MAVEN_PATH, and the Java home and settings file from the
     * "application" properties. mavenParam and appRootPath pass straight to MavenRunner, and its
     * run result is returned.
     */
    private Boolean runMaven(String appRootPath, String mavenParam){
        MavenRunner mavenRunner = new MavenRunner(mavenParam, appRootPath, logger);
        mavenRunner.setMavenHome(SdEnvUtil.MAVEN_PATH);
        mavenRunner.setJavaHome(PropertiesUtil.getPropertyByKey("application", "tdp.maven.java.home.path"));
        mavenRunner.setSetting(PropertiesUtil.getPropertyByKey("application", "tdp.maven.settings.path"));
        return mavenRunner.run();
    }
}
