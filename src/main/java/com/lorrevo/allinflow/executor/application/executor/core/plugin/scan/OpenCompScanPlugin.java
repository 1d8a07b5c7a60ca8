/*
 * Plugin step that gets an application's source repository, runs "mvn dependency:tree" with a
 * logger that captures dependency coordinates, builds artifact records from them, and then copies
 * an open-source scan summary into the application's measure record. doReadConfigureFromDB must
 * run before execute, because execute reads the batchInst and extParam it loads.
 * RecordDependencyLogger is handed to MavenRunner as its output sink. It filters Maven's console
 * lines into a list that execute reads once the run returns. Service beans are fetched from the
 * Spring context at the start of each execute rather than injected.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.scan;

import com.lorrevo.allinflow.console.facade.PaasArtifactResultService;
import com.lorrevo.allinflow.console.facade.SummaryService;
import com.lorrevo.allinflow.console.facade.dto.PaasArtifactResultDTO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsArtifactService;
import com.lorrevo.allinflow.design.console.facade.PaasAppsMeasureService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsArtifactDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsMeasureDTO;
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
import com.lorrevo.framework.beans.core.util.UUIDUtil;

import java.io.File;
import java.math.BigDecimal;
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

public class OpenCompScanPlugin extends AbstractPlugin {

    /**
     * Set by doReadConfigureFromDB; execute takes the application id from it.
     */
    protected BatInstBatch batchInst = null;
    /**
     * Extended batch parameters; execute reads the "reportId" and "createUserId" keys, which give
     * null when absent.
     */
    protected Map<String, Object> extParam;
    PaasAppsArtifactService paasAppsArtifactService;
    PaasArtifactResultService paasArtifactResultService;
    PaasAppsMeasureService paasAppsMeasureService;
    SummaryService  summaryService;

    @Override
    protected boolean doReadConfigureFromDB (Connection conn, String szConfIdentify) throws SQLException {
        // Loads the batch instance by the serial number held in the plugin context, then its
        // extended parameters. It always reports success.
        String batchSerialNo = context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        this.batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        this.extParam = batInstBatchDao.getExtParam(batchInst);
        return true;
    }

    @Override
    public boolean execute() {
        paasAppsArtifactService = SpringContextUtils.getBean(PaasAppsArtifactService.class);
        paasArtifactResultService = SpringContextUtils.getBean(PaasArtifactResultService.class);
        paasAppsMeasureService = SpringContextUtils.getBean(PaasAppsMeasureService.class);
        summaryService = SpringContextUtils.getBean(SummaryService.class);
        String reportId = MapUtils.getString(extParam, "reportId");
        String userId = MapUtils.getString(extParam, "createUserId");
        // One timestamp is shared by all created and modified fields in this run.
        String now = CurrentDateUtil.getTodayDateEx2();
        String appId = batchInst.getAppId();
        // Defaults to the plugin's own logger. It is swapped for a per-report file logger when the
        // repository has to be pulled here.
        ILogger pluginOutputLogger = logger;

        String appRepoPath = "";

        // With no batch source, the repository is pulled now using the creating user's Git
        // credentials. Otherwise the batch source's local checkout is used as is.
        if (context.getBatBatchSource() == null) {
            //读取个人配置的Git账号密码
            SUserProfileService sUserProfileService = SpringContextUtils.getBean(SUserProfileService.class);
            String currentUserId = MapUtils.getString(this.extParam, "createUserId");
            SUserProfileDTO profileParam = new SUserProfileDTO();
            profileParam.setActorno(currentUserId);
            SUserProfileDTO userProfile = sUserProfileService.queryByPk(profileParam);
            // A missing profile, a blank username, or both password and token blank produce an
            // error log line; only a missing profile stops execution here.
            if (userProfile == null ||
                    StringUtils.isBlank(userProfile.getGitUsername()) || !StringUtils.isNotBlank(userProfile.getGitPassword()) && !StringUtils.isNotBlank(userProfile.getGitAccessToken())) {
                logger.error("************************************请在个人设置关联git账号信息！************************************");
                if (userProfile == null) {
                    return false;
                }
            }
            String user = userProfile.getGitUsername();
            // The access token is preferred, and the password is used only when the token is
            // blank.
            String password = userProfile.getGitAccessToken();
            if (StringUtils.isBlank(password)) {
                password = userProfile.getGitPassword();
            }
            AppRepoPullTask appRepoPullTask = new AppRepoPullTask(appId, null, user, password);
            appRepoPullTask.syncRun();
            appRepoPath = appRepoPullTask.getAppPath();
            // The log file is named after the report id, so reportId "r1" writes to
            // BATCH_LOG_PATH/r1.log.
            String fullLogFileName = ExecutorInstInfo.BATCH_LOG_PATH + File.separator + reportId + ".log";
            logger.info("插件调用方式，输出日志到 " + fullLogFileName);
            pluginOutputLogger = LoggerFactory.makeTxtFileLogger(fullLogFileName, true);
        } else {
            appRepoPath = context.getBatBatchSource().getRepoLocalPath();
        }

        File appRepoDir = new File(appRepoPath);
        // Apart from a missing user profile, returning false here is the only failure result
        // execute gives; later steps always end in true.
        if (!appRepoDir.exists()) {
            pluginOutputLogger.error("应用仓库拉取失败");
            return false;
        }
        pluginOutputLogger.info("读取到仓库地址：" + appRepoPath);

        // Wraps the chosen output logger, so matched dependency lines still show in the plugin log
        // while the rest of Maven's output is dropped.
        RecordDependencyLogger recordDependencyLogger = new RecordDependencyLogger(pluginOutputLogger);
        MavenRunner mavenRunner = new MavenRunner("mvn dependency:tree",
                appRepoDir.getAbsolutePath(),
                recordDependencyLogger);
        // Maven home, Java home and settings file come from the "application" properties.
        mavenRunner.setMavenHome(PropertiesUtil
                .getPropertyByKey("application", "tdp.maven.path"));
        mavenRunner.setJavaHome(PropertiesUtil
                .getPropertyByKey("application", "tdp.maven.java.home.path"));
        mavenRunner.setSetting(PropertiesUtil
                .getPropertyByKey("application", "tdp.maven.settings.path"));
        mavenRunner.run();
        List<String> dependencies = recordDependencyLogger.getDependencies();
        Map<String, String> versionMap = new HashMap<>();
        int count = 0;
        // The application's old artifact rows are deleted only when at least one dependency was
        // captured, so an empty or failed Maven run leaves them in place.
        if (CollectionUtils.isNotEmpty(dependencies)) {
            PaasAppsArtifactDTO deleteParam = new PaasAppsArtifactDTO();
            deleteParam.setAppId(appId);
            paasAppsArtifactService.deleteByCond(deleteParam);
            for (String dependency : dependencies) {
                // With one search string, equalsAny is a plain equality test. It skips the "-"
                // token that the capture pattern yields for Maven's dashed separator lines.
                if (StringUtils.equalsAny(dependency, "-")) { continue; }
                // StringUtils.split drops empty tokens. "org.slf4j:slf4j-api:jar:1.7.30:compile"
                // gives groupId org.slf4j, artifactId slf4j-api, packaging jar and version 1.7.30;
                // the scope in arr[4] is not used.
                String[] arr = StringUtils.split(dependency, ":");
                if (arr.length < 3) { continue; }
                String groupId = arr[0];
                String artifactId = arr[1];
                String fileExt = arr[2];
                // A six-token coordinate carries a classifier before the version.
                String classifier = arr.length > 5 ? arr[3] : null;
                String versionId = arr.length > 5 ? arr[4] : arr[3];

                PaasArtifactResultDTO artifactDTO = new PaasArtifactResultDTO();

                artifactDTO.setRecordKeyid(UUIDUtil.getShortUUID());
                artifactDTO.setGroupId(groupId);
                artifactDTO.setArtifactId(artifactId);
                artifactDTO.setVersionId(versionId);
                artifactDTO.setAppId(appId);
                artifactDTO.setReportId(reportId);
                artifactDTO.setFileExt(fileExt);
                // Builds artifactId-version.extension, for example "slf4j-api-1.7.30.jar", with
                // "-classifier" before the extension when one is present.
                artifactDTO.setFileName(classifier == null
                        ? String.format("%s-%s.%s", artifactId, versionId, fileExt)
                        : String.format("%s-%s-%s.%s", artifactId, versionId, classifier, fileExt));
                artifactDTO.setCreateUser(userId);
                artifactDTO.setCreateTime(now);
                artifactDTO.setLastModifyUser(userId);
                artifactDTO.setLastModifyTime(now);
                paasArtifactResultService.insert(artifactDTO);
                count++;
            }
        }
        pluginOutputLogger.info("开源组件扫描结束，累计扫描到组件 " + count + "个");
        PaasAppsMeasureDTO measure = new PaasAppsMeasureDTO();
        Map<String, Object> measureParam = new HashMap<>();
        measureParam.put("appId", appId);
        measureParam.put("reportId", reportId);
        // The named mapper query receives appId and reportId and returns rows that each carry a
        // "name" and a "num".
        List<Map<String,Object>> measureDataList = summaryService.querySummaryByMapperId("queryAppOSScanSummaryReport",measureParam);
        if(CollectionUtils.isNotEmpty(measureDataList)){
            // Rows are matched by name; unknown names are ignored. Count fields take getInteger,
            // which is null when num is absent. Scores are parsed as BigDecimal with "0" as the
            // default.
            for(Map<String,Object> data : measureDataList){
                if(StringUtils.equals(MapUtils.getString(data,"name"), "opensourceCount")){
                    measure.setOpensourceCount(MapUtils.getInteger(data,"num"));
                    continue;
                }
                if(StringUtils.equals(MapUtils.getString(data,"name"), "vulCount")){
                    measure.setVulCount(MapUtils.getInteger(data,"num"));
                    continue;
                }
                if(StringUtils.equals(MapUtils.getString(data,"name"), "security")){
                    measure.setSecurityScore(new BigDecimal(MapUtils.getString(data,"num","0")));
                    continue;
                }
                if(StringUtils.equals(MapUtils.getString(data,"name"), "license")){
                    measure.setLicenseScore(new BigDecimal(MapUtils.getString(data,"num","0")));
                    continue;
                }
                if(StringUtils.equals(MapUtils.getString(data,"name"), "licenseCount")){
                    measure.setLicenseCount(MapUtils.getInteger(data,"num"));
                }
            }
            // The measure record is updated by its appId key only when the summary returned rows;
            // otherwise it is not touched.
            measure.setAppId(appId);
            paasAppsMeasureService.updateByPk(measure);

        }
        return true;
    }

    /**
     * ILogger adapter that keeps only Maven dependency-tree lines and records the coordinate on
     * each one.
     */
    public static class RecordDependencyLogger implements ILogger {

        /**
         * getDependencies returns this same mutable list, so the caller sees every line captured
         * so far.
         */
        List<String> dependencies = new ArrayList<>();

        public RecordDependencyLogger(ILogger logger) {
            this.logger = logger;
        }

        ILogger logger = null;

        /**
         * Needs "[INFO]", then one or more spaces or tree characters (+ - \ |), then one
         * whitespace-free token up to the end of the line. "[INFO] +-
         * org.slf4j:slf4j-api:jar:1.7.30:compile" yields that coordinate in group 2. A line with
         * trailing text such as " (optional)" does not match. A dashed line "[INFO] -----" matches
         * with group 2 "-", because group 1 gives back its last dash.
         */
        Pattern pattern = Pattern.compile("^\\[INFO]([\\s\\+\\-\\\\\\|]+)(\\S++)$", 0);

        @Override
        public void info(Object message) {
            String console = message.toString();
            if (StringUtils.startsWith(console, "[INFO]")) {
                // Maven's module banner containing "-----------<" is dropped before matching.
                // Because the line starts with "[INFO]", the marker can only appear at an index
                // above 0.
                if (StringUtils.indexOf(console, "-----------<") > 0) {
                    return;
                }
                Matcher m = pattern.matcher(console);
                if (m.matches()) {
                    // Only matched lines reach the wrapped logger, so other Maven output does not
                    // appear in the plugin log.
                    this.logger.info("读取到依赖 " + console);
                    String dependency = m.group(2);
                    this.dependencies.add(dependency);
                }
            }
        }

        /**
         * Every level and every Throwable variant go through the same "[INFO]" filter, and the
         * Throwable is discarded. Maven's "[ERROR]" and "[WARNING]" lines are therefore neither
         * captured nor forwarded.
         */
        public void debug(Object message) {
            info(message);
        }

        public void debug(Object message, Throwable t) {
            info(message);
        }

        public void error(Object message) {
            info(message);
        }

        public void error(Object message, Throwable t) {
            info(message);
        }

        public void fatal(Object message) {
            info(message);
        }

        public void fatal(Object message, Throwable t) {
            info(message);
        }

        public void info(Object message, Throwable t) {
            info(message);
        }

        public void warn(Object message) {
            info(message);
        }

        public void warn(Object message, Throwable t) {
            info(message);
        }

        /**
         * The category name is ignored.
         */
        public void setName(String categoryName) {
        }

        /**
         * Callers get null rather than a sub-logger.
         */
        public ILogger makeSubLogger(String subCategoryName) {
            return null;
        }

        public List<String> getDependencies() {
            return this.dependencies;
        }
    }

    /**
     * Accepts every configuration without checking it.
     */
    @Override
    public boolean validate(String batchId, String taskId, ValidateRtnDTO message) {
        return true;
    }

    @Override
    public boolean copyConfig(String batchId, String taskId, String newTaskId) {
        return true;
    }
}
