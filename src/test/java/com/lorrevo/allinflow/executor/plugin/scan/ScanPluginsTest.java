/*
 * Runs each scan plugin end to end as the base component of the one-node product component in flow
 * T22F, then checks the report tables, the app's measure row and the batch log. rows() seeds the
 * git account parameters, two apps, the flow and component graphs, and a bare repository holding
 * the scan-demo project; clean() runs before and after every test. run() registers the chosen
 * plugin through the console form, starts the flow over HTTP and polls flow_inst_master until the
 * batch reaches a final state. Every serial and report id starts with T22, so clean() can remove
 * them all by pattern.
 */
package com.lorrevo.allinflow.executor.plugin.scan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.eclipse.jgit.api.Git;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * 扫描插件作为流程节点运行 (流程 T22F: 开始 -> 产品组件[扫描插件] -> 结束), 对仓库中的小 Maven 工程(src/test/resources/scan-demo)
 * 运行 checkstyle、findbugs、dependency:tree, 结果写入质量报告表与应用度量
 */
@SpringBootTest
@AutoConfigureMockMvc
class ScanPluginsTest {

    /**
     * F is the flow batch id and APP the app whose repository gets the demo project. BAD points at
     * t22none.git, which nothing creates, so pulling it fails. PKG is prefixed to a plugin's
     * simple name to form the registered cpnClass.
     */
    private static final String F = "T22F", APP = "T22APP", BAD = "T22BAD", PKG = "com.lorrevo.allinflow.executor.application.executor.core.plugin.scan.";
    /**
     * Git account parameters read from paas_env_param; clean() deletes a row only while it still
     * holds the value written here.
     */
    private static final String[][] PARAMS = {{"git.dev.template.store.username", "t22"}, {"git.dev.template.store.password", "t22-pw"},
            {"git.prjtemplate.branch.name", "master"}};

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;
    /**
     * The app URLs are built from this port, and the bare repository is created under this
     * directory at the same t22grp path, so the URL and the directory name the same repository.
     */
    @Value("${gitlab.stand-in.port}")
    private int port;
    @Value("${gitlab.stand-in.dir}")
    private File gitDir;

    @BeforeEach
    void rows() throws Exception {
        // Clears rows an interrupted run may have left, because the inserts below are plain
        // inserts and would collide with them; only paas_env_param uses REPLACE.
        clean();
        for (String[] p : PARAMS) {
            jdbc.update("REPLACE INTO paas_env_param (param_code, env_id, param_value, param_group) VALUES (?, 'paas', ?, 'git.user')", p[0], p[1]);
        }
        String host = "http://127.0.0.1:" + port + "/t22grp/";
        jdbc.update("insert into paas_apps_info (app_id, app_code, app_name, subs_id, subs_name, app_git_url) values (?, 't22app', 'T22应用', 'T22S', 'T22系统', ?)", APP, host + "t22app.git");
        // BAD has no subsystem, and its URL names a repository that is never created.
        jdbc.update("insert into paas_apps_info (app_id, app_code, app_name, app_git_url) values (?, 't22bad', 'T22无仓库', ?)", BAD, host + "t22none.git");
        // The measure row must exist before a scan, since measure() reads it with queryForMap,
        // which needs exactly one row.
        jdbc.update("insert into paas_apps_measure (app_id) values (?)", APP);
        jdbc.update("insert into flow_conf_master (batch_id, batch_name, agent_id) values (?, 'T22', 'console-executor')", F);
        // Each triple is task id, name (also stored as plugin_id) and next task id, giving start
        // -> T22PRD -> end; null ends the chain.
        String[][] nodes = {{F + "_S", "start", F + "_N"}, {F + "_N", "T22PRD", F + "_E"}, {F + "_E", "end", null}};
        for (String[] n : nodes) {
            jdbc.update("insert into flow_conf_node (task_id, task_name, batch_id, plugin_id, next_task_id) values (?, ?, ?, ?, ?)", n[0], n[1], F, n[1], n[2]);
        }
        // Category P product component; its own nodes run T22CPN, the base component that run()
        // registers with the plugin class under test.
        jdbc.update("insert into cpn_conf_master (cpn_id, cpn_name, cpn_category) values ('T22PRD', 'T22产品', 'P')");
        // Each triple is node id, name (also the base component id) and next node id: start ->
        // T22CPN -> end.
        String[][] cpns = {{"T22C_S", "start", "T22C_1"}, {"T22C_1", "T22CPN", "T22C_E"}, {"T22C_E", "end", null}};
        for (String[] n : cpns) {
            jdbc.update("insert into cpn_conf_node (node_id, node_name, biz_cpn_id, base_cpn_id, next_node_id) values (?, ?, 'T22PRD', ?, ?)", n[0], n[1], n[1], n[2]);
        }
        // 应用仓库: GitLab 替身目录下的裸仓库, 推入小工程
        File bare = new File(gitDir, "t22grp/t22app.git"), work = Files.createTempDirectory("t22app").toFile();
        // Deletes the bare repository first, so each test sees only the one commit pushed below,
        // even after a test has pushed a commit removing pom.xml.
        FileUtils.deleteQuietly(bare);
        Git.init().setBare(true).setDirectory(bare).call().close();
        FileUtils.copyDirectory(new File("src/test/resources/scan-demo"), work);
        // The branch is created as master to match git.prjtemplate.branch.name and the ref pushed
        // below.
        try (Git git = Git.init().setDirectory(work).setInitialBranch("master").call()) {
            git.add().addFilepattern(".").call();
            git.commit().setMessage("t22 scan demo").setAuthor("t22", "t22@example.org").call();
            // Pushes straight to the bare repository's file URI, not through the HTTP server.
            git.push().setRemote(bare.toURI().toString()).add("master").call();
        }
        FileUtils.deleteQuietly(work);
        // Removes a working copy for APP left under work/project by an earlier run.
        FileUtils.deleteQuietly(new File("work/project/" + APP + "-remote"));
    }

