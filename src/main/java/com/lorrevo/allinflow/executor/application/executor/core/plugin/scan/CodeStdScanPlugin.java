package com.lorrevo.allinflow.executor.application.executor.core.plugin.scan;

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
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.ILogger;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.LoggerFactory;
import com.lorrevo.allinflow.executor.facade.dto.ValidateRtnDTO;
import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;
import com.lorrevo.allinflow.quality.console.facade.PluginCheckstyleRptService;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginCheckstyleRptDTO;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

/**
 * 代码规范扫描插件
 */
public class CodeStdScanPlugin extends AbstractPlugin {

    /**
     * Batch instance row looked up by the context's batch serial number; its appId picks the
     * application to scan.
     */
    protected BatInstBatch batchInst = null;
    /**
     * Extra batch parameters; execute reads reportId and createUserId from it, and MapUtils yields
     * null for any absent key or a null map.
     */
    protected Map<String, Object> extParam;

    /**
     * These four service fields are filled from the Spring context at the start of each execute
     * call, not when the plugin is built.
     */
    PaasAppsMeasureService paasAppsMeasureService;
    PaasAppsInfoService paasAppsInfoService;
    SummaryService summaryService;
    PluginCheckstyleRptService pluginCheckstyleRptService;

    /**
     * Fills batchInst and extParam over the given connection and always reports success;
     * szConfIdentify is not used.
     */
    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = this.context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        this.batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        this.extParam = batInstBatchDao.getExtParam(this.batchInst);

