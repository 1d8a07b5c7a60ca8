/*
 * Runs one app-operations task by executing a stored shell script on a remote Linux server over
 * SSH, then records the resulting app state. call() loads the task's script and server binding,
 * the script text, the app and server records and the environment's deploy_root parameter. It then
 * connects with RemoteSSHClient, makes sure the root directory exists, writes the script to a
 * local temp file, uploads it in place of any earlier copy, runs it with a start module name and the server port,
 * and deletes both copies. Afterwards it updates the first deployment record for the app and
 * environment with a state derived from the operation type, and refreshes a summary measure. All
 * output, including remote SSH lines routed through sshPrinter, goes to a per-task log file
 * registered in the constructor.
 */
package com.lorrevo.allinflow.console.application.service.task;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.console.facade.PaasTaskAppopsService;
import com.lorrevo.allinflow.console.facade.SummaryService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskAppopsDTO;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskInfoDTO;
import com.lorrevo.allinflow.console.types.AppState;
import com.lorrevo.allinflow.console.types.AppopsType;
import com.lorrevo.allinflow.deliver.console.facade.PaasDeployInfoService;
import com.lorrevo.allinflow.deliver.console.facade.PaasEcsInfoService;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvParamService;
import com.lorrevo.allinflow.deliver.console.facade.PaasScriptInfoService;
import com.lorrevo.allinflow.deliver.console.facade.PluginDeployJavaService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDeployInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvParamDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasScriptInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginDeployJavaDTO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.allinflow.design.console.types.AppCategory;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.ILogger;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.LoggerFactory;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.TLogger;
import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;
import com.lorrevo.framework.beans.core.threadpool.ExecuteRtnInfo;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.framework.beans.core.vo.FilterItem;
import com.lorrevo.sdk.beans.ssh.io.SSHOutputPrinter;
import com.lorrevo.sdk.beans.ssh.utils.RemoteSSHClient;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

/**
 *  启动应用
 */
public class AppStartTask extends AbstractMetaTask implements Callable<ExecuteRtnInfo> {

    /**
     * Assigned in the constructor; sshPrinter reads it at print time and falls back to System.out
     * and System.err when it is null.
     */
    private ILogger logger = null;

    private PaasTaskInfoDTO taskInfo;

    /**
     * Deletes any earlier log for the same task id first, so each run starts with an empty file.
     * The logger is registered under the task id in TLogger and read back from there, so anything
     * logging to that category writes to the same file.
     */
    public AppStartTask(PaasTaskInfoDTO taskInfo){
        this.taskInfo = taskInfo;
        String fullLogFileName = ExecutorInstInfo.BATCH_LOG_PATH + File.separator  + taskInfo.getTaskId() + ".log" ;
        FileUtils.deleteQuietly(new File(fullLogFileName));
        ILogger fileLogger = LoggerFactory.makeTxtFileLogger(fullLogFileName, true);
        fileLogger.setName(taskInfo.getTaskId());
        TLogger.registerCategoryLogger(taskInfo.getTaskId(), fileLogger);
        logger = TLogger.getLogger(taskInfo.getTaskId()) ;
    }

