/*
 * Integration tests for the flow executor that set up two flow definitions directly in the
 * configuration tables before each test. One is business flow T15X, whose middle node is product
 * component T15XPRD chaining eight base plugins; the other is approval flow T15A, whose approval
 * node names a class that does not exist. Tests trigger actions through the /client facade routes,
 * which return before the work is done, then poll the instance tables with await until the
 * expected state codes appear. Other tests call BatchExecutorService and PluginExecutorService
 * directly, or go through the portal routes. clean runs before setup and after every test,
 * removing configuration and instances by batch id and the "T15" prefixes.
 */
package com.lorrevo.allinflow.executor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstMasterDTO;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.ManualCheckPlugin;
import com.lorrevo.allinflow.executor.facade.BatchExecutorService;
import com.lorrevo.allinflow.executor.facade.PluginExecutorService;
import com.lorrevo.allinflow.executor.facade.dto.PluginExecutorDTO;
import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.apache.commons.io.FileUtils;
import org.eclipse.jgit.api.Git;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * 执行器: 流程节点插件、单步继续、仿真、重放、路由、并发运行(业务流程 T15X);
 * 审批流程的启动、通过、回退、退回、中止、继续(T15A); 直接执行插件; 插件校验与复制配置
 */
@SpringBootTest
@AutoConfigureMockMvc
class ExecutorFlowActionsTest {

    /**
     * X and A are the batch ids of the two flows; PKG is prefixed to the short class names below
     * to form full plugin class names.
     */
    private static final String X = "T15X", A = "T15A", PKG = "com.lorrevo.allinflow.executor.application.executor.core.";

    /** 产品组件 T15XPRD 的基础组件: 编号, 插件类 */
    private static final String[][] CPNS = {{"T15XALS", "cpn.AllinFlowStart"}, {"T15XECS", "cpn.EchainFlowStart"}, {"T15XGET", "plugin.FlowGetDataPlugin"},
            {"T15XRUL", "plugin.FlowRulePlugin"}, {"T15XRTE", "plugin.FlowRoutePlugin"}, {"T15XTSK", "plugin.FlowTaskPlugin"},
            {"T15XSUB", "plugin.FlowSubPluginBase"}, {"T15XMSG", "plugin.FlowMessagePlugin"}};

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Used to run plugins directly, without a flow started through HTTP.
     */
    @Autowired
    private BatchExecutorService batchExecutorService;

    /**
     * Used for plugin validation and configuration copying outside the HTTP routes.
     */
    @Autowired
    private PluginExecutorService pluginExecutorService;

