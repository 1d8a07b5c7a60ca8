/*
 * Runs a repository's unit tests through Maven with coverage enabled, then saves the parsed
 * coverage summary and updates the application's test measures. doReadConfigureFromDB must run
 * first: it loads the batch record and its extra parameters into fields that execute reads without
 * null checks. execute finds the local repository, patches the root pom and the "-start" module
 * pom through addNeedPluginToPom, and runs Maven. It then parses the jacoco index.html under the
 * "-start" module and passes the result to the coverage report and app measure services. validate
 * and copyConfig do no work and return true.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.unittest;

import com.lorrevo.allinflow.console.facade.SummaryService;
import com.lorrevo.allinflow.console.types.YesOrNO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsInfoService;
import com.lorrevo.allinflow.design.console.facade.PaasAppsMeasureService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsMeasureDTO;
import com.lorrevo.allinflow.executor.application.executor.core.batch.AppRepoPullTask;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.MavenRunner;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.scan.JacocoReportParser;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.ILogger;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.LoggerFactory;
import com.lorrevo.allinflow.executor.facade.dto.ValidateRtnDTO;
import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;
import com.lorrevo.allinflow.quality.console.facade.PluginCoverageRptService;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginCoverageRptDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.PropertiesUtil;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

/**
 * 单一maven仓库 校验组件
 */
public class MavenUnitTestPlugin extends AbstractPlugin {
    /**
     * Batch record loaded by doReadConfigureFromDB; it stays null until then, and execute calls
     * getAppId on it directly.
     */
    protected BatInstBatch batchInst = null;
    /**
     * Extra batch parameters; execute reads "reportId" and "createUserId" from it through
     * MapUtils.getString, which gives null for a missing key.
     */
    protected Map<String, Object> extParam;
    /**
     * These four service references are fetched from the Spring context at the start of every
     * execute call, so they are null before execute runs.
     */
    PaasAppsMeasureService paasAppsMeasureService;
    PaasAppsInfoService paasAppsInfoService;
    SummaryService summaryService;
    /**
     * Holds the PluginCoverageRptService that stores the parsed coverage report.
     */
    PluginCoverageRptService pluginCheckstyleRptService;