    @Override
    public ExecuteRtnInfo call() throws Exception {

        ExecuteRtnInfo rtn = new ExecuteRtnInfo();
        // Start and end are both set to now so the first updateMetaTask already carries times; the
        // end time is overwritten in the finally block.
        taskInfo.setStartTime(CurrentDateUtil.getTodayDateEx2());
        taskInfo.setEndTime(CurrentDateUtil.getTodayDateEx2());

        // Passes a null result because no outcome exists yet; the finally block calls it again
        // with rtn.
        updateMetaTask(taskInfo, null);
        RemoteSSHClient rsc = null;
        File tmpBashFile = null;
        String remoteBashFile = null;
        try {

            // Services are looked up from the Spring context on every call instead of being held
            // as fields.
            PaasTaskAppopsService paasTaskAppopsService = SpringContextUtils.getBean(PaasTaskAppopsService.class);
            PaasAppsInfoService paasAppsInfoService = SpringContextUtils.getBean(PaasAppsInfoService.class);
            PaasScriptInfoService paasScriptInfoService = SpringContextUtils.getBean(PaasScriptInfoService.class);
            PaasEcsInfoService paasEcsInfoService = SpringContextUtils.getBean(PaasEcsInfoService.class);
            PaasEnvParamService paasEnvParamService = SpringContextUtils.getBean(PaasEnvParamService.class);
            PaasDeployInfoService paasDeployInfoService = SpringContextUtils.getBean(PaasDeployInfoService.class);

            // 0/4 启动应用参数准备
            PaasTaskAppopsDTO taskScriptInfo = new PaasTaskAppopsDTO();
            taskScriptInfo.setTaskId(taskInfo.getTaskId());
            // The app-ops record keyed by task id supplies the script id and server id; if no
            // record exists, the getters below throw and the catch block reports it like any other
            // failure.
            taskScriptInfo = paasTaskAppopsService.queryByPk(taskScriptInfo);

            String userId = taskInfo.getLoginUserId();
            String subsId = taskInfo.getSubsId();
            String appId = taskInfo.getAppId();
            String taskId = taskInfo.getTaskId();
            String scriptId = taskScriptInfo.getScriptId();
            String ecsId = taskScriptInfo.getEcsId();

            // 查询脚本信息
            PaasScriptInfoDTO scriptInfo = new PaasScriptInfoDTO();
            scriptInfo.setScriptId(scriptId);
            scriptInfo = paasScriptInfoService.queryByPk(scriptInfo);
            // These checks throw RuntimeExceptions that the catch block wraps with the task error
            // prefix.
            if (scriptInfo == null) {
                throw new RuntimeException(scriptId + "脚本信息不存在");
            }
            String scriptContent = scriptInfo.getScriptContent();

            // 查询应用信息
            PaasAppsInfoDTO appInfo = new PaasAppsInfoDTO();
            appInfo.setAppId(appId);
            appInfo = paasAppsInfoService.queryByPk(appInfo);
            if (appInfo == null) {
                throw new RuntimeException(appId + "应用信息不存在");
            }

            // 查询要操作的服务器
            PaasEcsInfoDTO ecsInfo = new PaasEcsInfoDTO();
            ecsInfo.setEcsId(ecsId);
            ecsInfo = paasEcsInfoService.queryByPk(ecsInfo);
            if (ecsInfo == null) {
                throw new RuntimeException(ecsId + "服务器不存在");
            }

            // 获取服务器所在环境的部署根目录
            String envId = ecsInfo.getEnvId();
            PaasEnvParamDTO deployRoot =
                    paasEnvParamService.queryEnvParamByCodeReturnValue("deploy_root", ecsInfo.getEnvId());

            // Remote paths are built by prefixing "/", so a stored value of "opt/apps" gives
            // "/opt/apps" for the existence check, upload and removal.
            String deployRootDir = getDeployRootDir(deployRoot.getParamValue());

            logger.info("远程操作Linux服务器 " + ecsInfo.getEcsIp());
            rsc = new RemoteSSHClient(ecsInfo.getEcsIp(), ecsInfo.getEcsLoginUser(),
                    ecsInfo.getEcsLoginPwd());
            // connect() returns false on a failed login, which is turned into an exception so no
            // command runs on an unconnected client.
            boolean loginFlag = rsc.connect();

            if (!loginFlag) {
                logger.error("登陆服务器失败");
                throw new RuntimeException("登陆服务器失败");
            }

            // 判断部署目录是否存在
            if (!rsc.fileExists("/" + deployRootDir)) {
                // Every path passed to the shell goes through shellQuote, so spaces or quotes in
                // the parameter cannot split the command.
                rsc.executeCommand("mkdir " + shellQuote("/" + deployRootDir), sshPrinter);
            }

            // 写入脚本内容到临时文件
            String bashFile = String.format("%s%s.sh", appInfo.getAppId(), scriptId);
            String tmpBashFilePath = SdEnvUtil.PROJECT_TMP_PATH + File.separator + bashFile;
            tmpBashFile = new File(tmpBashFilePath);
            // try-with-resources closes the stream before upload, so the uploaded file holds the
            // full UTF-8 script.
            try(FileOutputStream output = new FileOutputStream(tmpBashFile)) {
                IOUtils.write(scriptContent, output, "UTF-8");
            }

            // 上传并启动应用
            remoteBashFile = "/" + deployRootDir + "/" + bashFile;
            if (rsc.fileExists(remoteBashFile)) {
                rsc.executeCommand("rm -rf " + shellQuote(remoteBashFile), sshPrinter);
            }
            rsc.upload(tmpBashFile.getAbsolutePath(), "/" + deployRootDir);
            rsc.executeCommand("chmod 777 " + shellQuote("/" + deployRootDir + "/" + bashFile), sshPrinter);

            // Module name: the matching plugin-deploy record's module if non-blank, otherwise
            // "<code>-start", e.g. a wrapped code of "demo" gives "demo-start".
            String pluginDeployModel = queryAppStarterModule(appId);
            String appCode = SdEnvUtil.wrapperAppCode(appInfo.getAppCode());
            String startModelName = StringUtils.isNotBlank(pluginDeployModel) ? pluginDeployModel :
                    String.format("%s-%s", appCode, "start");

            // Middleware apps ignore the module and pass the app's directory under the root, e.g.
            // "opt/apps/demo".
            if (StringUtils.equals(AppCategory.Middleware.getCode(), appInfo.getAppCategory())) {
                startModelName = deployRootDir + "/" + appCode;
            }

            logger.info("执行命令 " +  deployRootDir + "/" + String.format("%s  %s %s", bashFile , startModelName, ecsInfo.getEcsPort()));
            // Runs: cd '/<root>' && bash './A1S2.sh'  '<module>' '<port>', with each argument
            // single-quoted.
            int status = rsc.executeCommand(
                    "cd " + shellQuote("/" + deployRootDir) + String.format(" && bash %s  %s %s", shellQuote("./" + bashFile),
                            shellQuote(startModelName), shellQuote(String.valueOf(ecsInfo.getEcsPort()))),
                    sshPrinter, 2000);

            boolean flag = true;

            // A status of -1 is written to the task log and fails the task; the deploy state is then left as it was.
            if (status == -1) {
                logger.info("执行发布命令 /" + deployRootDir + "/" + bashFile + " 状态 " + status);
                flag = false;
            }

            // 删除远程及本地临时脚本文件
            rsc.executeCommand("rm -rf " + shellQuote("/" + deployRootDir + "/" + bashFile), sshPrinter);
            remoteBashFile = null;

            FileUtils.deleteQuietly(tmpBashFile);

            // 查询该应用是否部署
            PaasDeployInfoDTO deployInfo = new PaasDeployInfoDTO();
            deployInfo.setAppId(appInfo.getAppId());
            deployInfo.setEnvId(envId);
            // Matches on app id and environment; only the first returned record is updated, and an
            // empty result or a failed command skips both the state update and the summary refresh.
            List<PaasDeployInfoDTO> deployInfoList = paasDeployInfoService.queryListByPage(deployInfo);
            if (flag && CollectionUtils.isNotEmpty(deployInfoList)) {
                deployInfo = deployInfoList.get(0);
                deployInfo.setAppState(getAppStatus(taskScriptInfo));
                paasDeployInfoService.updateByPk(deployInfo);

                SummaryService summaryService = SpringContextUtils.getBean(SummaryService.class);
                Map<String, Object> summaryParam = new HashMap<>();
                summaryParam.put("appId", appInfo.getAppId());
                summaryParam.put("subsId", appInfo.getSubsId());
                // Refreshes the named summary measure scoped by app id and subsystem id.
                summaryService.updateMeasure("paasDeployAppWithRunSummary", summaryParam);

            }
            rtn.setSuccessFlag(flag);

        } catch (Exception e){
            // Records the failure and message on taskInfo so the finally block persists them, then
            // rethrows so the caller of call() gets an exception instead of rtn.
            rtn.setSuccessFlag(false);
            taskInfo.setTaskErrorMsg("应用组件导入异常 " + e.getMessage());
            logger.error(e.getMessage(), e);
            throw new RuntimeException("应用组件导入异常 " + e.getMessage(), e);

        } finally {

            // Runs on both success and failure: stores the end time and result and sets this
            // task's taskDebounce entry to false.
            taskInfo.setEndTime(CurrentDateUtil.getTodayDateEx2());
            updateMetaTask(taskInfo, rtn);
            taskDebounce.put(taskInfo.getTaskId(), false);
            FileUtils.deleteQuietly(tmpBashFile);
            if (rsc != null) {
                try {
                    if (remoteBashFile != null) {
                        rsc.executeCommand("rm -rf " + shellQuote(remoteBashFile), sshPrinter);
                    }
                } catch (Exception ex) {
                    logger.error(ex.getMessage(), ex);
                } finally {
                    rsc.close();
                }
            }
        }
        return rtn;
    }

