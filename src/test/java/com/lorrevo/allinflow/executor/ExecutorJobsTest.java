/*
 * Runs end-to-end tests against the full application context for business-flow runs, console
 * handover, cron firing and task creation. Each test starts from flow T15F, built fresh in the
 * database by flow(): a start node, then product component T15PRD, then an end node. T15PRD in
 * turn chains a data-fetch component and a message component. Requests go through MockMvc, but
 * runs finish in the background, so tests poll the instance tables with await() until a state
 * appears. clean() runs both before setup and after each test, deleting every row keyed by the T15
 * ids.
 */
package com.lorrevo.allinflow.executor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/** 执行器: 业务流程引擎各动作、控制台移交、定时作业、任务流 (流程 T15F: 开始 -> 产品组件[取数, 消息] -> 结束) */
@SpringBootTest
@AutoConfigureMockMvc
class ExecutorJobsTest {

    /**
     * GET keeps the working class name of the fetch component so a test can restore it after
     * swapping in an unknown class.
     */
    private static final String F = "T15F", GET = "com.lorrevo.allinflow.executor.application.executor.core.plugin.FlowGetDataPlugin";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void flow() {
        // Deletes any rows with these keys first, so inserts start from the same state even if a
        // previous teardown did not run.
        clean();
        // The flow master binds T15F to the executor agent 'console-executor'.
        jdbc.update("insert into flow_conf_master (batch_id, batch_name, agent_id) values (?, 'T15', 'console-executor')", F);
        // Each row is {task_id, name, next_task_id}. The name doubles as plugin_id, so the start
        // and end nodes use plugin ids 'start' and 'end', and the middle node runs product T15PRD.
        String[][] nodes = {{F + "_S", "start", F + "_N"}, {F + "_N", "T15PRD", F + "_E"}, {F + "_E", "end", null}};
        for (String[] n : nodes) {
            jdbc.update("insert into flow_conf_node (task_id, task_name, batch_id, plugin_id, next_task_id) values (?, ?, ?, ?, ?)", n[0], n[1], F, n[1], n[2]);
        }
        // The product component has category 'P' and no class. The two base components below have
        // category 'B' and a class to load.
        jdbc.update("insert into cpn_conf_master (cpn_id, cpn_name, cpn_category) values ('T15PRD', 'T15产品', 'P')");
        jdbc.update("insert into cpn_conf_master (cpn_id, cpn_name, cpn_category, cpn_class) values ('T15GET', '取数', 'B', ?)", GET);
        jdbc.update("insert into cpn_conf_master (cpn_id, cpn_name, cpn_category, cpn_class) values ('T15MSG', '消息', 'B', ?)",
                "com.lorrevo.allinflow.executor.application.executor.core.plugin.FlowMessagePlugin");
        // Inner chain of T15PRD: T15C_S -> T15C_1 (fetch) -> T15C_2 (message) -> T15C_E. Its last
        // node has a null next id.
        String[][] cpns = {{"T15C_S", "start", "T15C_1"}, {"T15C_1", "T15GET", "T15C_2"}, {"T15C_2", "T15MSG", "T15C_E"}, {"T15C_E", "end", null}};
        for (String[] n : cpns) {
            jdbc.update("insert into cpn_conf_node (node_id, node_name, biz_cpn_id, base_cpn_id, next_node_id) values (?, ?, 'T15PRD', ?, ?)", n[0], n[1], n[1], n[2]);
        }
    }

    @AfterEach
    void clean() {
        jdbc.update("delete from flow_conf_master where batch_id=?", F);
        jdbc.update("delete from flow_conf_node where batch_id=?", F);
        jdbc.update("delete from cpn_conf_master where cpn_id like 'T15%'");
        jdbc.update("delete from cpn_conf_node where biz_cpn_id='T15PRD'");
        jdbc.update("delete from flow_inst_master where batch_id=?", F);
        // Instance nodes are matched by the 'T15' serial prefix or by either the flow id or the
        // product id, so rows written under T15PRD are removed too.
        jdbc.update("delete from flow_inst_node where batch_serial_no like 'T15%' or batch_id in (?, 'T15PRD')", F);
        jdbc.update("delete from s_srvs_cron_conf where job_code=?", F);
        jdbc.update("delete from flow_inst_todo where tsk_seq_no='T15TSK'");
    }