    @BeforeEach
    void flows() {
        // Clears first, so rows left by an interrupted run cannot collide with the inserts below.
        clean();
        // 业务流程: 开始 -> 产品组件[8个基础组件] -> 结束
        jdbc.update("insert into flow_conf_master (batch_id, batch_name, agent_id) values (?, 'T15X', 'console-executor')", X);
        // Each row gives task id, task name, next task id; the name is also stored as plugin_id,
        // so the middle node's plugin is the product component T15XPRD.
        String[][] nodes = {{"T15X_S", "start", "T15X_N"}, {"T15X_N", "T15XPRD", "T15X_E"}, {"T15X_E", "end", null}};
        for (String[] n : nodes) {
            jdbc.update("insert into flow_conf_node (task_id, task_name, batch_id, plugin_id, next_task_id) values (?, ?, ?, ?, ?)", n[0], n[1], X, n[1], n[2]);
        }
        // Category P marks the product component; T15XR, category R, is used only once the route
        // test swaps it in.
        jdbc.update("insert into cpn_conf_master (cpn_id, cpn_name, cpn_category) values ('T15XPRD', 'T15X产品', 'P')");
        jdbc.update("insert into cpn_conf_master (cpn_id, cpn_name, cpn_category) values ('T15XR', '路由', 'R')");
        jdbc.update("insert into cpn_conf_node (node_id, node_name, biz_cpn_id, base_cpn_id, next_node_id) values ('T15XC_S', 'start', 'T15XPRD', 'start', 'T15XC_1')");
        // Chains T15XC_1 to T15XC_8 in CPNS order, each a category B component with class PKG plus
        // its short name; for i = 7 the node is T15XC_8 and its next node is T15XC_E.
        for (int i = 0; i < CPNS.length; i++) {
            jdbc.update("insert into cpn_conf_master (cpn_id, cpn_name, cpn_category, cpn_class) values (?, ?, 'B', ?)", CPNS[i][0], CPNS[i][0], PKG + CPNS[i][1]);
            jdbc.update("insert into cpn_conf_node (node_id, node_name, biz_cpn_id, base_cpn_id, next_node_id) values (?, ?, 'T15XPRD', ?, ?)",
                    "T15XC_" + (i + 1), CPNS[i][0], CPNS[i][0], i + 1 < CPNS.length ? "T15XC_" + (i + 2) : "T15XC_E");
        }
        jdbc.update("insert into cpn_conf_node (node_id, node_name, biz_cpn_id, base_cpn_id) values ('T15XC_E', 'end', 'T15XPRD', 'end')");
        // 审批流程: 开始 -> 取数 -> 消息 -> 审批(插件未就绪, 挂起待审) -> 消息 -> 结束
        jdbc.update("insert into flow_conf_master (batch_id, batch_name, agent_id) values (?, 'T15A', 'console-executor')", A);
        // Unlike the business flow, each approval node also names its previous task: task id, name
        // and plugin id, previous id, next id.
        String[][] apr = {{"T15A_S", "start", null, "T15A_1"}, {"T15A_1", "T15AGET", "T15A_S", "T15A_2"}, {"T15A_2", "T15AMSG", "T15A_1", "T15A_3"},
                {"T15A_3", "T15AAPR", "T15A_2", "T15A_4"}, {"T15A_4", "T15AMSG", "T15A_3", "T15A_E"}, {"T15A_E", "end", "T15A_4", null}};
        for (String[] n : apr) {
            jdbc.update("insert into flow_conf_node (task_id, task_name, batch_id, plugin_id, previous_task_id, next_task_id) values (?, ?, ?, ?, ?, ?)",
                    n[0], n[1], A, n[1], n[2], n[3]);
        }
        // T15AMSG serves both message nodes, T15A_2 and T15A_4.
        jdbc.update("insert into cpn_conf_master (cpn_id, cpn_name, cpn_category, cpn_class) values ('T15AGET', '取数', 'B', ?), ('T15AMSG', '消息', 'B', ?), "
                + "('T15AAPR', '审批', 'B', 'com.lorrevo.T15NoSuchApprove')", PKG + "plugin.FlowGetDataPlugin", PKG + "plugin.FlowMessagePlugin");
    }

    @AfterEach
    void clean() {
        jdbc.update("delete from flow_conf_master where batch_id in (?, ?)", X, A);
        jdbc.update("delete from flow_conf_node where batch_id in (?, ?)", X, A);
        jdbc.update("delete from flow_conf_validate where batch_id=?", A);
        jdbc.update("delete from cpn_conf_master where cpn_id like 'T15X%' or cpn_id like 'T15A%'");
        jdbc.update("delete from cpn_conf_node where biz_cpn_id='T15XPRD'");
        jdbc.update("delete from plugin_conf_route_branch where branch_id='T15XBR'");
        // Serial numbers starting T15D come from the direct plugin runs, whose batch id is X but
        // which may be left without a matching configuration.
        jdbc.update("delete from flow_inst_master where batch_id in (?, ?) or batch_serial_no like 'T15D%'", X, A);
        // Instance rows of the product component's inner nodes are recorded under batch id
        // T15XPRD, so they are matched by that id as well as by serial number.
        jdbc.update("delete from flow_inst_node where batch_serial_no like 'T15X%' or batch_serial_no like 'T15A%' or batch_id in (?, ?, 'T15XPRD')", X, A);
    }

