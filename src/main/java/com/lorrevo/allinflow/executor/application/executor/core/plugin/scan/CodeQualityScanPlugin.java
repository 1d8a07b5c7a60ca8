/*
 * Runs a FindBugs scan over an application's Maven repository and stores the results.
 * doReadConfigureFromDB must run first: it loads the batch record and its extended parameters,
 * which execute reads for the app id, report id and creating user. execute finds the repository,
 * pulling it when there is no batch source. It makes sure the root pom.xml declares the findbugs
 * reporting plugin, runs Maven compile site and parses the result with FindBugsReportParser. It
 * then saves module rows, the report and the app's measure counts through services looked up from
 * the Spring context.
 */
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
import com.lorrevo.allinflow.quality.console.facade.PluginFindbugsModuleService;
import com.lorrevo.allinflow.quality.console.facade.PluginFindbugsRptService;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginFindbugsModuleDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginFindbugsRptDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.PropertiesUtil;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.framework.beans.core.util.UUIDUtil;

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
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

/**
 * @Description: 代码质量监控插件
 */
public class CodeQualityScanPlugin extends AbstractPlugin {

    /**
     * Set by doReadConfigureFromDB and read by execute, which calls getAppId on it without a null
     * check.
     */
    protected BatInstBatch batchInst = null;// 引用的批次信息
    /**
     * Extended batch parameters. execute reads the keys reportId and createUserId, and MapUtils
     * yields null for a missing key or a null map.
     */
    protected Map<String, Object> extParam;// 自定义参数线程内部共用

