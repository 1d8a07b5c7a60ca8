/*
 * Runs two build plugins end to end through the flow engine's HTTP entry point and a real
 * database, then polls for the batch outcome. Setup writes git user settings and an app row whose
 * repository URL points at the local git server. It also adds a measure row, a flow T18M whose
 * middle node is the product component T18MPRD, and that component's own start, T18MCPN, end
 * chain. The base component T18MCPN is inserted per run with the plugin's class, so one flow
 * serves both plugins. Setup then pushes the ut-demo project, plus an extra file under
 * uploadFolder/lib, into an empty bare repository inside the git server's directory. clean runs
 * before setup and after each test, and it deletes only rows keyed by the T18 prefixes.
 */
package com.lorrevo.allinflow.executor.plugin.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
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
 * Maven 插件作为流程节点运行 (流程 T18M: 开始 -> 产品组件[插件] -> 结束): 单元测试插件对应用仓库中的小 Maven 工程
 * (src/test/resources/ut-demo) 运行本机的 mvn, 覆盖率报告写入质量报告表与应用度量; 制品上传插件查找上传工具
 */
@SpringBootTest
@AutoConfigureMockMvc
class MavenPluginsTest {

    /**
     * F is the flow id and APP the app id. PKG is the package prefix that run joins with a
     * relative plugin name such as unittest.MavenUnitTestPlugin to form the component class.
     */
    private static final String F = "T18M", APP = "T18MAPP", PKG = "com.lorrevo.allinflow.executor.application.executor.core.plugin.";
    /**
     * Git user settings for the shared 'paas' environment. clean deletes a row only while its
     * value is still the one written here.
     */
    private static final String[][] PARAMS = {{"git.dev.template.store.username", "t18"}, {"git.dev.template.store.password", "t18-pw"},
            {"git.prjtemplate.branch.name", "master"}};

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;
    /**
     * Port and directory of the local git server. The app's repository URL uses this port, and
     * setup places the bare repository inside this directory under the same t18grp/t18app.git
     * path.
     */
    @Value("${gitlab.stand-in.port}")
    private int port;
    @Value("${gitlab.stand-in.dir}")
    private File gitDir;

    @BeforeEach
    void rows() throws Exception {
        // Clears rows left by an interrupted earlier run, so the plain inserts below start from an
        // empty slate.
        clean();
        for (String[] p : PARAMS) {
            // REPLACE INTO overwrites an existing row with the same key instead of failing on it.
            jdbc.update("REPLACE INTO paas_env_param (param_code, env_id, param_value, param_group) VALUES (?, 'paas', ?, 'git.user')", p[0], p[1]);
        }
        jdbc.update("insert into paas_apps_info (app_id, app_code, app_name, subs_id, subs_name, app_git_url) values (?, 't18app', 'T18应用', 'T18S', 'T18系统', ?)",
                APP, "http://127.0.0.1:" + port + "/t18grp/t18app.git");
        jdbc.update("insert into paas_apps_measure (app_id) values (?)", APP);
        jdbc.update("insert into flow_conf_master (batch_id, batch_name, agent_id) values (?, 'T18M', 'console-executor')", F);
        // Each row holds the task id, its name and the next task. The name doubles as plugin id,
        // so the middle node runs the product component T18MPRD and the end node has no successor.
        String[][] nodes = {{F + "_S", "start", F + "_N"}, {F + "_N", "T18MPRD", F + "_E"}, {F + "_E", "end", null}};
        for (String[] n : nodes) {
            jdbc.update("insert into flow_conf_node (task_id, task_name, batch_id, plugin_id, next_task_id) values (?, ?, ?, ?, ?)", n[0], n[1], F, n[1], n[2]);
        }
        jdbc.update("insert into cpn_conf_master (cpn_id, cpn_name, cpn_category) values ('T18MPRD', 'T18M产品', 'P')");
        // The node name is also the base component id, so T18MC_1 runs component T18MCPN, whose
        // class run inserts for each plugin.
        String[][] cpns = {{"T18MC_S", "start", "T18MC_1"}, {"T18MC_1", "T18MCPN", "T18MC_E"}, {"T18MC_E", "end", null}};
        for (String[] n : cpns) {
            jdbc.update("insert into cpn_conf_node (node_id, node_name, biz_cpn_id, base_cpn_id, next_node_id) values (?, ?, 'T18MPRD', ?, ?)", n[0], n[1], n[1], n[2]);
        }
        // 应用仓库: GitLab 替身目录下的裸仓库, 推入小工程
        File bare = new File(gitDir, "t18grp/t18app.git"), work = Files.createTempDirectory("t18app").toFile();
        // Deleting the bare repository first means every test pushes its single commit into an
        // empty repository.
        FileUtils.deleteQuietly(bare);
        Git.init().setBare(true).setDirectory(bare).call().close();
        FileUtils.copyDirectory(new File("src/test/resources/ut-demo"), work);
        // Extra file that the upload test later expects to find under the upload tool's dated lib
        // folder.
        FileUtils.writeStringToFile(new File(work, "uploadFolder/lib/t18-fee-1.0.txt"), "t18 fee", StandardCharsets.UTF_8);
        try (Git git = Git.init().setDirectory(work).setInitialBranch("master").call()) {
            git.add().addFilepattern(".").call();
            git.commit().setMessage("t18 unit test demo").setAuthor("t18", "t18@example.org").call();
            git.push().setRemote(bare.toURI().toString()).add("master").call();
        }
        FileUtils.deleteQuietly(work);
        // Removes work/project/T18MAPP-remote left by an earlier run, so the next run does not
        // start from an old checkout.
        FileUtils.deleteQuietly(new File("work/project/" + APP + "-remote"));
    }

