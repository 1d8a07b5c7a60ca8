package com.lorrevo.allinflow.deliver.flow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;

/** 流水线的配置、校验、定时、待办审批与应用流水线: 各作业交给同一程序中的执行器 */
@SpringBootTest
@AutoConfigureMockMvc
class FlowControlJobsTest extends FlowJobs {

    /**
     * Plugin class name written to cpn_class for components that validation accepts; a node whose
     * component names a missing class fails.
     */
    private static final String GET = "com.lorrevo.allinflow.executor.application.executor.core.plugin.FlowGetDataPlugin";

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Runs on both sides of each test, clearing leftovers from an aborted run as well as from this
     * one.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        for (String t : new String[] {"flow_conf_master", "flow_conf_node", "flow_conf_stage", "flow_conf_source", "flow_inst_master", "flow_inst_node", "flow_conf_validate"}) {
            // Copied app flows get batch ids without the T07 prefix, so they are found through the
            // T09 records in paas_apps_batref; this loop must run before that table is cleared
            // below.
            jdbc.update("delete from " + t + " where batch_id like 'T07%' or batch_id in (select batch_id from paas_apps_batref where record_keyid like 'T09%')");
        }
        jdbc.update("delete from s_srvs_cron_conf where job_code like 'T07%'");
        jdbc.update("delete from cpn_conf_master where cpn_id like 'T07%'");
        jdbc.update("delete from flow_inst_todo where biz_seq_no = 'T07BIZ'");
        jdbc.update("delete from flow_inst_done where biz_seq_no = 'T07BIZ'");
        jdbc.update("delete from n_wf_orsing_config where node_id = 'T07NODE'");
        jdbc.update("delete from paas_apps_batref where record_keyid like 'T09%'");
        jdbc.update("delete from paas_env_info where env_id = 'T09ENV'");
    }

    /** start -> end 两节点的流水线 */
    private void flow(String batchId) {
        // agent_id console-executor matches the agent given to the master created over HTTP in the
        // first test.
        jdbc.update("insert into flow_conf_master (batch_id, batch_name, agent_id) values (?, ?, 'console-executor')", batchId, batchId);
        // Two nodes chained by next_task_id: <id>_S with plugin start points at <id>_E with plugin
        // end, which has no successor; flow("T07C") writes T07C_S -> T07C_E.
        jdbc.update("insert into flow_conf_node (task_id, task_name, batch_id, plugin_id, next_task_id) values (?, 'start', ?, 'start', ?), (?, 'end', ?, 'end', null)",
                batchId + "_S", batchId, batchId + "_E", batchId + "_E", batchId);
    }

    /**
     * Returns batch_state of the run with this serial number, or null while no row exists yet, so
     * polling can start before the run is written.
     */
    private String state(String sn) {
        return jdbc.query("select batch_state from flow_inst_master where batch_serial_no = ?", rs -> rs.next() ? rs.getString(1) : null, sn);
    }

    /**
     * Polls up to 100 times at 100 ms, about 10 seconds, stopping as soon as the condition holds;
     * the final assert checks it once more, so a late success passes and a timeout fails.
     */
    private static void await(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(cond.getAsBoolean());
    }

    @Test
    void flowsGetStagesAndCronAndRunByPost() throws Exception {
        // A master created over HTTP gets 5 default stages; one with launchType 1 and a cron
        // expression also gets a cron row in state S.
        call(HttpMethod.POST, "/api/flow/conf/master", "{\"batchId\":\"T07M1\",\"batchName\":\"m1\",\"subsId\":\"T07\",\"agentId\":\"console-executor\"}");
        call(HttpMethod.POST, "/api/flow/conf/master", "{\"batchId\":\"T07M2\",\"batchName\":\"m2\",\"subsId\":\"T07\",\"launchType\":\"1\",\"batchCronValue\":\"0 0 1 * * ?\"}")
                .andExpect(jsonPath("$.rows").value(1));
        assertEquals(5, jdbc.queryForObject("select count(*) from flow_conf_stage where batch_id = 'T07M1'", Integer.class));
        assertEquals("S", jdbc.queryForObject("select job_state from s_srvs_cron_conf where job_code = 'T07M2'", String.class));
        // Page size 1 still reports total 2 for subsystem T07.
        mvc.perform(post("/api/flow/conf/masters").param("subsId", "T07").param("page", "1").param("size", "1")).andExpect(jsonPath("$.total").value(2));
        call(HttpMethod.POST, "/client/flow/conf/master/updateByPk", "{\"batchId\":\"T07M1\",\"batchName\":\"m1x\"}");
        call(HttpMethod.POST, "/client/flow/conf/master/querByPk", "{\"batchId\":\"T07M1\"}").andExpect(jsonPath("$.rows.batchName").value("m1x"));

        // Nodes are inserted directly so the run has a start -> end path to execute.
        jdbc.update("insert into flow_conf_node (task_id, task_name, batch_id, plugin_id, next_task_id) values ('T07M1_S', 'start', 'T07M1', 'start', 'T07M1_E'), ('T07M1_E', 'end', 'T07M1', 'end', null)");
        // The posted serial number comes back as rows; the stored ext_param is then checked to
        // contain createUserId, which the request body did not carry.
        call(HttpMethod.POST, "/api/bat/batch/info/action/post", "{\"batchId\":\"T07M1\",\"batchSerialNo\":\"T07-RUN\",\"batchAction\":\"run\",\"extParam\":\"{\\\"k\\\":\\\"v\\\"}\"}")
                .andExpect(jsonPath("$.rows").value("T07-RUN"));
        await(() -> "9".equals(state("T07-RUN")));
        assertTrue(jdbc.queryForObject("select ext_param from flow_inst_master where batch_serial_no = 'T07-RUN'", String.class).contains("createUserId"));

        // Each delete removes one master, and the count below shows its stages, nodes and cron row
        // went with it.
        for (String id : new String[] {"T07M1", "T07M2"}) {
            call(HttpMethod.DELETE, "/api/flow/conf/master", "{\"batchId\":\"" + id + "\"}").andExpect(jsonPath("$.rows").value(1));
        }
        // Deleting a master that no longer exists answers 0 rather than failing.
        call(HttpMethod.DELETE, "/api/flow/conf/master", "{\"batchId\":\"T07M1\"}").andExpect(jsonPath("$.rows").value(0));
        assertEquals(0, jdbc.queryForObject("select count(*) from flow_conf_stage where batch_id like 'T07M%'", Integer.class)
                + jdbc.queryForObject("select count(*) from flow_conf_node where batch_id like 'T07M%'", Integer.class)
                + jdbc.queryForObject("select count(*) from s_srvs_cron_conf where job_code like 'T07M%'", Integer.class));
    }

    /**
     * Flow T07V gets one node whose component class exists and one whose class does not;
     * validation returns false, stores P and F per node and leaves the master state D, and after
     * the class is corrected the batch endpoint returns true.
     */
    @Test
    void validationMarksEachNodeAndTheFlow() throws Exception {
        crud("/api/flow/conf/validate", "{\"batchId\":\"T07W\",\"taskId\":\"T07X1\"}", "{\"batchId\":\"T07W\",\"taskId\":\"T07X2\"}",
                "/api/flow/conf/validate/T07W/T07X1", "/api/flow/conf/validates?batchId=T07W", "{\"batchId\":\"T07W\",\"taskId\":\"T07X2\",\"validRe\":\"P\"}",
                "{\"batchId\":\"T07W\",\"taskId\":\"T07X2\"}");
        jdbc.update("insert into flow_conf_master (batch_id, batch_state) values ('T07V', 'D')");
        jdbc.update("insert into cpn_conf_master (cpn_id, cpn_category, cpn_class) values ('T07GET', 'B', ?), ('T07BAD', 'B', 'com.lorrevo.NoSuch')", GET);
        jdbc.update("insert into flow_conf_node (task_id, batch_id, plugin_id) values ('T07V01', 'T07V', 'T07GET'), ('T07V02', 'T07V', 'T07BAD')");
        mvc.perform(get("/api/flow/conf/validate/exec").param("batchId", "T07V")).andExpect(jsonPath("$.rows").value(false));
        // group_concat ordered by task_id gives 'P,F' for T07V01 then T07V02.
        assertEquals("P,F", jdbc.queryForObject("select group_concat(valid_re order by task_id) from flow_conf_validate where batch_id = 'T07V'", String.class));
        assertEquals("D", jdbc.queryForObject("select batch_state from flow_conf_master where batch_id = 'T07V'", String.class));
        jdbc.update("update cpn_conf_master set cpn_class = ? where cpn_id = 'T07BAD'", GET);
        mvc.perform(get("/api/bat/batch/validate/exec").param("batchId", "T07V")).andExpect(jsonPath("$.rows").value(true));
        mvc.perform(get("/api/bat/batch/validate/exec/stat").param("batchId", "T07V")).andExpect(jsonPath("$.rows").value(false));
        // A batch with no configuration validates as false.
        mvc.perform(get("/api/flow/conf/validate/exec").param("batchId", "T07NONE")).andExpect(jsonPath("$.rows").value(false));
    }

    /**
     * Start answers false until the job has been initialised; after initial and start a finished
     * run of T07C appears, and do/false then answers true.
     */
    @Test
    void cronJobStartsByHandOnceRegistered() throws Exception {
        flow("T07C");
        crud("/api/s/srvs/cron/conf", "{\"jobCode\":\"T07C\",\"jobState\":\"F\",\"subsId\":\"T07\"}", "{\"jobCode\":\"T07D\",\"subsId\":\"T07\"}",
                "/api/s/srvs/cron/conf/T07C", "/api/s/srvs/cron/confs?subsId=T07", "{\"jobCode\":\"T07D\",\"jobDesc\":\"d\"}", "{\"jobCode\":\"T07D\"}");
        call(HttpMethod.POST, "/api/s/srvs/cron/conf", "{\"jobCode\":\"T07C\",\"jobState\":\"F\"}");
        // The expression has a year field far ahead, so its schedule cannot fire during the test
        // and the one finished run awaited below must come from the start request.
        String conf = "{\"jobCode\":\"T07C\",\"cronExpression\":\"0 0 1 1 1 ? 2099\"}";
        call(HttpMethod.POST, "/api/s/srvs/cron/conf/do/start", conf).andExpect(jsonPath("$.rows").value(false));
        call(HttpMethod.POST, "/api/s/srvs/cron/conf/do/initial", conf).andExpect(jsonPath("$.rows").value(true));
        call(HttpMethod.POST, "/api/s/srvs/cron/conf/do/start", conf).andExpect(jsonPath("$.rows").value(true));
        await(() -> jdbc.queryForObject("select count(*) from flow_inst_master where batch_id = 'T07C' and batch_state = '9'", Integer.class) == 1);
        call(HttpMethod.POST, "/api/s/srvs/cron/conf/do/false", conf).andExpect(jsonPath("$.rows").value(true));
    }

    /** 待办: 建两条, 加急置顶, 批量分派(已领的跳过), 转办, 通过后流程交回执行器跑完 */
    @Test
    void todosAreAllocatedAndApprovalHandsTheFlowBack() throws Exception {
        flow("T07AP");
        // A run of T07AP in state '4' is inserted directly so the approval has a run to hand back
        // to the executor.
        jdbc.update("insert into flow_inst_master (batch_serial_no, batch_id, batch_state, batch_action) values ('T07SN', 'T07AP', '4', 'run')");
        jdbc.update("insert into n_wf_orsing_config (node_id, node_type) values ('T07NODE', 'S')");
        String inst = ",\"bizSeqNo\":\"T07BIZ\",\"tskTp\":\"1\",\"batchSerialNo\":\"T07SN\",\"batchId\":\"T07AP\",\"nodeId\":\"T07NODE\"}";
        // T07T1 already has operator u1, while T07T2 has none.
        call(HttpMethod.POST, "/api/flow/inst/todo/web", "{\"tskSeqNo\":\"T07T1\",\"oprr\":\"u1\"" + inst).andExpect(jsonPath("$.rows").value(1));
        call(HttpMethod.POST, "/api/flow/inst/todo/web", "{\"tskSeqNo\":\"T07T2\"" + inst);
        call(HttpMethod.POST, "/api/flow/inst/todo/webs", "{\"bizSeqNo\":\"T07BIZ\",\"page\":1,\"size\":1}").andExpect(jsonPath("$.total").value(2));
        call(HttpMethod.POST, "/api/flow/inst/todo/updateUrgentFlagByTskSeqNo", "{\"tskSeqNo\":\"T07T2\",\"isUrgtTsk\":\"1\"}").andExpect(jsonPath("$.rows").value(1));
        // Allocation to u2 skips T07T1 because u1 holds it, names it in the message and assigns
        // T07T2.
        call(HttpMethod.POST, "/api/flow/inst/todo/batchAllocationTask", "{\"tskSeqNo\":\"T07T1,T07T2\",\"oprr\":\"u2\"}")
                .andExpect(jsonPath("$.message").value("任务【T07T1】已被领取，其余任务成功分配！"));
        // Transfer to u3 changes the current processor while keeping the urgent flag set earlier.
        call(HttpMethod.POST, "/api/flow/inst/todo/tranSubmit", "{\"tskSeqNo\":\"T07T2\",\"oprr\":\"u3\"}");
        mvc.perform(get("/api/flow/inst/todo/web/T07T2")).andExpect(jsonPath("$.rows.currNodeProcr").value("u3")).andExpect(jsonPath("$.rows.isUrgtTsk").value("1"));
        // Approving T07T1 stores the handling message in flow_inst_done and lets run T07SN
        // continue until it reaches state '9'.
        call(HttpMethod.POST, "/api/flow/inst/todo/submitTodo", "{\"tskSeqNo\":\"T07T1\",\"procConcl\":\"01\",\"handMessage\":\"ok\",\"batchSerialNo\":\"T07SN\",\"batchId\":\"T07AP\",\"nodeId\":\"T07NODE\"}");
        assertEquals("ok", jdbc.queryForObject("select hand_message from flow_inst_done where tsk_seq_no = 'T07T1'", String.class));
        await(() -> "9".equals(state("T07SN")));
        call(HttpMethod.DELETE, "/api/flow/inst/todo/web", "{\"tskSeqNo\":\"T07T2\"}").andExpect(jsonPath("$.rows").value(1));
        call(HttpMethod.DELETE, "/api/flow/inst/todo/web", "{\"tskSeqNo\":\"T07T2\"}").andExpect(jsonPath("$.rows").value(0));
    }

    /** 应用流水线: 由模板流水线为应用和环境复制出一条新流水线(阶段、节点、代码源) */
    @Test
    void appFlowIsCopiedFromTheTemplateForItsEnvironment() throws Exception {
        jdbc.update("insert into paas_env_info (env_id, env_name) values ('T09ENV', '测试')");
        jdbc.update("insert into flow_conf_stage (stage_id, batch_id, stage_order) values ('T09S', 'T07TPL', 1)");
        // The template's second node links back to the first through previous_task_id, which the
        // copy must rebuild on its new ids.
        jdbc.update("insert into flow_conf_node (task_id, batch_id, stage_id, previous_task_id) values ('T07TPL01', 'T07TPL', 'T09S', ''), ('T07TPL02', 'T07TPL', 'T09S', 'T07TPL01')");
        for (String i : new String[] {"1", "2"}) {
            // Each of the two app records on template T07TPL produces its own copied flow.
            call(HttpMethod.POST, "/api/paas/apps/batref", "{\"recordKeyid\":\"T09R" + i + "\",\"envId\":\"T09ENV\",\"batchId\":\"T07TPL\",\"subsId\":\"T09\",\"appId\":\"T09A" + i
                    + "\",\"appName\":\"a" + i + "\",\"appGitUrl\":\"http://g/a.git\"}").andExpect(jsonPath("$.rows").value(1));
        }
        // The copied flow's batch id is generated, so it is read back from the app record.
        String batchId = jdbc.queryForObject("select batch_id from paas_apps_batref where record_keyid = 'T09R1'", String.class);
        // The copy's name joins the app name, the environment name and 流水线: a1-测试-流水线.
        assertEquals("a1-测试-流水线", jdbc.queryForObject("select batch_name from flow_conf_master where batch_id = ?", String.class, batchId));
        // Node ids keep the template suffix on the new batch id, and links follow: <new>02 points
        // back to <new>01.
        assertEquals(batchId + "01", jdbc.queryForObject("select previous_task_id from flow_conf_node where task_id = ?", String.class, batchId + "02"));
        // The copy's code source takes its URL from appGitUrl.
        assertEquals("http://g/a.git", jdbc.queryForObject("select repo_url from flow_conf_source where batch_id = ?", String.class, batchId));
        mvc.perform(post("/api/paas/apps/batrefs").param("envId", "T09ENV").param("page", "1").param("size", "1")).andExpect(jsonPath("$.total").value(2));
        call(HttpMethod.PUT, "/api/paas/apps/batref", "{\"recordKeyid\":\"T09R1\",\"batchId\":\"" + batchId + "\",\"cbaCode\":\"c\"}");
        mvc.perform(get("/api/paas/apps/batref/T09R1")).andExpect(jsonPath("$.rows.cbaCode").value("c"));
        // Deleting the app record removes its copied nodes, and a second delete answers 0.
        call(HttpMethod.DELETE, "/api/paas/apps/batref", "{\"recordKeyid\":\"T09R1\",\"batchId\":\"" + batchId + "\"}").andExpect(jsonPath("$.rows").value(1));
        assertEquals(0, jdbc.queryForObject("select count(*) from flow_conf_node where batch_id = ?", Integer.class, batchId));
        call(HttpMethod.DELETE, "/api/paas/apps/batref", "{\"recordKeyid\":\"T09R1\",\"batchId\":\"" + batchId + "\"}").andExpect(jsonPath("$.rows").value(0));
    }
}