    /**
     * Posts the action with serial number and batch id as parameters and an empty JSON body; a
     * success flag means only that the request was accepted, so callers poll for the outcome.
     */
    private void act(String facade, String action, String sn, String batchId) throws Exception {
        mvc.perform(post("/client/" + facade + "/" + action).param("batchSerialNo", sn).param("batchId", batchId)
                .contentType(MediaType.APPLICATION_JSON).content("{}")).andExpect(jsonPath("$.flag").value("success"));
    }

    private void biz(String action, String sn) throws Exception {
        act("BizFlowEngineFacade", action, sn, X);
    }

    private void apr(String action, String sn) throws Exception {
        act("AprFlowEngineFacade", action, sn, A);
    }

    /**
     * Returns null when the instance has no master row, where queryForObject would throw instead.
     */
    private String state(String sn) {
        return jdbc.query("select batch_state from flow_inst_master where batch_serial_no=?", rs -> rs.next() ? rs.getString(1) : null, sn);
    }

    /**
     * column names the field to read; returns null when that node has no instance row.
     */
    private String node(String sn, String taskId, String column) {
        return jdbc.query("select " + column + " from flow_inst_node where batch_serial_no=? and task_id=?", rs -> rs.next() ? rs.getString(1) : null, sn, taskId);
    }

    /**
     * Polls up to 400 times at 100 ms, about 40 s, then asserts once more so that a timeout fails
     * the test.
     */
    private static void await(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 400 && !cond.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(cond.getAsBoolean());
    }

    private void awaitState(String sn, String state) throws InterruptedException {
        await(() -> state.equals(state(sn)));
    }

    @Test
    void everyFlowNodePluginRunsAsANodeOfTheFlow() throws Exception {
        // The run writes its log to a file named after the serial number; deleting it first means
        // the text check sees only this run.
        File log = new File(ExecutorInstInfo.BATCH_LOG_PATH, "T15X-RUN.log");
        log.delete();
        biz("startFlow", "T15X-RUN");
        awaitState("T15X-RUN", "9");
        // Every one of the eight inner nodes must have reached state 6.
        for (int i = 1; i <= CPNS.length; i++) {
            assertEquals("6", node("T15X-RUN", "T15XC_" + i, "task_run_state"));
        }
        String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        for (String[] cpn : CPNS) {
            // The class name is the failure message, so a failed check names the plugin missing
            // from the log.
            assertTrue(text.contains("执行插件 " + PKG + cpn[1]), cpn[1]);
        }
    }

    @Test
    void failedNodeIsSkippedByStepContinueAndRunAgainByReplay() throws Exception {
        // T15XRUL is the fourth component, node T15XC_4; an unknown class makes the run stop with
        // flow state 7.
        jdbc.update("update cpn_conf_master set cpn_class='com.lorrevo.NoSuchPlugin' where cpn_id='T15XRUL'");
        biz("startFlow", "T15X-STEP");
        awaitState("T15X-STEP", "7");
        // After step continue, the failed node keeps state 7, the node after it gets no instance
        // row, yet the outer node shows 6 and the flow reaches 9.
        biz("stepContinueFlow", "T15X-STEP");
        awaitState("T15X-STEP", "9");
        assertEquals("7", node("T15X-STEP", "T15XC_4", "task_run_state"));
        assertNull(node("T15X-STEP", "T15XC_5", "task_run_state"));
        assertEquals("6", node("T15X-STEP", "T15X_N", "task_run_state"));

        // The class must be restored before the replay, or the node would fail again.
        jdbc.update("update cpn_conf_master set cpn_class=? where cpn_id='T15XRUL'", PKG + "plugin.FlowRulePlugin");
        biz("replayFlow", "T15X-STEP");
        // Waits for the component's end node first, so the flow state 9 checked next belongs to
        // the replay.
        await(() -> "6".equals(node("T15X-STEP", "T15XC_E", "task_run_state")));
        awaitState("T15X-STEP", "9");
        assertEquals("6", node("T15X-STEP", "T15XC_4", "task_run_state"));
    }

