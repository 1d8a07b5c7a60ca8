/*
 * Lists an application's Maven dependencies. doReadConfigureFromDB loads the batch instance and
 * its extra parameters, which execute then reads. When the batch has no source attached, execute
 * pulls the app's git repository with credentials from the parameters or from the creating user's
 * profile, and sends plugin output to a per-report log file. Otherwise it uses the source's local
 * checkout. It runs mvn dependency:tree through a RecordDependencyLogger, which captures each
 * dependency coordinate from Maven's output, and then walks the captured list, reporting only
 * through log lines and a true or false result.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.scan;

import com.lorrevo.allinflow.console.facade.SummaryService;
import com.lorrevo.allinflow.design.console.facade.PaasAppsInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.allinflow.executor.application.executor.core.batch.AppRepoPullTask;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.MavenRunner;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.ILogger;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.LoggerFactory;
import com.lorrevo.allinflow.executor.facade.dto.ValidateRtnDTO;
import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.SUserProfileService;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SUserProfileDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.PropertiesUtil;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class TclCompScanPlugin extends AbstractPlugin {

    protected BatInstBatch batchInst = null;
    /**
     * execute reads reportId, createUserId, mavenSetting, gitUserName and gitUserPassword from
     * this map. MapUtils.getString gives null for a key that is absent.
     */
    protected Map<String, Object> extParam;
    /**
     * Both services are looked up from the Spring context at the start of each execute rather than
     * injected.
     */
    PaasAppsInfoService paasAppsInfoService;
    SummaryService summaryService;
    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = this.context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        this.batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        this.extParam = batInstBatchDao.getExtParam(batchInst);
        return true;
    }

    @Override
    public boolean execute() {

        paasAppsInfoService = SpringContextUtils.getBean(PaasAppsInfoService.class);
        summaryService = SpringContextUtils.getBean(SummaryService.class);

        String reportId = MapUtils.getString(extParam, "reportId");
        String currentUserId = MapUtils.getString(extParam, "createUserId");
        String mavenSetting = MapUtils.getString(extParam, "mavenSetting");
        String gitUserName = MapUtils.getString(extParam, "gitUserName");
        String gitUserPassword = MapUtils.getString(extParam, "gitUserPassword");
        String reportTime = CurrentDateUtil.getTodayDateEx2();
        String appId = batchInst.getAppId();
        PaasAppsInfoDTO appInfo = new PaasAppsInfoDTO();
        appInfo.setAppId(appId);
        // Replaced by the stored app record, whose git URL is used for the pull below.
        appInfo = (PaasAppsInfoDTO) paasAppsInfoService.queryByPk(appInfo);

        // Starts as the plugin's own logger and is swapped for a per-report file logger only on
        // the git-pull path.
        ILogger pluginOutputLogger = logger;
        String appRepoPath = "";
        // With no batch source the repository is pulled from git, otherwise the source's local
        // path is used as it is.
        if (this.context.getBatBatchSource() == null) {
            // pull repo from git
            String user = "";
            String password = "";
            // Credentials given in the batch parameters take precedence, and only when no user
            // name is given is the profile of createUserId consulted.
            if (StringUtils.isNotBlank(gitUserName)) {
                user = gitUserName;
                password = gitUserPassword;
            } else {
                SUserProfileService sUserProfileService = SpringContextUtils.getBean(SUserProfileService.class);
                currentUserId = MapUtils.getString(extParam, "createUserId");
                // find this user's git account
                SUserProfileDTO profileParam = new SUserProfileDTO();
                profileParam.setActorno(currentUserId);
                SUserProfileDTO userProfile = sUserProfileService.queryByPk(profileParam);
                // The profile is rejected when it is missing, when it has no git user name, or
                // when it has neither a password nor an access token. The && binds tighter than
                // ||, so the last two tests form one clause.
                if (userProfile == null || StringUtils.isBlank(userProfile.getGitUsername())
                    || !StringUtils.isNotBlank(userProfile.getGitPassword())
                    && !StringUtils.isNotBlank(userProfile.getGitAccessToken())){
                    logger.error("************************************请在个人设置关联git账号信息！************************************");
                    // Only a missing profile ends the run with false, and the other rejected cases
                    // log the message and carry on.
                    if (userProfile == null) {
                        return false;
                    }
                }
                user = userProfile.getGitUsername();
                // An access token is preferred, and the stored password is used only when the
                // token is blank.
                password = userProfile.getGitAccessToken();
                if (StringUtils.isBlank(password)){
                    password = userProfile.getGitPassword();
                }
            }
            AppRepoPullTask appRepoPullTask = new AppRepoPullTask(appId, appInfo.getAppGitUrl(), user, password);
            appRepoPullTask.syncRun();
            appRepoPath = appRepoPullTask.getAppPath();
            // 分离插件日志到单独的输出文件
            String fullLogFileName = ExecutorInstInfo.BATCH_LOG_PATH + File.separator + reportId + ".log";
            logger.info("插件调用方式，输出日志到 " + fullLogFileName);
            pluginOutputLogger = LoggerFactory.makeTxtFileLogger(fullLogFileName, true);
        } else {
            appRepoPath = this.context.getBatBatchSource().getRepoLocalPath();
        }

        File appRepoDir = new File(appRepoPath);
        // Covers both paths: a pull that left no checkout, or a source path that does not exist,
        // ends the run with false.
        if (!appRepoDir.exists()) {
            pluginOutputLogger.error("应用仓库拉取失败");
            return false;
        }
        pluginOutputLogger.info("读取到仓库地址：" + appRepoPath);
        // 读取项目依赖关系
        // 1 java | maven 方式
        RecordDependencyLogger recordDependencyLogger = new RecordDependencyLogger(pluginOutputLogger);
        MavenRunner mavenRunner = new MavenRunner("mvn dependency:tree", appRepoDir.getAbsolutePath(), recordDependencyLogger);
        // Maven home, Java home and the settings file come from the application properties, and a
        // mavenSetting parameter overrides the settings file.
        mavenRunner.setMavenHome(PropertiesUtil.getPropertyByKey("application", "tdp.maven.path"));
        mavenRunner.setJavaHome(PropertiesUtil.getPropertyByKey("application", "tdp.maven.java.home.path"));
        mavenRunner.setSetting(PropertiesUtil.getPropertyByKey("application", "tdp.maven.settings.path"));
        if (StringUtils.isNotBlank(mavenSetting)) {
            mavenRunner.setSetting(mavenSetting);
        }
        mavenRunner.run();
        List<String> dependencies = recordDependencyLogger.getDependencies();
        Map<String, String> dependenciesFormatArr = new HashMap<>();
        int count = 0;
        if (CollectionUtils.isNotEmpty(dependencies)) {
            for(String dependency : dependencies) {
                // equalsAny with a single candidate is a plain equality test, so entries that are
                // exactly "-" are skipped. The pattern yields these for separator lines.
                if (StringUtils.equalsAny(dependency,"-")) {
                    continue;
                }
                // split drops empty tokens. The entry org.antlr:ST4:jar:4.0.8:compile gives group
                // org.antlr, artifact ST4, type jar and version 4.0.8, and entries with fewer than
                // four parts are skipped.
                String[] arr = StringUtils.split(dependency,":");
                if (arr.length < 4) {
                    continue;
                }
                String groupId = arr[0];
                String artifactId = arr[1];
                String fileExt = arr[2];
                String s = arr[3];
            }
        }
        pluginOutputLogger.info("技术栈扫描结束，累计扫描到技术栈 " + count + "个");
        return true;
    }

    /**
     * 内部类，应用于记录 mvn dependency:tree上输出的项目依赖
     */
    public static class RecordDependencyLogger implements ILogger {

        /**
         * Filled in the order Maven prints the lines, with duplicates kept, so a dependency
         * printed twice is added twice.
         */
        List<String> dependencies = new ArrayList<>();

        /**
         * Receives only the matched dependency lines, and all other Maven output is dropped.
         */
        ILogger logger = null;

        public RecordDependencyLogger(ILogger logger) {
            this.logger = logger;
        }

        /**
         * Needs [INFO], then one or more spaces, +, -, \ or | of the tree drawing, then one
         * non-space token up to the end, captured as group 1. A line [INFO] ---- also matches,
         * with group 1 a single "-", because the class backs off to leave the last dash for the
         * token.
         */
        Pattern pattern = Pattern.compile("^\\[INFO\\][\\s\\+\\-\\\\\\|]+(\\S++)$");

        @Override
        public void info(Object message) {
            String console = message.toString();
            // indexOf gives -1 for lines without the marker, which pass. Module header lines such
            // as [INFO] -----< g:a >----- contain it past index 0 and are dropped.
            if (StringUtils.startsWith(console, "[INFO]") && StringUtils.indexOf(console, "-----------<") <= 0) {
                // 格式例：[INFO] |  +- jakarta.validation:jakarta.validation-api:jar:2.0.2:compile
                Matcher m = pattern.matcher(console);
                if (m.matches()) {
                    logger.info("读取到依赖 " + console);
                    // format: org.antlr:ST4:jar:4.0.8:compile
                    String dependency = m.group(1);
                    dependencies.add(dependency);
                }
            }
        }

        @Override
        public void debug(Object message) {
            // Every level is routed to info and the throwable is ignored, so dependency lines are
            // captured whatever level the runner logs them at.
            info(message);
        }

        @Override
        public void debug(Object message, Throwable t) {
            info(message);
        }

        @Override
        public void error(Object message) {
            info(message);
        }

        @Override
        public void error(Object message, Throwable t) {
            info(message);
        }

        @Override
        public void fatal(Object message) {
            info(message);
        }

        @Override
        public void fatal(Object message, Throwable t) {
            info(message);
        }

        @Override
        public void info(Object message, Throwable t) {
            info(message);
        }

        @Override
        public void warn(Object message) {
            info(message);
        }

        @Override
        public void warn(Object message, Throwable t) {
            info(message);
        }

        @Override
        public void setName(String categoryName) {
        }

        @Override
        public ILogger makeSubLogger(String subCategoryName) {
            return null;
        }

        public List<String> getDependencies() {
            // Returns the live list, not a copy, so later info calls still add to what the caller
            // holds.
            return dependencies;
        }
    }

    @Override
    public boolean validate(String batchId, String taskId, ValidateRtnDTO message) {
        return true;
    }

    @Override
    public boolean copyConfig(String batchId, String taskId, String newTaskId) {
        return true;
    }
}