        return true;
    }

    @Override
    public boolean execute() {
        String reportId = MapUtils.getString(extParam, "reportId");
        String userId = MapUtils.getString(extParam, "createUserId");
        String codeTempId = MapUtils.getString(extParam, "codeTempId");
        // Taken before the pull and the Maven run, so the stored createTime marks when the scan
        // began rather than when it ended.
        String now = CurrentDateUtil.getTodayDateEx2();
        String appId = this.batchInst.getAppId();

        paasAppsMeasureService = SpringContextUtils.getBean(PaasAppsMeasureService.class);
        paasAppsInfoService = SpringContextUtils.getBean(PaasAppsInfoService.class);
        summaryService = SpringContextUtils.getBean(SummaryService.class);
        pluginCheckstyleRptService = SpringContextUtils.getBean(PluginCheckstyleRptService.class);

        PaasAppsInfoDTO appInfo = new PaasAppsInfoDTO();
        appInfo.setAppId(appId);
        // The looked-up record supplies the name, git URL and subsystem fields copied onto the
        // report later; the query result replaces the probe object.
        appInfo = (PaasAppsInfoDTO) paasAppsInfoService.queryByPk(appInfo);

        String appRepoPath = "";
        // No batch source means there is no checked-out workspace to reuse, so the repository is
        // pulled synchronously here, and getAppPath is read only after syncRun returns.
        if (context.getBatBatchSource() == null) {
            // 插件调用方式，单独获取应用代码
            AppRepoPullTask appRepoPullTask = new AppRepoPullTask(appId);
            appRepoPullTask.syncRun();

            appRepoPath = appRepoPullTask.getAppPath();

            String fullLogFileName = ExecutorInstInfo.BATCH_LOG_PATH + File.separator + reportId + ".log";
            logger.info("插件调用方式，输出日志到 " + fullLogFileName);
            // From here on the log goes to a file named after reportId, e.g. reportId R1 writes to
            // BATCH_LOG_PATH/R1.log, installed on this context by setPluginContext.
            ILogger newLogger = LoggerFactory.makeTxtFileLogger(fullLogFileName, true);
            setPluginContext(context, newLogger);
        } else {
            appRepoPath = context.getBatBatchSource().getRepoLocalPath();
        }

        // A missing directory is treated as a failed pull and ends the run with false before any
        // pom is read or changed.
        File appRepoDir = new File(appRepoPath);
        if (!appRepoDir.exists()) {
            logger.error("应用仓库拉取失败");
            return false;
        }

        logger.info("读取到仓库地址：" + appRepoPath);
        logger.info("代码规范扫描开始");
        // Only the root pom is checked and edited; a repository without one is not scanned at all.
        File rootPomFile = new File(appRepoPath, "pom.xml");
        if (!rootPomFile.exists()) {
            logger.error("未找到pom.xml 退出扫描");
            return false;
        }

        // 解析应用的pom 添加checkstyle插件
        try (InputStream input = new FileInputStream(rootPomFile)) {
            String xmlString = IOUtils.toString(input);

            SAXReader saxReader = new SAXReader();
            // These three features turn off external general entities, external parameter entities
            // and external DTD loading, so reading the pom resolves nothing outside the file.
            saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document document = saxReader.read(new StringReader(xmlString));
            Element reporting = document.getRootElement().element("reporting");
            if (reporting == null) {
                // New elements are given the POM namespace as their default namespace, so they sit
                // in the same namespace as a standard pom root.
                reporting = DocumentHelper.createElement(DocumentHelper.createQName("reporting",
                        DocumentHelper.createNamespace("", "http://maven.apache.org/POM/4.0.0")));
                document.getRootElement().add(reporting);
            }
            Element plugins = reporting.element("plugins");
            if (plugins == null) {
                plugins = DocumentHelper.createElement(DocumentHelper.createQName("plugins",
                        DocumentHelper.createNamespace("", "http://maven.apache.org/POM/4.0.0")));
                reporting.add(plugins);
            }

            // 按artifactId判断是否已经存在checkstyle插件
            boolean findFlag = false;
            List<Element> pluginList = plugins.elements("plugin");
            if (CollectionUtils.isNotEmpty(pluginList)) {
                for (Element plugin : pluginList) {
                    Node artifactIdDom = plugin.element("artifactId");
                    if (artifactIdDom == null) continue;

                    if (StringUtils.equals("maven-checkstyle-plugin", artifactIdDom.getText())) {
                        findFlag = true;
                        break;
                    }
                }
            }

            // The pom is rewritten only when the plugin had to be added, so a second scan of the
            // same repository leaves the file untouched.
            if (!findFlag) {
                Document pluginDom = DocumentHelper.parseText("<plugin xmlns=\"http://maven.apache.org/POM/4.0.0\">\n" +
                        "                <groupId xmlns=\"http://maven.apache.org/POM/4.0.0\">org.apache.maven.plugins</groupId>\n" +
                        "                <artifactId xmlns=\"http://maven.apache.org/POM/4.0.0\">maven-checkstyle-plugin</artifactId>\n" +
                        "                <version xmlns=\"http://maven.apache.org/POM/4.0.0\">3.4.0</version>\n" +
                        "                <inherited xmlns=\"http://maven.apache.org/POM/4.0.0\">true</inherited>\n" +
                        "                <configuration>\n" +
                        "                    <configLocation>checkstyle.xml</configLocation>\n" +
                        "                    <encoding>UTF-8</encoding>\n" +
                        "                    <consoleOutput>true</consoleOutput>\n" +
                        "                    <failsOnError>true</failsOnError>\n" +
                        "                    <linkXRef>false</linkXRef>\n" +
                        "                    <skip>true</skip>\n" +
                        "                </configuration>\n" +
                        "                <reportSets>\n" +
                        "                    <reportSet>\n" +
                        "                        <reports>\n" +
                        "                            <report>checkstyle</report>\n" +
                        "                        </reports>\n" +
                        "                    </reportSet>\n" +
                        "                </reportSets>\n" +
                        "            </plugin>");
                plugins.add(pluginDom.getRootElement());

                // Pretty printing with a four-space indent and no XML declaration reformats the
                // whole pom, not just the new block, and the result overwrites the original file.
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

            // 执行mvn checkstyle-aggregate
            MavenRunner mavenRunner = new MavenRunner("mvn -Dcheckstyle.skip=false checkstyle:checkstyle-aggregate",
                    appRepoDir.getAbsolutePath(),
                    logger);

            // Maven home, Java home and the settings file all come from the application properties
            // under the tdp.maven keys.
            mavenRunner.setMavenHome(PropertiesUtil.getPropertyByKey("application", "tdp.maven.path"));
            mavenRunner.setJavaHome(PropertiesUtil.getPropertyByKey("application", "tdp.maven.java.home.path"));
            mavenRunner.setSetting(PropertiesUtil.getPropertyByKey("application", "tdp.maven.settings.path"));
            mavenRunner.run();

            // The report path is fixed relative to the repository root; the parser receives it
            // together with the repository directory.
            File reportFile = new File(appRepoPath, "target/reports/checkstyle-aggregate.html");
            PluginCheckstyleRptDTO reportInfo = CheckstyleReportParser.parse(
                    reportId,
                    appId,
                    appRepoDir,
                    reportFile,
                    logger);

            // 更新到数据库
            if (reportInfo != null) {
                reportInfo.setReportId(reportId);
                reportInfo.setTskNm(String.format("%s-checkstyle", appInfo.getAppName()));
                reportInfo.setNowFileRte("checkstyle-aggregate.html");
                reportInfo.setGitUrl(appInfo.getAppGitUrl());
                // The version is always recorded as master, whatever branch the checkout holds.
                reportInfo.setNowVer("master");
                reportInfo.setDelInd("0");//代表未删除
                reportInfo.setAppId(appInfo.getAppId());
                reportInfo.setAppName(appInfo.getAppName());
                reportInfo.setSubsId(appInfo.getSubsId());
                reportInfo.setSubsName(appInfo.getSubsName());
                reportInfo.setCreateUser(userId);
                reportInfo.setCreateTime(now);
                reportInfo.setLatestFlag(YesOrNO.YES.getCode());//标记为最新

                //保存最新的 checkstyle 报告数据
                pluginCheckstyleRptService.insert(reportInfo);

                // The measure record is keyed by appId and takes the four counts straight from the
                // parsed report.
                PaasAppsMeasureDTO measure = new PaasAppsMeasureDTO();
                measure.setAppId(appId);
                measure.setCodeChkFiles(reportInfo.getChkFiles());
                measure.setCodeChkInfo(reportInfo.getChkInf());
                measure.setCodeChkWarn(reportInfo.getChkWrns());
                measure.setCodeChkError(reportInfo.getChkErrors());
                // The update runs when at least one count is present; with all four null the
                // existing measure row is left as it is.
                if (reportInfo.getChkFiles() != null || reportInfo.getChkInf() != null ||
                        reportInfo.getChkWrns() != null || reportInfo.getChkErrors() != null) {
                    paasAppsMeasureService.updateByPk(measure);
                }
            }
        } catch (Exception e) {
            logger.error("写入checkstyle插件信息异常 " + e.getMessage(), e);
            return false;
        }

        return true;
    }

    /**
     * No checks are made; every batch and task is accepted.
     */
    @Override
    public boolean validate(String batchId, String taskId, ValidateRtnDTO message) {
        return true;
    }

    /**
     * Nothing is copied; the call only reports success.
     */
    @Override
    public boolean copyConfig(String batchId, String taskId, String newTaskId) {
        return true;
    }
}