    /**
     * Looks up the batch by the serial number held in the plugin context and reads its extra
     * parameters; it returns true without checking whether the query found a batch.
     */
    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        this.batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        this.extParam = batInstBatchDao.getExtParam(batchInst);
        return true;
    }

    /**
     * Returns false when the repository directory is missing, the pom cannot be patched, or any
     * later step throws; otherwise it returns true, even when no report could be parsed.
     */
    @Override
    public boolean execute() {
        String reportId = MapUtils.getString(extParam, "reportId");
        String userId = MapUtils.getString(extParam, "createUserId");
        // Date string stored later as the report's create time.
        String now = CurrentDateUtil.getTodayDateEx2();
        String appId = batchInst.getAppId();
        this.paasAppsMeasureService = SpringContextUtils.getBean(PaasAppsMeasureService.class);
        this.paasAppsInfoService = SpringContextUtils.getBean(PaasAppsInfoService.class);
        this.summaryService = SpringContextUtils.getBean(SummaryService.class);
        this.pluginCheckstyleRptService = SpringContextUtils.getBean(PluginCoverageRptService.class);
        PaasAppsInfoDTO appInfo = new PaasAppsInfoDTO();
        appInfo.setAppId(appId);
        // The query result replaces the key-only DTO; its name, git URL and subsystem fields fill
        // the report below.
        appInfo = paasAppsInfoService.queryByPk(appInfo);
        // 获取代码根目录
        String appRepoPath = "";
        // With no batch source, the plugin fetches the repository itself. It also gives
        // setPluginContext a text-file logger named after the report, so reportId "R1" logs to
        // BATCH_LOG_PATH/R1.log.
        if (context.getBatBatchSource() == null) {
            AppRepoPullTask appRepoPullTask = new AppRepoPullTask(appId);
            appRepoPullTask.syncRun();
            appRepoPath = appRepoPullTask.getAppPath();
            String fullLogFileName = ExecutorInstInfo.BATCH_LOG_PATH + File.separator + reportId + ".log";
            logger.info("插件调用方式，输出日志到 " + fullLogFileName);
            ILogger newLogger = LoggerFactory.makeTxtFileLogger(fullLogFileName, true);
            setPluginContext(context, newLogger);
        } else {
            // In a batch run the repository is already checked out, so its local path is used as
            // is.
            appRepoPath = context.getBatBatchSource().getRepoLocalPath();
        }
        File appRepoDir = new File(appRepoPath);
        // Catches both a failed pull and a batch source whose path is not on disk, before any pom
        // is touched.
        if (!appRepoDir.exists()) {
            logger.error("应用仓库拉取失败");
            return false;
        }

        logger.info("读取到仓库地址：" + appRepoPath);
        logger.info("代码规范扫描开始");
        // Patching must come before the Maven run, so the surefire, surefire-report and jacoco
        // plugins are present when tests execute.
        if (!addNeedPluginToPom(appRepoDir)) {
            return false;
        }
        try {
            // 执行命令 mvn test surefire-report:report
            MavenRunner mavenRunner = new MavenRunner("mvn -DskipTests=false -Dmaven.test.skip=false -Dmaven.test.failure.ignore=true  test surefire-report:report", appRepoDir.getAbsolutePath(), logger);
            // Maven home, Java home and settings file come from the "application" properties.
            mavenRunner.setMavenHome(PropertiesUtil.getPropertyByKey("application", "tdp.maven.path"));
            mavenRunner.setJavaHome(PropertiesUtil.getPropertyByKey("application", "tdp.maven.java.home.path"));
            mavenRunner.setSetting(PropertiesUtil.getPropertyByKey("application", "tdp.maven.settings.path"));
            mavenRunner.run();
            // 获取jacoco报告文件路径
            File[] startDirs = appRepoDir.listFiles((dir, name) -> name.endsWith("-start") && new File(dir, name).isDirectory());
            // Fallback is the repository name plus "-start": a repo directory "demo" with no match
            // gives demo/demo-start.
            File startDir = (startDirs != null && startDirs.length > 0) ? startDirs[0] : new File(appRepoDir, appRepoDir.getName() + "-start");
            File reportFile = new File(startDir, "target/site/jacoco/index.html");
            // 解析overview页面统计信息
            PluginCoverageRptDTO reportInfo = JacocoReportParser.parse(reportId, appId, appRepoDir, reportFile, logger);
            if (reportInfo != null) {
                reportInfo.setReportId(reportId);
                // Task name is the application name plus "-jacoco", e.g. "demo-jacoco".
                reportInfo.setTskNm(String.format("%s-jacoco", appInfo.getAppName()));
                reportInfo.setNowFileRte("index.html");
                reportInfo.setGitUrl(appInfo.getAppGitUrl());
                // Fixed values: branch "master", delete indicator "0", coverage type and scan type
                // 1, and the latest flag set to YES.
                reportInfo.setNowVer("master");
                reportInfo.setDelInd("0");
                reportInfo.setCovTyp(1);
                reportInfo.setScanTyp(1);
                reportInfo.setAppId(appInfo.getAppId());
                reportInfo.setAppName(appInfo.getAppName());
                reportInfo.setSubsId(appInfo.getSubsId());
                reportInfo.setSubsName(appInfo.getSubsName());
                reportInfo.setCreateUser(userId);
                reportInfo.setCreateTime(now);
                reportInfo.setLatestFlag(YesOrNO.YES.getCode());
                pluginCheckstyleRptService.insert(reportInfo);
                // Only appId and the three test figures are set, so updateByPk is keyed by appId
                // and copies the total case count, pass rate and class coverage.
                PaasAppsMeasureDTO measure = new PaasAppsMeasureDTO();
                measure.setAppId(appId);
                measure.setTestCaseCount(reportInfo.getTestCaseTotal());
                measure.setTestPassRate(reportInfo.getTestCaseSucRate());
                measure.setTestCoverRate(reportInfo.getClsCov());
                this.paasAppsMeasureService.updateByPk(measure);
            }
            return true;
        } catch (Exception ex) {
            logger.error("执行jacoco插件异常 " + ex.getMessage(), ex);
            return false;
        }
    }

    // 解析仓库中的pom内容，禁止DOCTYPE以防外部实体注入
    private Document parsePom(String xml) throws DocumentException, SAXException {
        SAXReader reader = new SAXReader();
        // setFeature throws SAXException when the underlying parser does not support the feature,
        // which is why parsePom declares it.
        reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return reader.read(new StringReader(xml));
    }

    /**
     * Adds the surefire, surefire-report and jacoco plugins to the root pom wherever they are
     * missing. If a "-start" module directory exists, it also adds a jacoco report-aggregate
     * plugin to that module's pom. Any read, parse or write failure is logged and returns false.
     */
    private boolean addNeedPluginToPom(File appRepoPath) {
        File rootPomFile = new File(appRepoPath, "pom.xml");
        // A missing pom is only logged here; the FileInputStream below then throws, and the outer
        // catch returns false.
        if (!rootPomFile.exists()) {
            logger.error("未找到pom.xml 退出扫描");
        }
        try (InputStream input = new FileInputStream(rootPomFile)) {
            String xmlString = IOUtils.toString(input);
            Document document = parsePom(xmlString);
            // The build and plugins elements are created in the POM namespace, so they sit in the
            // same default namespace as the rest of the document when it is written.
            Element buildDom = document.getRootElement().element("build");
            if (buildDom == null) {
                buildDom = DocumentHelper.createElement(DocumentHelper.createQName("build", DocumentHelper.createNamespace("", "http://maven.apache.org/POM/4.0.0")));
                document.getRootElement().add(buildDom);
            }
            Element plugins = buildDom.element("plugins");
            if (plugins == null) {
                plugins = DocumentHelper.createElement(DocumentHelper.createQName("plugins", DocumentHelper.createNamespace("", "http://maven.apache.org/POM/4.0.0")));
                buildDom.add(plugins);
            }
            // Plugins are matched by artifactId text only, so a declared plugin of any groupId or
            // version counts as present and is left unchanged.
            List<Element> pluginList = plugins.elements("plugin");
            boolean findSurefireFlag = false, findSurefireReportFlag = false, findJacocoFlag = false, needToWrite = false;
            if (CollectionUtils.isNotEmpty(pluginList)) {
                for (Element plugin : pluginList) {
                    Node artifactIdDom = plugin.element("artifactId");
                    if (artifactIdDom != null && StringUtils.equals("maven-surefire-plugin", artifactIdDom.getText())) {
                        findSurefireFlag = true;
                        // Each artifactId can match only one name, so continue skips the remaining
                        // comparisons.
                        continue;
                    }
                    if (artifactIdDom != null && StringUtils.equals("maven-surefire-report-plugin", artifactIdDom.getText())) {
                        findSurefireReportFlag = true;
                        continue;
                    }
                    if (artifactIdDom != null && StringUtils.equals("jacoco-maven-plugin", artifactIdDom.getText())) {
                        findJacocoFlag = true;
                    }
                }
            }
            // surefire
            if (!findSurefireFlag) {
                // The snippet repeats the POM namespace on its elements so they join the
                // document's default namespace. Its configuration keeps tests from being skipped
                // after failures.
                String plugin_xml = "<plugin xmlns=\"http://maven.apache.org/POM/4.0.0\">\n" +
                        "                <groupId xmlns=\"http://maven.apache.org/POM/4.0.0\">org.apache.maven.plugins</groupId>\n" +
                        "                <artifactId xmlns=\"http://maven.apache.org/POM/4.0.0\">maven-surefire-plugin</artifactId>\n" +
                        "                <version xmlns=\"http://maven.apache.org/POM/4.0.0\">3.3.1</version>\n" +
                        "                <configuration>\n" +
                        "                    <skipAfterFailureCount>0</skipAfterFailureCount>\n" +
                        "                    <skipTests>false</skipTests>\n" +
                        "                </configuration>\n" +
                        "            </plugin>";
                // Each snippet is parsed on its own and its root element is moved into the
                // project's plugins list.
                Document pluginDom = DocumentHelper.parseText(plugin_xml);
                plugins.add(pluginDom.getRootElement());
                needToWrite = true;
            }

            if (!findSurefireReportFlag) {
                // Binds the surefire report goal to the test phase with aggregation on, so a
                // multi-module build gets one combined report.
                String plugin_xml = "<plugin xmlns=\"http://maven.apache.org/POM/4.0.0\">\n" +
                        "                <groupId xmlns=\"http://maven.apache.org/POM/4.0.0\">org.apache.maven.plugins</groupId>\n" +
                        "                <artifactId xmlns=\"http://maven.apache.org/POM/4.0.0\">maven-surefire-report-plugin</artifactId>\n" +
                        "                <version xmlns=\"http://maven.apache.org/POM/4.0.0\">3.3.1</version>\n" +
                        "                <configuration>\n" +
                        "                    <aggregate>true</aggregate>\n" +
                        "                </configuration>\n" +
                        "                <executions>\n" +
                        "                    <execution>\n" +
                        "                        <id>report</id>\n" +
                        "                        <phase>test</phase>\n" +
                        "                        <goals>\n" +
                        "                            <goal>report</goal>\n" +
                        "                        </goals>\n" +
                        "                    </execution>\n" +
                        "                </executions>\n" +
                        "            </plugin>";
                Document pluginDom = DocumentHelper.parseText(plugin_xml);
                plugins.add(pluginDom.getRootElement());
                needToWrite = true;
            }

            if (!findJacocoFlag) {
                // Attaches the jacoco agent to the test run and writes each module's report to
                // target/site/jacoco in the test phase.
                String plugin_xml = "<plugin xmlns=\"http://maven.apache.org/POM/4.0.0\">\n" +
                        "                <groupId xmlns=\"http://maven.apache.org/POM/4.0.0\">org.jacoco</groupId>\n" +
                        "                <artifactId xmlns=\"http://maven.apache.org/POM/4.0.0\">jacoco-maven-plugin</artifactId>\n" +
                        "                <version xmlns=\"http://maven.apache.org/POM/4.0.0\">0.8.12</version>\n" +
                        "                <executions>\n" +
                        "                    <execution>\n" +
                        "                        <goals>\n" +
                        "                            <goal>prepare-agent</goal>\n" +
                        "                        </goals>\n" +
                        "                    </execution>\n" +
                        "                    <execution>\n" +
                        "                        <id>report</id>\n" +
                        "                        <phase>test</phase>\n" +
                        "                        <goals>\n" +
                        "                            <goal>report</goal>\n" +
                        "                        </goals>\n" +
                        "                        <configuration>\n" +
                        "                            <outputDirectory>target/site/jacoco</outputDirectory>\n" +
                        "                        </configuration>\n" +
                        "                    </execution>\n" +
                        "                </executions>\n" +
                        "            </plugin>";
                Document pluginDom = DocumentHelper.parseText(plugin_xml);
                plugins.add(pluginDom.getRootElement());
                needToWrite = true;
            }
            // The pom is rewritten only when a plugin was added, so a project that already
            // declares all three keeps its file unchanged.
            if (needToWrite) {
                // Output is pretty-printed with four-space indents and no XML declaration, which
                // reformats the whole file.
                OutputFormat format = OutputFormat.createPrettyPrint();
                format.setIndentSize(4);
                format.setSuppressDeclaration(true);
                format.setEncoding("UTF-8");
                try (PrintWriter pw = new PrintWriter(rootPomFile)) {
                    XMLWriter writer = new XMLWriter(pw, format);
                    writer.write(document);
                    pw.flush();
                }
            }
            // start - jacoco
            File[] startDirs = appRepoPath.listFiles((dir, name) -> name.endsWith("-start") && new File(dir, name).isDirectory());
            File startDir = (startDirs != null && startDirs.length > 0) ? startDirs[0] : new File(appRepoPath, appRepoPath.getName() + "-start");
            // Without a "-start" module only the root pom is patched, and the method still returns
            // true.
            if (startDir.exists()) {
                File startPomFile = new File(startDir, "pom.xml");
                try (InputStream startInput = new FileInputStream(startPomFile)) {
                    Document start_dom = parsePom(IOUtils.toString(startInput));
                    Element start_buildDom = start_dom.getRootElement().element("build");
                    if (start_buildDom == null) {
                        start_buildDom = DocumentHelper.createElement(DocumentHelper.createQName("build", DocumentHelper.createNamespace("", "http://maven.apache.org/POM/4.0.0")));
                        start_dom.getRootElement().add(start_buildDom);
                    }
                    Element start_plugins = start_buildDom.element("plugins");
                    if (start_plugins == null) {
                        start_plugins = DocumentHelper.createElement(DocumentHelper.createQName("plugins", DocumentHelper.createNamespace("", "http://maven.apache.org/POM/4.0.0")));
                        start_buildDom.add(start_plugins);
                    }
                    // The loop stops at the first jacoco plugin; only then is this pom left
                    // unwritten.
                    List<Element> start_pluginList = start_plugins.elements("plugin");
                    boolean start_findJacocoFlag = false;
                    if (CollectionUtils.isNotEmpty(start_pluginList)) {
                        for (Element plugin : start_pluginList) {
                            Node artifactIdDom = plugin.element("artifactId");
                            if (artifactIdDom != null && StringUtils.equals("jacoco-maven-plugin", artifactIdDom.getText())) {
                                start_findJacocoFlag = true;
                                break;
                            }
                        }
                    }
                    if (!start_findJacocoFlag) {
                        // 添加jacoco插件
                        String plugin_xml = "<plugin xmlns=\"http://maven.apache.org/POM/4.0.0\">\n" +
                                "                <groupId xmlns=\"http://maven.apache.org/POM/4.0.0\">org.jacoco</groupId>\n" +
                                "                <artifactId xmlns=\"http://maven.apache.org/POM/4.0.0\">jacoco-maven-plugin</artifactId>\n" +
                                "                <version xmlns=\"http://maven.apache.org/POM/4.0.0\">0.8.12</version>\n" +
                                "                <configuration>\n" +
                                "                    <includes>\n" +
                                "                        <include>**</include>\n" +
                                "                    </includes>\n" +
                                "                </configuration>\n" +
                                "                <executions>\n" +
                                "                    <execution>\n" +
                                "                        <id>report-aggregate</id>\n" +
                                "                        <phase>test</phase>\n" +
                                "                        <goals>\n" +
                                "                            <goal>report-aggregate</goal>\n" +
                                "                        </goals>\n" +
                                "                    </execution>\n" +
                                "                </executions>\n" +
                                "            </plugin>";
                        Document pluginDom = DocumentHelper.parseText(plugin_xml);
                        start_plugins.add(pluginDom.getRootElement());
                        OutputFormat format = OutputFormat.createPrettyPrint();
                        format.setIndentSize(4);
                        format.setSuppressDeclaration(true);
                        format.setEncoding("UTF-8");
                        try (PrintWriter pw = new PrintWriter(startPomFile)) {
                            XMLWriter writer = new XMLWriter(pw, format);
                            writer.write(start_dom);
                            pw.flush();
                        }
                    }
                } catch (Exception ex) {
                    logger.error("写入start jacoco插件信息异常 " + ex.getMessage(), ex);
                    return false;
                }
            }

            // Reached when both poms now declare the needed plugins, or when there was no "-start"
            // module to patch.
            return true;
        } catch (Exception ex) {
            logger.error("写入jacoco插件信息异常 " + ex.getMessage(), ex);
            return false;
        }
    }

    /**
     * Performs no checks and accepts every configuration.
     */
    @Override
    public boolean validate(String batchId, String taskId, ValidateRtnDTO message) {
        return true;
    }

    /**
     * Copies nothing, since this plugin keeps no task configuration of its own, and reports
     * success.
     */
    @Override
    public boolean copyConfig(String batchId, String taskId, String newTaskId) {
        return true;
    }
}