    @AfterEach
    void clean() {
        for (String[] p : PARAMS) {
            jdbc.update("DELETE FROM paas_env_param WHERE param_code = ? AND env_id = 'paas' AND param_value = ?", p[0], p[1]);
        }
        jdbc.update("delete from paas_apps_info where app_id=?", APP);
        jdbc.update("delete from paas_apps_measure where app_id=?", APP);
        // Tool rows are created only by the upload test, and all of their ids start with T18.
        jdbc.update("delete from paas_subs_tool where tool_id like 'T18%'");
        jdbc.update("delete from flow_conf_source where batch_id=?", F);
        jdbc.update("delete from bat_inst_batch where batch_serial_no like 'T18M%'");
        jdbc.update("delete from plugin_coverage_rpt where report_id like 'T18M%'");
        jdbc.update("delete from flow_conf_master where batch_id=?", F);
        jdbc.update("delete from flow_conf_node where batch_id=?", F);
        jdbc.update("delete from cpn_conf_master where cpn_id like 'T18M%'");
        jdbc.update("delete from cpn_conf_node where biz_cpn_id='T18MPRD'");
        jdbc.update("delete from flow_inst_master where batch_id=?", F);
        jdbc.update("delete from flow_inst_node where batch_serial_no like 'T18M%'");
    }

    /** 以插件为基础组件运行流程 sn, 批次实例如控制台交付时所建; 返回批次状态: 9 完成, 7 失败, 4 插件返回否而挂起 */
    private String run(String plugin, String sn, String ext) throws Exception {
        // The component row carries the plugin's full class name in cpn_class. The upload test
        // deletes this row before its second run so that the insert can be repeated.
        jdbc.update("insert into cpn_conf_master (cpn_id, cpn_name, cpn_category, cpn_class) values ('T18MCPN', ?, 'B', ?)", plugin, PKG + plugin);
        // Body of the startFlow call: app, system and environment ids, with the plugin's ext
        // parameters passed as one JSON string.
        String inst = new JSONObject().fluentPut("appId", APP).fluentPut("subsId", "T18S").fluentPut("envId", "T18E").fluentPut("extParam", ext).toJSONString();
        mvc.perform(post("/client/BizFlowEngineFacade/startFlow").param("batchSerialNo", sn).param("batchId", F)
                .contentType(MediaType.APPLICATION_JSON).content(inst)).andExpect(jsonPath("$.flag").value("success"));
        String state = null;
        // Polls every 500 ms for at most 600 rounds, about five minutes, until a final state
        // shows. If none shows, the last value read, possibly null, is returned and the caller's
        // assertion fails.
        for (int i = 0; i < 600 && !"9".equals(state) && !"7".equals(state) && !"4".equals(state); i++) {
            Thread.sleep(500);
            // Gives null while the flow instance row has not been written yet.
            state = jdbc.query("select batch_state from flow_inst_master where batch_serial_no=?", rs -> rs.next() ? rs.getString(1) : null, sn);
        }
        return state;
    }

