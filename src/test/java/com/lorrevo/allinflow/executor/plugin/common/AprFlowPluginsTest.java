package com.lorrevo.allinflow.executor.plugin.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/** 审批流程中的审批组件: 路由 -> 单人审批 -> 会签审批 (流程 T18A) */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
class AprFlowPluginsTest {

    /**
     * P is the package prefix of the plugin classes named in cpn_conf_master.
     */
    private static final String F = "T18A", P = "com.lorrevo.allinflow.executor.application.executor.core.plugin.";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @LocalServerPort
    private int port;

    @AfterEach
    void clean() {
        jdbc.update("delete from flow_conf_master where batch_id=?", F);
        jdbc.update("delete from flow_conf_node where batch_id=?", F);
        jdbc.update("delete from cpn_conf_master where cpn_id like 'T18A%'");
        jdbc.update("delete from flow_inst_master where batch_id=?", F);
        jdbc.update("delete from flow_inst_node where batch_id=?", F);
        jdbc.update("delete from n_wf_orsing_config where batch_id=?", F);
        jdbc.update("delete from flow_inst_todo where batch_id=?", F);
        // Route branches are removed by the 'T18A' prefix of branch_id.
        jdbc.update("delete from plugin_conf_route_branch where branch_id like 'T18A%'");
    }

    @BeforeEach
    void flow() {
        // Clears leftovers first, so the fixed keys can be inserted again.
        clean();
        jdbc.update("insert into flow_conf_master (batch_id, batch_name, agent_id) values (?, 'T18审批', 'console-executor')", F);
        // Chain of flow nodes: T18A_S -> T18A_1 (single approve) -> T18A_2 (or-sign approve) ->
        // T18A_E.
        String[][] nodes = {{"T18A_S", "start", "T18A_1"}, {"T18A_1", "T18ASA", "T18A_2"}, {"T18A_2", "T18AOA", "T18A_E"}, {"T18A_E", "end", null}};
        for (String[] n : nodes) {
            jdbc.update("insert into flow_conf_node (task_id, task_name, batch_id, plugin_id, next_task_id) values (?, ?, ?, ?, ?)", n[0], n[1], F, n[1], n[2]);
        }
        jdbc.update("insert into cpn_conf_master (cpn_id, cpn_name, cpn_category, cpn_class) values ('T18ASA', '单人审批', 'B', ?)", P + "approve.SingleApprove");
        jdbc.update("insert into cpn_conf_master (cpn_id, cpn_name, cpn_category, cpn_class) values ('T18AOA', '会签审批', 'B', ?)", P + "approve.OrsignApprove");
        String c = "insert into n_wf_orsing_config (node_id, batch_id, node_name, node_type, is_first, user_id, next_node_id) values (?, ?, ?, ?, 'Y', ?, ?)";
        jdbc.update(c, "T18A_1", F, "初审", "S", "t18u1", "T18A_2");
        jdbc.update(c, "T18A_2", F, "会签", "O", "t18u2,t18u3", "T18A_E");
    }

    private void act(String action, String sn) throws Exception {
        mvc.perform(post("/client/AprFlowEngineFacade/" + action).param("batchSerialNo", sn).param("batchId", F)
                .contentType(MediaType.APPLICATION_JSON).content("{}")).andExpect(jsonPath("$.flag").value("success"));
    }

    private String nodeState(String sn, String taskId) {
        // Returns null while the node has no instance row yet. queryForList avoids the exception a
        // missing row would raise.
        List<String> s = jdbc.queryForList("select task_run_state from flow_inst_node where batch_serial_no=? and task_id=?", String.class, sn, taskId);
        return s.isEmpty() ? null : s.get(0);
    }

    private List<String> todoUsers(String sn, String node) {
        // Ordering by the handler column keeps the list stable for equality checks.
        return jdbc.queryForList("select curr_node_procr from flow_inst_todo where biz_seq_no=? and curr_tsk_node=? order by 1", String.class, sn, node);
    }