    @Test
    void simulateRunsANewInstanceOfTheFlow() throws Exception {
        // extParam is a JSON object encoded as a string inside the JSON body; the stored ext_param
        // must equal that inner text.
        mvc.perform(post("/client/BizFlowEngineFacade/simulateFlow").param("batchId", X).contentType(MediaType.APPLICATION_JSON).content("{\"extParam\":\"{\\\"k\\\":\\\"T15\\\"}\"}"))
                .andExpect(jsonPath("$.flag").value("success"));
        // No serial number is sent, so the new instance is found by batch id and batch_action
        // simulate.
        await(() -> jdbc.queryForObject("select count(*) from flow_inst_master where batch_id=? and batch_action='simulate' and batch_state='9'", Integer.class, X) == 1);
        assertEquals("{\"k\":\"T15\"}", jdbc.queryForObject("select ext_param from flow_inst_master where batch_id=?", String.class, X));
    }

    @Test
    void routeNodeJumpsToTheTargetOfItsBranch() throws Exception {
        // The first inner node becomes route component T15XR, and its branch jumps from T15XC_1
        // straight to T15XC_8.
        jdbc.update("update cpn_conf_node set base_cpn_id='T15XR' where node_id='T15XC_1'");
        jdbc.update("insert into plugin_conf_route_branch (branch_id, flow_id, source_node_id, target_node_id) values ('T15XBR', 'T15XPRD', 'T15XC_1', 'T15XC_8')");
        biz("startFlow", "T15X-RT");
        awaitState("T15X-RT", "9");
        assertEquals("6", node("T15X-RT", "T15XC_8", "task_run_state"));
        // None of nodes 2 to 7 may have an instance row, showing they were skipped rather than
        // run.
        assertEquals(0, jdbc.queryForObject("select count(*) from flow_inst_node where batch_serial_no='T15X-RT' and task_id in "
                + "('T15XC_2', 'T15XC_3', 'T15XC_4', 'T15XC_5', 'T15XC_6', 'T15XC_7')", Integer.class));
    }

    @Test
    void concurrentRunsOfOneFlowEachReachTheEnd() throws Exception {
        // Twenty instances of the same flow are started without waiting between them.
        for (int i = 0; i < 20; i++) {
            biz("startFlow", "T15X-C" + i);
        }
        // Waits until no instance is in state 3, then requires all 20 in state 9 and every node
        // row in state 6.
        await(() -> jdbc.queryForObject("select count(*) from flow_inst_master where batch_serial_no like 'T15X-C%' and batch_state<>'3'", Integer.class) == 20);
        assertEquals(20, jdbc.queryForObject("select count(*) from flow_inst_master where batch_serial_no like 'T15X-C%' and batch_state='9'", Integer.class));
        assertEquals(0, jdbc.queryForObject("select count(*) from flow_inst_node where batch_serial_no like 'T15X-C%' and task_run_state<>'6'", Integer.class));
    }

    @Test
    void approvalWaitsAtItsNodeAndResumeRunsOnToTheEnd() throws Exception {
        apr("startFlow", "T15A-RUN");
        // The flow stops at T15A_3, the node whose plugin class does not exist, with flow and node
        // both in state 4.
        awaitState("T15A-RUN", "4");
        assertEquals("4", node("T15A-RUN", "T15A_3", "task_run_state"));
        apr("resumeFlow", "T15A-RUN");
        awaitState("T15A-RUN", "9");
        assertEquals("6", node("T15A-RUN", "T15A_3", "task_run_state"));
        assertEquals("6", node("T15A-RUN", "T15A_4", "task_run_state"));
    }

    @Test
    void rollBackRerunsThePreviousNodeAndReturnTheFirst() throws Exception {
        apr("startFlow", "T15A-RB");
        awaitState("T15A-RB", "4");
        // Renaming the instance rows of nodes 1 and 2 marks them: a node that runs again gets its
        // configured name back, here T15AMSG for T15A_2.
        jdbc.update("update flow_inst_node set task_name='T15旧' where batch_serial_no='T15A-RB' and task_id in ('T15A_1', 'T15A_2')");
        apr("rollBackFlow", "T15A-RB");
        await(() -> "T15AMSG".equals(node("T15A-RB", "T15A_2", "task_name")));
        await(() -> "4".equals(node("T15A-RB", "T15A_3", "task_run_state")));
        awaitState("T15A-RB", "4");
        // Roll back reran only T15A_2, since T15A_1 still has the marked name.
        assertEquals("T15旧", node("T15A-RB", "T15A_1", "task_name"));

        apr("returnFlow", "T15A-RB");
        // Return reruns from the first node, so T15A_1 loses the marked name too.
        await(() -> !"T15旧".equals(node("T15A-RB", "T15A_1", "task_name")));
        await(() -> "4".equals(node("T15A-RB", "T15A_3", "task_run_state")));
        awaitState("T15A-RB", "4");
    }