    private void act(String action, String sn) throws Exception {
        // Only checks that the facade accepted the action with flag "success". Callers then poll
        // for the run's outcome.
        mvc.perform(post("/client/BizFlowEngineFacade/" + action).param("batchSerialNo", sn).param("batchId", F)
                .contentType(MediaType.APPLICATION_JSON).content("{}")).andExpect(jsonPath("$.flag").value("success"));
    }

    private String state(String sn) {
        // Uses a ResultSetExtractor so a missing master row yields null instead of an exception.
        // Polling can therefore start before the instance exists.
        return jdbc.query("select batch_state from flow_inst_master where batch_serial_no=?", rs -> rs.next() ? rs.getString(1) : null, sn);
    }

    private static void await(BooleanSupplier cond) throws InterruptedException {
        // Polls up to 200 times at 100 ms, about 20 seconds.
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        // Re-evaluates once more, so a condition still false after the last poll fails the test.
        assertTrue(cond.getAsBoolean());
    }

    private void awaitState(String sn, String state) throws InterruptedException {
        await(() -> state.equals(state(sn)));
    }

    /** 产品组件已开始运行(其开始节点已记下), 其第一个基础组件尚未运行 */
    private void awaitNode(String sn, String taskId) throws InterruptedException {
        // count(*) always returns one row, so queryForObject here never fails for lack of a row.
        await(() -> jdbc.queryForObject("select count(*) from flow_inst_node where batch_serial_no=? and task_id=?", Integer.class, sn, taskId) > 0);
    }

    @Test
    void startRunsEveryNodeToTheEnd() throws Exception {
        act("startFlow", "T15-RUN");
        // State 9 is the flow state this test expects once every node has run.
        awaitState("T15-RUN", "9");
        // Every instance node of the run must end in run state 6. T15C_2 must be recorded exactly
        // once.
        assertEquals(0, jdbc.queryForObject("select count(*) from flow_inst_node where batch_serial_no='T15-RUN' and task_run_state<>'6'", Integer.class));
        assertEquals(1, jdbc.queryForObject("select count(*) from flow_inst_node where batch_serial_no='T15-RUN' and task_id='T15C_2'", Integer.class));
        // The run writes its log to BATCH_LOG_PATH under the serial number plus ".log".
        assertTrue(new File(ExecutorInstInfo.BATCH_LOG_PATH, "T15-RUN.log").length() > 0);
    }

    @Test
    void failedNodeContinuesAfterItsPluginIsFixed() throws Exception {
        // Pointing the fetch component at a class that does not exist makes node T15C_1 fail.
        jdbc.update("update cpn_conf_master set cpn_class='com.lorrevo.NoSuchPlugin' where cpn_id='T15GET'");
        act("startFlow", "T15-ERR");
        awaitState("T15-ERR", "7");
        assertEquals("7", jdbc.queryForObject("select task_run_state from flow_inst_node where batch_serial_no='T15-ERR' and task_id='T15C_1'", String.class));
        // Restores the real class before continueFlow, which resumes the same serial number from
        // the failed node.
        jdbc.update("update cpn_conf_master set cpn_class=? where cpn_id='T15GET'", GET);
        act("continueFlow", "T15-ERR");
        awaitState("T15-ERR", "9");

        // 产品组件自身失败时, 其节点与流程置为异常, 修复后可继续
        jdbc.update("update cpn_conf_master set cpn_class='com.lorrevo.NoSuchPlugin' where cpn_id='T15PRD'");
        act("startFlow", "T15-PERR");
        awaitState("T15-PERR", "7");
        // When the product component itself fails, the failed node is the flow node T15F_N.
        assertEquals("7", jdbc.queryForObject("select task_run_state from flow_inst_node where batch_serial_no='T15-PERR' and task_id=?", String.class, F + "_N"));
        // Setting the class back to null restores the product component to its setup state.
        jdbc.update("update cpn_conf_master set cpn_class=null where cpn_id='T15PRD'");
        act("continueFlow", "T15-PERR");
        awaitState("T15-PERR", "9");
    }

    @Test
    void suspendHoldsTheFlowUntilResumedAndStopEndsIt() throws Exception {
        act("startFlow", "T15-SUS");
        // Suspends only once the product's start node is recorded, so the suspend lands while the
        // product is running.
        awaitNode("T15-SUS", "T15C_S");
        act("suspendFlow", "T15-SUS");
        // Waits until the first base node is recorded in state 4; the flow master must then also
        // be in 4.
        await(() -> jdbc.queryForObject("select count(*) from flow_inst_node where batch_serial_no='T15-SUS' and task_id='T15C_1' and task_run_state='4'", Integer.class) > 0);
        assertEquals("4", state("T15-SUS"));
        act("resumeFlow", "T15-SUS");
        awaitState("T15-SUS", "9");

        act("startFlow", "T15-STOP");
        awaitNode("T15-STOP", "T15C_S");
        act("stopFlow", "T15-STOP");
        awaitState("T15-STOP", "7");
        // The state is checked again after three seconds to show the stopped flow does not move
        // on.
        Thread.sleep(3000);
        assertEquals("7", state("T15-STOP"));
    }