    private static void await(BooleanSupplier cond) throws InterruptedException {
        // Polls up to 300 times at 100 ms, about 30 seconds, then asserts once more.
        for (int i = 0; i < 300 && !cond.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(cond.getAsBoolean());
    }

    @Test
    void eachApproveNodeWaitsForItsUsersUntilResumed() throws Exception {
        // 经控制台的审批发布路由启动, 执行节点 console-executor (程序启动时登记) 指向本程序
        mvc.perform(put("/api/s/agent/info").contentType(MediaType.APPLICATION_JSON)
                .content("{\"agentId\":\"console-executor\",\"agentUrl\":\"http://127.0.0.1:" + port + "/allinflow-console\"}")).andExpect(jsonPath("$.rows").value(1));
        // The console's approval route starts the run as user t18u0 and replies with the serial
        // number.
        mvc.perform(post("/api/bat/batch/info/approveAction/post").header("userId", "t18u0").contentType(MediaType.APPLICATION_JSON)
                .content("{\"batchId\":\"T18A\",\"batchSerialNo\":\"T18A-RUN\",\"batchAction\":\"run\"}")).andExpect(jsonPath("$.rows").value("T18A-RUN"));
        await(() -> "4".equals(nodeState("T18A-RUN", "T18A_1")));
        assertEquals(List.of("t18u1"), todoUsers("T18A-RUN", "T18A_1"));
        mvc.perform(post("/client/TaskFlowEngineService/qryTaskList").header("userId", "t18u1").contentType(MediaType.APPLICATION_JSON)
                .content("{\"qryType\":\"1\",\"bizSeqNo\":\"T18A-RUN\"}")).andExpect(jsonPath("$.rows.length()").value(1))
                .andExpect(jsonPath("$.rows[0].currTskNode").value("T18A_1"));
        // The or-sign node has not been recorded yet.
        assertEquals(null, nodeState("T18A-RUN", "T18A_2"));

        act("resumeFlow", "T18A-RUN");
        await(() -> "4".equals(nodeState("T18A-RUN", "T18A_2")));
        assertEquals("6", nodeState("T18A-RUN", "T18A_1"));
        assertEquals(List.of("t18u2", "t18u3"), todoUsers("T18A-RUN", "T18A_2"));

        act("resumeFlow", "T18A-RUN");
        // The second resume runs past the or-sign node, and the flow reaches state 9.
        await(() -> "9".equals(jdbc.queryForObject("select batch_state from flow_inst_master where batch_serial_no='T18A-RUN'", String.class)));
    }

    @Test
    void routeNodeJumpsToItsConfiguredBranch() throws Exception {
        // Inserts route node T18A_R, of plugin type 'R', between the start node and T18A_1.
        jdbc.update("update flow_conf_node set next_task_id='T18A_R' where task_id='T18A_S'");
        jdbc.update("insert into flow_conf_node (task_id, task_name, batch_id, plugin_id, plugin_type, next_task_id) values ('T18A_R', '路由', ?, 'T18ART', 'R', 'T18A_1')", F);
        jdbc.update("insert into cpn_conf_master (cpn_id, cpn_name, cpn_category) values ('T18ART', '路由', 'R')");
        // The configured branch sends T18A_R to T18A_2. It takes precedence over the route node's
        // own next_task_id, so T18A_1 is never recorded.
        jdbc.update("insert into plugin_conf_route_branch (branch_id, flow_id, source_node_id, target_node_id) values ('T18AB1', ?, 'T18A_R', 'T18A_2')", F);
        act("startFlow", "T18A-RT");
        await(() -> "4".equals(nodeState("T18A-RT", "T18A_2")));
        assertEquals("6", nodeState("T18A-RT", "T18A_R"));
        assertEquals(null, nodeState("T18A-RT", "T18A_1"));
    }

    @Test
    void approveNodeWithoutItsConfigurationFailsUntilConfigured() throws Exception {
        jdbc.update("delete from n_wf_orsing_config where node_id='T18A_1'");
        act("startFlow", "T18A-NOCONF");
        await(() -> "7".equals(nodeState("T18A-NOCONF", "T18A_1")));
        assertEquals(List.of(), todoUsers("T18A-NOCONF", "T18A_1"));
        jdbc.update("insert into n_wf_orsing_config (node_id, batch_id, node_name, node_type, is_first, user_id, next_node_id) values ('T18A_1', ?, '初审', 'S', 'Y', 't18u1', 'T18A_2')", F);
        act("continueFlow", "T18A-NOCONF");
        await(() -> "4".equals(nodeState("T18A-NOCONF", "T18A_1")));
        assertEquals(List.of("t18u1"), todoUsers("T18A-NOCONF", "T18A_1"));
    }
}