    @AfterEach
    void clean() {
        for (String[] p : PARAMS) {
            jdbc.update("DELETE FROM paas_env_param WHERE param_code = ? AND env_id = 'paas' AND param_value = ?", p[0], p[1]);
        }
        jdbc.update("delete from paas_apps_info where app_id in (?, ?)", APP, BAD);
        jdbc.update("delete from paas_apps_measure where app_id in (?, ?)", APP, BAD);
        // The LIKE 'T22%' patterns cover every id the tests use, e.g. T22-CS, T22-NP-S and
        // T22-NO-OC.
        jdbc.update("delete from bat_inst_batch where batch_serial_no like 'T22%'");
        jdbc.update("delete from plugin_checkstyle_rpt where report_id like 'T22%'");
        jdbc.update("delete from plugin_findbugs_rpt where report_id like 'T22%'");
        jdbc.update("delete from plugin_findbugs_module where report_id like 'T22%'");
        jdbc.update("delete from paas_artifact_result where report_id like 'T22%'");
        jdbc.update("delete from flow_conf_master where batch_id=?", F);
        jdbc.update("delete from flow_conf_node where batch_id=?", F);
        jdbc.update("delete from cpn_conf_master where cpn_id like 'T22%'");
        jdbc.update("delete from cpn_conf_node where biz_cpn_id='T22PRD'");
        jdbc.update("delete from flow_inst_master where batch_id=?", F);
        // Node instances are matched both by serial prefix and by batch id, including T22PRD for
        // the nodes of the nested product component.
        jdbc.update("delete from flow_inst_node where batch_serial_no like 'T22%' or batch_id in (?, 'T22PRD')", F);
    }