    /**
     * Wraps the value in single quotes and turns each ' into '\'' , e.g. it's becomes 'it'\''s';
     * null becomes 'null' through String.valueOf.
     */
    private static String shellQuote(String value) {
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }

    /**
     * Only null is replaced with "/agent"; an empty string is returned as is.
     */
    private String getDeployRootDir(String deployRootDir) {
        if(null == deployRootDir) {
            deployRootDir = "/agent";
        }

        return deployRootDir;
    }

    /**
     * start maps to Running and stop to Stop; any other type, including null, gives Running.
     * Calling equals on the constant means a null type does not throw.
     */
    public String getAppStatus(PaasTaskAppopsDTO taskScriptInfo) {

        if (AppopsType.start.getCode().equals(taskScriptInfo.getAppopsType())) {
            return AppState.Running.getCode();
        } else if (AppopsType.stop.getCode().equals(taskScriptInfo.getAppopsType())) {
            return AppState.Stop.getCode();
        }
        return AppState.Running.getCode();
    }

    /**
     * Builds a single Like filter on pluginConfId with the app id, serialised as a JSON list into
     * filterCond. Returns the first match's module, or null when nothing matches.
     */
    public String queryAppStarterModule(String appId) {
        PluginDeployJavaService pluginDeployJavaService = SpringContextUtils.getBean(PluginDeployJavaService.class);
        PluginDeployJavaDTO param = new PluginDeployJavaDTO() ;
        FilterItem likeAppId = new FilterItem();
        likeAppId.setOp(FilterItem.FilterOpEnum.Like.getCode());
        likeAppId.setKey("pluginConfId");
        likeAppId.setValues(Arrays.asList(appId));

        param.setFilterCond(JSON.toJSONString(Arrays.asList(likeAppId)));

        List<PluginDeployJavaDTO> list = pluginDeployJavaService.queryListByPage(param) ;
        if (CollectionUtils.isNotEmpty(list)) {
            return list.get(0).getModule();
        }
        return null;
    }

    /**
     * Routes remote stdout lines to the task log at info level and stderr lines at error level.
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
}
