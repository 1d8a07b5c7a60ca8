/*
 * Calls the scan report parsers directly, with no Spring context. The jacoco test builds the demo
 * project with Maven to get a real report, then checks each coverage ratio. A second test gives
 * the parsers missing files and checks failed or empty results. A third feeds dependency:tree
 * output lines to the recording logger and checks which coordinates it keeps.
 */
package com.lorrevo.allinflow.executor.plugin.scan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.MavenRunner;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.scan.CheckstyleReportParser;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.scan.FindBugsReportParser;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.scan.JacocoReportParser;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.scan.OpenCompScanPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.ILogger;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.Slf4jAdapter;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginCoverageRptDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginFindbugsRptDTO;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

/** 扫描报告解析规则: 对小工程实际生成的 jacoco 报告计算覆盖率, 缺报告时的结果, mvn dependency:tree 行的识别 */
class ScanReportParsersTest {

    /**
     * Shared logger that the parsers and the Maven runner write to, wrapped in the executor's
     * ILogger.
     */
    private static final ILogger LOG = Slf4jAdapter.wrap(LoggerFactory.getLogger(ScanReportParsersTest.class));

    @Test
    void jacocoCoverageIsCoveredShareOfEachCounter() throws Exception {
        File prj = Files.createTempDirectory("t22jacoco").toFile();
        FileUtils.copyDirectory(new File("src/test/resources/scan-demo"), prj);
        // Runs prepare-agent, test and report on a temporary copy of the demo project, so mvn must
        // be runnable and jacoco 0.8.11 obtainable.
        new MavenRunner("mvn org.jacoco:jacoco-maven-plugin:0.8.11:prepare-agent test org.jacoco:jacoco-maven-plugin:0.8.11:report",
                prj.getAbsolutePath(), LOG).run();
        File core = new File(prj, "core");
        // Parses the core module's report, not an aggregate one.
        PluginCoverageRptDTO rpt = JacocoReportParser.parse("T22-JC", "T22APP", core, new File(core, "target/site/jacoco/index.html"), LOG);
        assertEquals(2, rpt.getReqSts());
        // Calc: 20 条指令 13 条未覆盖, 分支 4 个全未覆盖, 圈复杂度 6 缺 4, 行 6 缺 4, 方法 4 缺 2, 类 1 缺 0
        assertEquals(new BigDecimal("0.3500"), rpt.getInstCov());
        assertEquals(new BigDecimal("0.0000"), rpt.getBranchCov());
        assertEquals(new BigDecimal("0.3333"), rpt.getCxtyCov());
        assertEquals(new BigDecimal("0.3333"), rpt.getLineCov());
        assertEquals(new BigDecimal("0.5000"), rpt.getMtdCov());
        assertEquals(new BigDecimal("1.0000"), rpt.getClsCov());
        // 无 surefire 报告: 仍为完成, 注明没有用例
        assertEquals("项目没有单元测试case", rpt.getErrInf());
        assertNotNull(rpt.getRptData());
        FileUtils.deleteQuietly(prj);
    }

    @Test
    void missingReportsGiveFailOrAnEmptyResult() throws Exception {
        File none = new File("work/t22-none");
        assertEquals(3, CheckstyleReportParser.parse("T22-X", "T22APP", none, new File(none, "checkstyle-aggregate.html"), LOG).getReqSts());
        PluginCoverageRptDTO coverage = JacocoReportParser.parse("T22-X", "T22APP", none, new File(none, "index.html"), LOG);
        assertEquals(3, coverage.getReqSts());
        assertEquals("html报告不存在", coverage.getErrInf());
        PluginFindbugsRptDTO findbugs = FindBugsReportParser.parse("T22-X", "T22APP", none, LOG);
        assertEquals(3, findbugs.getReqSts());
        assertEquals("未找到Findbugs报告", findbugs.getErrInf());
        // 模块下没有 findbugs.html: 完成, 计数为 0, 无模块
        File prj = Files.createTempDirectory("t22fb").toFile();
        // A module folder with target/site but no findbugs.html counts as a finished scan that
        // found nothing.
        new File(prj, "core/target/site").mkdirs();
        findbugs = FindBugsReportParser.parse("T22-X", "T22APP", prj, LOG);
        assertEquals(2, findbugs.getReqSts());
        assertEquals(0, findbugs.getChkBugs());
        assertTrue(findbugs.getModuleList().isEmpty());
        FileUtils.deleteQuietly(prj);
    }

    @Test
    void dependencyTreeLinesAreTakenOnlyWhenTheyEndInACoordinate() {
        // Collects coordinates from the lines passed to info().
        OpenCompScanPlugin.RecordDependencyLogger rec = new OpenCompScanPlugin.RecordDependencyLogger(LOG);
        for (String line : new String[] {"[INFO] --------------------------< demo:core >---------------------------", "[INFO] demo:core:jar:1.0",
                "[INFO] +- junit:junit:jar:4.13.2:test", "[INFO] |  \\- org.hamcrest:hamcrest-core:jar:1.3:test",
                "[INFO] \\- x:y:jar:1.0:compile (optional)", "[WARNING] +- a:b:jar:1:compile", "[INFO] BUILD SUCCESS"}) {
            rec.info(line);
        }
        // Kept: the module line and the two tree entries, stripped of prefix and tree marks.
        // Dropped: the separator line, the entry ending in "(optional)", the WARNING line and
        // BUILD SUCCESS.
        assertEquals(List.of("demo:core:jar:1.0", "junit:junit:jar:4.13.2:test", "org.hamcrest:hamcrest-core:jar:1.3:test"), rec.getDependencies());
    }
}