    /** 以插件为基础组件运行流程 sn, 批次实例(应用, 扩展参数)如控制台交付时所建; 返回批次状态: 9 完成, 7 失败, 4 插件返回否而挂起 */
    private String run(String plugin, String sn, String appId, String ext) throws Exception {
        // 插件登记为基础组件(控制台组件表单)
        jdbc.update("delete from cpn_conf_master where cpn_id='T22CPN'");
        // The previous delete lets run() be called twice in one test; otherwise the second insert
        // of T22CPN would hit an existing id. The form must report one inserted row.
        mvc.perform(post("/api/CpnConfMasterForm/insertSingle").header("userId", "t22").contentType(MediaType.APPLICATION_JSON)
                .content("{\"cpnId\":\"T22CPN\",\"cpnCode\":\"T22CPN\",\"cpnName\":\"扫描\",\"cpnClass\":\"" + PKG + plugin + "\"}"))
                .andExpect(jsonPath("$.rows").value(1));
        // The instance body carries the app id and extParam; ext is put as a string, so its JSON
        // is nested as a string value.
        String inst = new JSONObject().fluentPut("appId", appId).fluentPut("extParam", ext).toJSONString();
        mvc.perform(post("/client/BizFlowEngineFacade/startFlow").param("batchSerialNo", sn).param("batchId", F)
                .contentType(MediaType.APPLICATION_JSON).content(inst)).andExpect(jsonPath("$.flag").value("success"));
        String state = null;
        // Polls every 500 ms, at most 600 times (about 300 s). If no final state appears, the last
        // value read (possibly null) is returned and the caller's assertEquals fails.
        for (int i = 0; i < 600 && !"9".equals(state) && !"7".equals(state) && !"4".equals(state); i++) {
            Thread.sleep(500);
            // Null until the engine has written the master row.
            state = jdbc.query("select batch_state from flow_inst_master where batch_serial_no=?", rs -> rs.next() ? rs.getString(1) : null, sn);
        }
        return state;
    }

    /**
     * Each plugin writes a batch log named after the report id; it is read as UTF-8 because the
     * checked phrases are Chinese.
     */
    private static String log(String reportId) throws Exception {
        return FileUtils.readFileToString(new File(ExecutorInstInfo.BATCH_LOG_PATH, reportId + ".log"), StandardCharsets.UTF_8);
    }

    private Map<String, Object> measure() {
        return jdbc.queryForMap("select * from paas_apps_measure where app_id=?", APP);
    }

    @Test
    void codeStdScanStoresTheCheckstyleReport() throws Exception {
        assertEquals("9", run("CodeStdScanPlugin", "T22-CS", APP, "{\"reportId\":\"T22-CS\",\"createUserId\":\"t22\"}"));
        Map<String, Object> rpt = jdbc.queryForMap("select * from plugin_checkstyle_rpt where report_id='T22-CS'");
        // req_sts 2 is a finished report; ScanReportParsersTest shows 3 for a failed one.
        assertEquals(2, rpt.get("req_sts"));
        assertEquals(1, rpt.get("chk_files"));
        assertTrue((Integer) rpt.get("chk_errors") > 0);
        assertEquals("T22应用-checkstyle", rpt.get("tsk_nm"));
        assertEquals(rpt.get("chk_errors"), measure().get("code_chk_error"));
        assertTrue(log("T22-CS").contains("checkstyle统计执行结果"));
    }

    @Test
    void codeQualityScanStoresTheFindbugsReportPerModule() throws Exception {
        assertEquals("9", run("CodeQualityScanPlugin", "T22-FB", APP, "{\"reportId\":\"T22-FB\",\"createUserId\":\"t22\"}"));
        Map<String, Object> rpt = jdbc.queryForMap("select * from plugin_findbugs_rpt where report_id='T22-FB'");
        assertEquals(2, rpt.get("req_sts"));
        assertEquals(1, rpt.get("chk_cls"));
        assertEquals(1, rpt.get("chk_bugs"));
        Map<String, Object> module = jdbc.queryForMap("select * from plugin_findbugs_module where report_id='T22-FB'");
        // The demo project's one module is named core.
        assertEquals("core", module.get("mdl_name"));
        assertEquals(1, module.get("chk_bugs"));
        assertEquals(1, measure().get("code_findbugs_count"));
        assertEquals(1, measure().get("code_findbugs_bug"));
        // Classes findbugs could not analyse are carried into code_findbugs_miss.
        assertEquals(rpt.get("chk_miss_cls"), measure().get("code_findbugs_miss"));
    }