    @Test
    void abortRefusesTheApprovalAndContinueRerunsAFailedNode() throws Exception {
        apr("startFlow", "T15A-AB");
        awaitState("T15A-AB", "4");
        apr("abortFlow", "T15A-AB");
        // Abort leaves both the flow and the approval node in state 5.
        awaitState("T15A-AB", "5");
        assertEquals("5", node("T15A-AB", "T15A_3", "task_run_state"));

        // 插件执行时抛出异常(业务流程的插件用于审批流程), 节点与流程均为异常; 改正后继续
        jdbc.update("update flow_conf_node set plugin_id='T15AERR' where task_id='T15A_2'");
        // The configuration change above stays until clean, but it affects only T15A-ERR, the
        // instance started next.
        jdbc.update("insert into cpn_conf_master (cpn_id, cpn_name, cpn_category, cpn_class) values ('T15AERR', '检查', 'B', ?)", PKG + "plugin.approve.ApplyCheck");
        apr("startFlow", "T15A-ERR");
        awaitState("T15A-ERR", "7");
        assertEquals("7", node("T15A-ERR", "T15A_2", "task_run_state"));
        // Node 2 gets its message plugin back before continuing, so the rerun succeeds and the
        // flow goes on to wait at the approval node again.
        jdbc.update("update flow_conf_node set plugin_id='T15AMSG' where task_id='T15A_2'");
        apr("continueFlow", "T15A-ERR");
        awaitState("T15A-ERR", "4");
        assertEquals("6", node("T15A-ERR", "T15A_2", "task_run_state"));
    }

    @Test
    void pluginsRunDirectlyBetweenStartAndEnd() {
        // The same DTO is started, run, ended and then run again; start writes the master row, end
        // removes it, and run returns the resulting state.
        FlowInstMasterDTO inst = new FlowInstMasterDTO();
        inst.setBatchSerialNo("T15D-1");
        inst.setBatchId(X);
        inst.setPluginClazzList(Collections.singletonList(ManualCheckPlugin.class));
        batchExecutorService.startExecPluginDirect(inst);
        assertEquals(X, jdbc.queryForObject("select batch_id from flow_inst_master where batch_serial_no='T15D-1'", String.class));
        assertEquals("9", batchExecutorService.runExecPluginDirect(inst).getBatchState());
        batchExecutorService.endExecPluginDirect(inst);
        assertNull(state("T15D-1"));

        // Adding String.class, which is not a plugin, makes the direct run end in state 7.
        inst.setPluginClazzList(Arrays.asList(ManualCheckPlugin.class, String.class));
        assertEquals("7", batchExecutorService.runExecPluginDirect(inst).getBatchState());
    }