    /**
     * These service fields stay null until execute looks each one up from the Spring context.
     */
    PaasAppsMeasureService paasAppsMeasureService;
    PaasAppsInfoService paasAppsInfoService;
    SummaryService summaryService;
    PluginFindbugsRptService pluginFindbugsRptService;
    PluginFindbugsModuleService pluginFindbugsModuleService;


    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // The batch serial number in the plugin context selects which batch row, and so which app,
        // is scanned.
        String batchSerialNo = this.context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        this.batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        this.extParam = batInstBatchDao.getExtParam(this.batchInst);
        return true;
    }

    @Override
    public boolean execute() {
        String reportId = MapUtils.getString(extParam, "reportId");
        String userId = MapUtils.getString(extParam,"createUserId");
        // One timestamp is shared as create time by the report and every module row.
        String now = CurrentDateUtil.getTodayDateEx2();
        String appId = this.batchInst.getAppId();
        this.paasAppsMeasureService = (PaasAppsMeasureService) SpringContextUtils.getBean(PaasAppsMeasureService.class);
        this.paasAppsInfoService = (PaasAppsInfoService) SpringContextUtils.getBean(PaasAppsInfoService.class);
        this.summaryService = (SummaryService) SpringContextUtils.getBean(SummaryService.class);
        this.pluginFindbugsRptService = (PluginFindbugsRptService) SpringContextUtils.getBean(PluginFindbugsRptService.class);
        this.pluginFindbugsModuleService = (PluginFindbugsModuleService) SpringContextUtils.getBean(PluginFindbugsModuleService.class);

        PaasAppsInfoDTO appInfo = new PaasAppsInfoDTO();
        appInfo.setAppId(appId);
        // The DTO with only appId set is used as a primary-key probe. The returned record supplies
        // the name, Git URL and subsystem fields written into the report below.
        appInfo = (PaasAppsInfoDTO) this.paasAppsInfoService.queryByPk(appInfo);
        // 流程调用方式已有仓库信息，插件调用方式需要先拉取代码
        String appRepoPath = StringUtils.EMPTY;
        // Without a batch source the plugin was called directly rather than from a flow. The code
        // is pulled here and a per-report file logger is built.
        if(context.getBatBatchSource() == null) {
            AppRepoPullTask appRepoPullTask = new AppRepoPullTask(appId);
            // syncRun finishes the pull before getAppPath is read.
            appRepoPullTask.syncRun();
            appRepoPath = appRepoPullTask.getAppPath();
            // With reportId r1 the log file is BATCH_LOG_PATH/r1.log. The new logger is passed to
            // setPluginContext together with the current context.
            String fullLogFileName = ExecutorInstInfo.BATCH_LOG_PATH + File.separator + reportId + ".log";
            logger.info("插件调用方式，输出日志到 " + fullLogFileName);
            ILogger newLogger = LoggerFactory.makeTxtFileLogger(fullLogFileName, true);
            this.setPluginContext(this.context, newLogger);
        } else {
            appRepoPath = context.getBatBatchSource().getRepoLocalPath();
        }
        File appRepoDir = new File(appRepoPath);
        // A failed pull leaves no directory at the path, and the scan stops with false.
        if(!appRepoDir.exists()) {
            logger.error("应用仓库拉取失败");
            return false;
        }
        // 在pom.xml中补充findbugs报告插件配置
        logger.info("读取到仓库地址：" + appRepoPath);
        logger.info("代码规范扫描开始");
        File rootPomFile = new File(appRepoPath, "pom.xml");
        if (!rootPomFile.exists()) {
            logger.error("未找到pom.xml 退出扫描");
            return false;
        }
        try (InputStream input = new FileInputStream(rootPomFile)) {
            String xmlString = IOUtils.toString(input);
            SAXReader saxReader = new SAXReader();
            // These standard SAX features turn off external general entities, external parameter
            // entities and external DTD loading while the pom is parsed.
            saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document document = saxReader.read(new StringReader(xmlString));
            // A missing reporting section is created in the POM namespace so it matches a standard
            // pom root's default namespace. The plugins section below is created the same way.
            Element reporting = document.getRootElement().element("reporting");
            if (reporting == null) {
                reporting = DocumentHelper.createElement(DocumentHelper.createQName("reporting", DocumentHelper.createNamespace("", "http://maven.apache.org/POM/4.0.0")));
                document.getRootElement().add(reporting);
            }
            Element plugins = reporting.element("plugins");
            if (plugins == null) {
                plugins = DocumentHelper.createElement(DocumentHelper.createQName("plugins", DocumentHelper.createNamespace("", "http://maven.apache.org/POM/4.0.0")));
                reporting.add(plugins);
            }
            // Looks for an existing plugin whose artifactId is findbugs-maven-plugin. Entries
            // without an artifactId are skipped, and the first match ends the search.
            List<Element> pluginList = plugins.elements("plugin");
            boolean findFlag = false;
            if (CollectionUtils.isNotEmpty(pluginList)) {
                for (Element plugin : pluginList) {
                    Node artifactIdDom = plugin.element("artifactId");
                    if (artifactIdDom == null) {
                        continue;
                    }
                    if (StringUtils.equals("findbugs-maven-plugin", artifactIdDom.getText())) {
                        findFlag = true;
                        break;
                    }
                }
            } else {
                findFlag = false;
            }
            // The plugin is appended, and the pom rewritten, only when no such entry exists, so a
            // repeated scan adds no duplicate.
            if (!findFlag) {
                // Each top element declares the POM namespace so the parsed fragment joins the
                // existing plugins element in the same namespace. threshold High limits the report
                // to high-priority bugs, and the reportSet selects the findbugs report.
                String findbugs = "<plugin xmlns=\"http://maven.apache.org/POM/4.0.0\">\n" +
                        "                <groupId xmlns=\"http://maven.apache.org/POM/4.0.0\">org.codehaus.mojo</groupId>\n" +
                        "                <artifactId xmlns=\"http://maven.apache.org/POM/4.0.0\">findbugs-maven-plugin</artifactId>\n" +
                        "                <version xmlns=\"http://maven.apache.org/POM/4.0.0\">3.0.5</version>\n" +
                        "                <configuration>\n" +
                        "                    <threshold>High</threshold>\n" +
                        "                    <effort>Default</effort>\n" +
                        "                    <findbugsXmlOutput>false</findbugsXmlOutput>\n" +
                        "                </configuration>\n" +
                        "                <reportSets>\n" +
                        "                    <reportSet>\n" +
                        "                        <reports>\n" +
                        "                            <report>findbugs</report>\n" +
                        "                        </reports>\n" +
                        "                    </reportSet>\n" +
                        "                </reportSets>\n" +
                        "            </plugin>";
                Document pluginDom = DocumentHelper.parseText(findbugs);
                plugins.add(pluginDom.getRootElement());
                // 将修改后的Document写回到文件
                OutputFormat format = OutputFormat.createPrettyPrint();
                format.setIndentSize(4);
                format.setSuppressDeclaration(true);
                format.setEncoding("UTF-8");
                // PrintWriter on the file truncates the pom before the whole modified document is
                // written back.
                try (PrintWriter pw = new PrintWriter(rootPomFile)) {
                    XMLWriter writer = new XMLWriter(pw, format);
                    writer.write(document);
                    pw.flush();
                }
            }
            // The site phase produces the findbugs report, and -Dfindbugs.skip=false overrides a
            // skip setting in the project. Maven home, Java home and settings come from the
            // application properties.
            MavenRunner mavenRunner = new MavenRunner("mvn -Dfindbugs.skip=false compile site", appRepoDir.getAbsolutePath(), logger);
            mavenRunner.setMavenHome(PropertiesUtil.getPropertyByKey("application", "tdp.maven.path"));
            mavenRunner.setJavaHome(PropertiesUtil.getPropertyByKey("application", "tdp.maven.java.home.path"));
            mavenRunner.setSetting(PropertiesUtil.getPropertyByKey("application", "tdp.maven.settings.path"));
            mavenRunner.run();
            // A null result skips all saving, and execute still returns true.
            PluginFindbugsRptDTO reportInfo = FindBugsReportParser.parse(reportId, appId, appRepoDir, logger);
            if (reportInfo != null) {
                reportInfo.setReportId(reportId);
                reportInfo.setChkLvl(1);
                // For an app named demo the task name becomes demo-findbugs.
                reportInfo.setTskNm(String.format("%s-findbugs", appInfo.getAppName()));
                reportInfo.setNowFileRte("findbugs.html");
                reportInfo.setGitUrl(appInfo.getAppGitUrl());
                // The version is recorded as master whatever branch the repository holds.
                reportInfo.setNowVer("master");
                reportInfo.setDelInd("0");
                reportInfo.setAppId(appInfo.getAppId());
                reportInfo.setAppName(appInfo.getAppName());
                reportInfo.setSubsId(appInfo.getSubsId());
                reportInfo.setSubsName(appInfo.getSubsName());
                reportInfo.setCreateUser(userId);
                reportInfo.setCreateTime(now);
                reportInfo.setLatestFlag(YesOrNO.YES.getCode());
                if(CollectionUtils.isNotEmpty(reportInfo.getModuleList())) {
                    for(PluginFindbugsModuleDTO m : reportInfo.getModuleList()) {
                        // Each module gets a fresh short UUID plus the same app, subsystem, user
                        // and time values as the report before the batch insert.
                        m.setId(UUIDUtil.getShortUUID());
                        m.setAppId(appInfo.getAppId());
                        m.setAppName(appInfo.getAppName());
                        m.setSubsId(appInfo.getSubsId());
                        m.setSubsName(appInfo.getSubsName());
                        m.setCreateUser(userId);
                        m.setCreateTime(now);
                    }
                    this.pluginFindbugsModuleService.batchInsert(reportInfo.getModuleList());
                }
                // The module list is cleared after its rows were saved separately, so the report
                // row is inserted without it.
                reportInfo.setModuleList(null);
                this.pluginFindbugsRptService.insert(reportInfo);
                // Only appId and the four FindBugs counts are set on the measure before it is
                // updated by primary key.
                PaasAppsMeasureDTO measure = new PaasAppsMeasureDTO();
                measure.setAppId(appId);
                measure.setCodeFindbugsCount(reportInfo.getChkCls());
                measure.setCodeFindbugsBug(reportInfo.getChkBugs());
                measure.setCodeFindbugsMiss(reportInfo.getChkMissCls());
                measure.setCodeFindbugsError(reportInfo.getChkErrors());
                this.paasAppsMeasureService.updateByPk(measure);
            }
        } catch (Exception e) {
            // Any failure in pom parsing, rewriting, the Maven run or saving is logged and ends
            // the scan with false.
            logger.error("写入findbugs插件信息异常 " + e.getMessage(), e);
            return false;
        }
        return true;
    }

    /**
     * Accepts every configuration without checks.
     */
    @Override
    public boolean validate(String batchId, String taskId, ValidateRtnDTO message) {
        return true;
    }

    /**
     * Nothing is copied, and success is reported for every call.
     */
    @Override
    public boolean copyConfig(String batchId, String taskId, String newTaskId) {
        return true;
    }
}