    @Test
    void openCompScanRecordsEachDependencyOfTheReport() throws Exception {
        assertEquals("9", run("OpenCompScanPlugin", "T22-OC", APP, "{\"reportId\":\"T22-OC\",\"createUserId\":\"t22\"}"));
        // junit 4.13.2 is the demo pom's test dependency.
        assertEquals("4.13.2", jdbc.queryForObject("select version_id from paas_artifact_result where report_id='T22-OC' and artifact_id='junit'", String.class));
        int rows = jdbc.queryForObject("select count(*) from paas_artifact_result where report_id='T22-OC'", Integer.class);
        // One result row per dependency; the count must match opensource_count and the figure in
        // the closing log line.
        assertEquals(rows, measure().get("opensource_count"));
        assertTrue(log("T22-OC").contains("开源组件扫描结束，累计扫描到组件 " + rows + "个"));
    }

    @Test
    void tclCompScanReadsTheDependencyTreeAndNeedsAGitAccount() throws Exception {
        // Git credentials come through extParam here.
        assertEquals("9", run("TclCompScanPlugin", "T22-TC", APP, "{\"reportId\":\"T22-TC\",\"gitUserName\":\"t22\",\"gitUserPassword\":\"t22-pw\"}"));
        assertTrue(log("T22-TC").contains("junit:junit:jar:4.13.2:test"));
        // 未给 git 账号, 也无创建人可查个人设置
        assertEquals("4", run("TclCompScanPlugin", "T22-TC2", APP, "{\"reportId\":\"T22-TC2\"}"));
        // With neither credentials nor a creator, the plugin returns false, and run() sees state 4
        // (suspended) instead of 7.
        assertTrue(log("T22-TC2").contains("请在个人设置关联git账号信息"));
        // The suspension shows on the base component's node T22C_1 as well.
        assertEquals("4", jdbc.queryForObject("select task_run_state from flow_inst_node where batch_serial_no='T22-TC2' and task_id='T22C_1'", String.class));
    }

    @Test
    void sqlQualityScanMarksTheMeasure() throws Exception {
        // No extParam at all; the SQL scan still finishes and marks one problem in the measure
        // row.
        assertEquals("9", run("SqlQualityScanPlugin", "T22-SQ", APP, null));
        assertEquals(1, measure().get("sql_problem_count"));
    }

    @Test
    void scansOfARepositoryWithoutARootPomFail() throws Exception {
        File work = Files.createTempDirectory("t22nopom").toFile();
        // Clones the repository rows() just built, deletes the root pom and pushes back; rows()
        // rebuilds the repository before the next test.
        try (Git git = Git.cloneRepository().setURI(new File(gitDir, "t22grp/t22app.git").toURI().toString()).setDirectory(work).call()) {
            git.rm().addFilepattern("pom.xml").call();
            git.commit().setMessage("t22 no pom").setAuthor("t22", "t22@example.org").call();
            git.push().add("master").call();
        }
        FileUtils.deleteQuietly(work);
        for (String plugin : new String[] {"CodeStdScanPlugin", "CodeQualityScanPlugin"}) {
            // charAt(4) is S for CodeStdScanPlugin and Q for CodeQualityScanPlugin, giving
            // T22-NP-S and T22-NP-Q.
            String sn = "T22-NP-" + plugin.charAt(4);
            assertEquals("4", run(plugin, sn, APP, "{\"reportId\":\"" + sn + "\",\"createUserId\":\"t22\"}"), plugin);
            assertTrue(log(sn).contains("未找到pom.xml 退出扫描"), plugin);
        }
    }

    @Test
    void scansOfAnAppWhoseRepositoryCannotBePulledFail() throws Exception {
        for (String plugin : new String[] {"CodeStdScanPlugin", "CodeQualityScanPlugin", "OpenCompScanPlugin"}) {
            // First and fifth letters give CS, CQ and OC, e.g. T22-NO-OC for OpenCompScanPlugin.
            String sn = "T22-NO-" + plugin.charAt(0) + plugin.charAt(4);
            assertEquals("4", run(plugin, sn, BAD, "{\"reportId\":\"" + sn + "\",\"createUserId\":\"t22\"}"), plugin);
            assertTrue(log(sn).contains("应用仓库拉取失败"), plugin);
        }
        assertEquals(0, jdbc.queryForObject("select count(*) from plugin_checkstyle_rpt where report_id like 'T22-NO%'", Integer.class));
    }
}