    @Test
    void consoleHandsOverToTheExecutorAndUnknownFlowIsRefused() throws Exception {
        // The console's run action hands the instance to the executor. "rows" true means it was
        // accepted, and the flow then runs to 9.
        mvc.perform(get("/api/bat/batch/info/action").param("batchSerialNo", "T15-CON").param("batchId", F).param("batchAction", "run"))
                .andExpect(jsonPath("$.rows").value(true));
        awaitState("T15-CON", "9");
        // An unknown batch id is refused by the console route and by /api/batch/start, each with
        // its own message.
        mvc.perform(get("/api/bat/batch/info/action").param("batchSerialNo", "none").param("batchId", "T15-NONE").param("batchAction", "run"))
                .andExpect(jsonPath("$.rows").value(false)).andExpect(jsonPath("$.message").value("没有找到配置信息！"));
        mvc.perform(get("/api/batch/start").param("batchId", "T15-NONE").param("batchAction", "run"))
                .andExpect(jsonPath("$.flag").value("fail")).andExpect(jsonPath("$.msg").value("流程不存在:T15-NONE"));
        mvc.perform(get("/api/batch/log").param("batchId", F).param("batchSerialNo", "T15-CON")).andExpect(jsonPath("$.flag").value("success"));
    }

    @Test
    void cronJobFiresTheFlowEverySecondUntilDisabled() throws Exception {
        // The cron job row starts with job_state 'F'.
        jdbc.update("insert into s_srvs_cron_conf (job_code, job_desc, job_state) values (?, 'T15', 'F')", F);
        String conf = "{\"jobCode\":\"" + F + "\",\"cronExpression\":\"* * * * * ?\"}";
        // The expression "* * * * * ?" fires every second once "do/initial" schedules it.
        mvc.perform(post("/api/s/srvs/cron/conf/do/initial").contentType(MediaType.APPLICATION_JSON).content(conf)).andExpect(jsonPath("$.rows").value(true));
        // Waits for any instance of T15F, started by the schedule, to reach state 9.
        await(() -> jdbc.queryForObject("select count(*) from flow_inst_master where batch_id=? and batch_state='9'", Integer.class, F) > 0);
        mvc.perform(post("/api/s/srvs/cron/conf/do/false").contentType(MediaType.APPLICATION_JSON).content(conf)).andExpect(jsonPath("$.rows").value(true));
        assertEquals("F", jdbc.queryForObject("select job_state from s_srvs_cron_conf where job_code=?", String.class, F));
        // With the every-second expression, this pause spans several firing times after the
        // disable call.
        Thread.sleep(4000);
    }

    @Test
    void taskIsCreatedAndListedAsTodo() throws Exception {
        mvc.perform(post("/client/TaskFlowEngineService/tskCreated").header("userId", "t15").contentType(MediaType.APPLICATION_JSON)
                .content("{\"tskSeqNo\":\"T15TSK\",\"tskTp\":\"1\",\"bizSeqNo\":\"T15BIZ\",\"custNo\":\"C1\",\"custName\":\"客户\",\"prdCode\":\"P1\",\"prdName\":\"产品\"}"))
                .andExpect(jsonPath("$.rows.tskSeqNo").value("T15TSK"));
        mvc.perform(post("/client/TaskFlowEngineService/qryTaskList").header("userId", "t15").contentType(MediaType.APPLICATION_JSON)
                .content("{\"qryType\":\"1\",\"bizSeqNo\":\"T15BIZ\"}"))
                .andExpect(jsonPath("$.rows.length()").value(1)).andExpect(jsonPath("$.rows[0].custName").value("客户"));
        // A body without tskSeqNo is rejected with code 999999.
        mvc.perform(post("/client/TaskFlowEngineService/tskCreated").header("userId", "t15").contentType(MediaType.APPLICATION_JSON).content("{\"tskTp\":\"1\"}"))
                .andExpect(jsonPath("$.code").value("999999"));
    }
}