    private static String log(String name) throws Exception {
        // Each batch logs to a file named after its serial number, for example T18M-UT.log, in the
        // executor's batch log folder.
        return FileUtils.readFileToString(new File(ExecutorInstInfo.BATCH_LOG_PATH, name + ".log"), StandardCharsets.UTF_8);
    }

    @Test
    void mavenUnitTestRunsTheTestsAndStoresTheCoverage() throws Exception {
        // The reportId in ext ties the coverage row to this batch, and the query below finds the
        // row by that id.
        assertEquals("9", run("unittest.MavenUnitTestPlugin", "T18M-UT", "{\"reportId\":\"T18M-UT\",\"createUserId\":\"t18\"}"));
        Map<String, Object> rpt = jdbc.queryForMap("select * from plugin_coverage_rpt where report_id='T18M-UT'");
        assertEquals("T18应用-jacoco", rpt.get("tsk_nm"));
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so
        // 0.75 and 0.7500 would count as different.
        assertEquals(0, new BigDecimal("0.75").compareTo((BigDecimal) rpt.get("line_cov")));
        assertEquals(0, new BigDecimal("0.5").compareTo((BigDecimal) rpt.get("mtd_cov")));
        // 根工程的 surefire 报告(无用例): 成功率取自成功率一格, 不被其后的耗时一格覆盖
        assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) rpt.get("test_case_suc_rate")));
        Map<String, Object> measure = jdbc.queryForMap("select * from paas_apps_measure where app_id=?", APP);
        // The app's measure row starts empty and must hold a test cover rate of exactly 1 after
        // the run.
        assertEquals(0, BigDecimal.ONE.compareTo((BigDecimal) measure.get("test_cover_rate")));
        assertTrue(log("T18M-UT").contains("读取到仓库地址"));
    }

    @Test
    void repositoryUploadCopiesTheUploadFolderOfTheFlowSourceToTheUploadTool() throws Exception {
        // Upload tool of code paas-tool-ftp for environment peds on localhost, with the same
        // credentials as the git user.
        jdbc.update("insert into paas_subs_tool (tool_id, cba_code, env_id, tool_url, tool_user_id, tool_pwd) values ('T18FTP', 'paas-tool-ftp', 'peds', 'localhost', 't18', 't18-pw')");
        jdbc.update("insert into flow_conf_source (batch_id, repo_url, user_name, user_pwd, branch_name) values (?, ?, 't18', 't18-pw', 'master')",
                F, "http://127.0.0.1:" + port + "/t18grp/t18app.git");
        // The expected path holds the system id and today's date in ISO yyyy-MM-dd form, followed
        // by the lib folder taken from uploadFolder.
        File target = new File("work/ssh/work/ftp/T18S/" + LocalDate.now() + "/lib/t18-fee-1.0.txt");
        FileUtils.deleteQuietly(target);
        assertEquals("9", run("maven.RepositoryUploadPlugin", "T18M-UP", "{}"));
        assertEquals("t18 fee", FileUtils.readFileToString(target, StandardCharsets.UTF_8));

        // 未配置上传工具
        jdbc.update("delete from paas_subs_tool where tool_id like 'T18%'");
        // Drops the first run's component row so that run can insert it again for the second
        // batch.
        jdbc.update("delete from cpn_conf_master where cpn_id='T18MCPN'");
        // With no tool configured, the plugin reports failure and the batch stops in state 4
        // rather than 7.
        assertEquals("4", run("maven.RepositoryUploadPlugin", "T18M-UP2", "{}"));
        assertTrue(log("T18M-UP2").contains("组件对应工具未配置"));
    }
}