    /** The portal runs a defined plugin directly and records a report, whose id its state route then gives. */
    @Test
    void portalPluginRunRecordsAReportAndItsState() throws Exception {
        // replace into keeps a rerun from failing on the existing id 915.
        jdbc.update("replace into plugin_define (plugin_id, plugin_class) values (915, ?)", ManualCheckPlugin.class.getName());
        // extParam carries the plugin id and report name as a JSON string; the run route returns
        // the new report id in "$.rows".
        String body = "{\"appId\":\"T15D-A\",\"subsId\":\"T15D-S\",\"extParam\":\"{\\\"pluginId\\\":915,\\\"reportName\\\":\\\"T15D\\\"}\"}";
        try {
            String reportId = JsonPath.read(mvc.perform(post("/api/paas/cba/report/plugin/run").contentType(MediaType.APPLICATION_JSON).content(body))
                    .andReturn().getResponse().getContentAsString(), "$.rows");
            assertEquals("T15D", jdbc.queryForObject("select report_name from paas_cba_report where report_id=?", String.class, reportId));
            mvc.perform(get("/api/paas/cba/report/plugin/run/state").param("appId", "T15D-A").param("pluginId", "915"))
                    .andExpect(jsonPath("$.rows").value(reportId)).andExpect(jsonPath("$.success").value(true));

            // page code generation pulls the app's template project
            File origin = Files.createTempDirectory("t15d").toFile();
            try (Git git = Git.init().setDirectory(origin).setInitialBranch("master").call()) {
                FileUtils.writeStringToFile(new File(origin, "README.md"), "t15d", "UTF-8");
                git.add().addFilepattern(".").call();
                git.commit().setMessage("t15d").setAuthor("t15", "t15@example.org").setCommitter("t15", "t15@example.org").call();
            }
            jdbc.update("insert into paas_apps_info (app_id, app_code, app_template_id) values ('T15D-A', 't15d', 'T15DT')");
            jdbc.update("insert into paas_template_info (app_template_id, app_template_git_url) values ('T15DT', ?)", origin.toURI().toString());
            // Both the username and the branch code end in "name", so each is set to "master" and
            // only the password gets "t15"; insert ignore leaves any existing values as they are.
            for (String code : new String[] {"git.dev.template.store.username", "git.dev.template.store.password", "git.prjtemplate.branch.name"}) {
                jdbc.update("insert ignore into paas_env_param (param_code, env_id, param_value) values (?, 'paas', ?)", code, code.endsWith("name") ? "master" : "t15");
            }
            // the plugin reads the app from the instance that the route stores
            mvc.perform(post("/api/bat/batch/info/exec/plugin/page/gen").contentType(MediaType.APPLICATION_JSON).content(body))
                    .andExpect(jsonPath("$.rows").value("9"));
            // The template is checked out under work/template relative to the working directory,
            // named after the template id.
            assertEquals("t15d", FileUtils.readFileToString(new File("work/template/T15DT-template/README.md"), "UTF-8"));
        } finally {
            jdbc.update("delete from plugin_define where plugin_id=915");
            jdbc.update("delete from paas_cba_report where app_id='T15D-A'");
            jdbc.update("delete from paas_apps_info where app_id='T15D-A'");
            jdbc.update("delete from paas_template_info where app_template_id='T15DT'");
            FileUtils.deleteQuietly(new File("work/template/T15DT-template"));
        }
    }

    @Test
    void pluginsOfAFlowAreValidatedAndTheirConfigCopied() throws Exception {
        // Validation fails overall because T15A_3 names a missing class; each node's result is
        // written to flow_conf_validate.
        mvc.perform(get("/api/flow/conf/validate/exec").param("batchId", A)).andExpect(jsonPath("$.rows").value(false));
        assertEquals("P", jdbc.queryForObject("select valid_re from flow_conf_validate where batch_id=? and task_id='T15A_1'", String.class, A));
        assertEquals("找不到插件实现类", jdbc.queryForObject("select valid_msg from flow_conf_validate where batch_id=? and task_id='T15A_3'", String.class, A));
        PluginExecutorDTO notPlugin = new PluginExecutorDTO();
        notPlugin.setPluginClass("java.lang.String");
        // A class that is not a plugin gives an error message rather than a thrown exception.
        assertEquals("插件校验方法执行异常", pluginExecutorService.validate(notPlugin).getMessage());

        // Copies T15A_1's configuration to the new task T15A_9; the result is true for a real
        // plugin class and false for String.
        PluginExecutorDTO copy = new PluginExecutorDTO();
        copy.setBatchId(A);
        copy.setTaskId("T15A_1");
        copy.setNewTaskId("T15A_9");
        copy.setPluginClass(PKG + "plugin.FlowGetDataPlugin");
        assertTrue(pluginExecutorService.copyConfig(copy).getRows());
        copy.setPluginClass("java.lang.String");
        assertFalse(pluginExecutorService.copyConfig(copy).getRows());
    }
}
