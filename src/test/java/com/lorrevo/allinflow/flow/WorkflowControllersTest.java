package com.lorrevo.allinflow.flow;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.empty;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/** 会签配置、提交/结束/打回, 以及待办、已办、历史列表 */
@SpringBootTest
@AutoConfigureMockMvc
class WorkflowControllersTest {

    /**
     * Tables cleared by node id prefix; flow_inst_todo is not among them and is cleaned in its own
     * test.
     */
    private static final String[] TABLES = {"n_wf_orsing_config", "n_wf_instance", "n_wf_node", "n_wf_node_done",
        "n_wf_node_his", "n_wf_user_todo", "n_wf_user_done", "n_wf_user_his", "n_wf_comment"};

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Running clean() on both sides also removes rows from a run that stopped midway.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        for (String t : TABLES) {
            jdbc.update("delete from " + t + " where node_id like 'T-WF%'");
        }
    }

    /** 实例 id 停在节点 T-WF-N1, 待办用户 u1、u2 */
    private void startInstance(String id) {
        jdbc.update("insert into n_wf_instance (instance_id, batch_id, node_id) values (?, 'T-WF-B', 'T-WF-N1')", id);
        jdbc.update("insert into n_wf_node (batch_id, instance_id, node_id, node_name) values ('T-WF-B', ?, 'T-WF-N1', '审批')", id);
        for (String u : new String[] {"u1", "u2"}) {
            jdbc.update("insert into n_wf_user_todo (batch_id, instance_id, node_id, user_id) values ('T-WF-B', ?, 'T-WF-N1', ?)", id, u);
        }
    }

    private ResultActions postJson(String url, String json) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * end "0" commits only u1's part; end "1" ends the instance.
     */
    private String submit(String instance, String end) {
        return "{\"end\":\"" + end + "\",\"comment\":{\"instanceId\":\"" + instance
            + "\",\"nodeId\":\"T-WF-N1\",\"userId\":\"u1\",\"commentSign\":\"1\"}}";
    }

    @Test
    void orsignConfigsAreStoredListedAndRead() throws Exception {
        for (String id : new String[] {"T-WF-N1", "T-WF-N2"}) {
            postJson("/api/orsign/config/info/insert", "{\"nodeId\":\"" + id + "\",\"batchId\":\"T-WF-B\",\"userId\":\"u1,u2\"}")
                .andExpect(jsonPath("$.rows").value(1));
        }
        // createUser is filled as admin by the service, since the request names no user.
        mvc.perform(get("/api/orsign/config/info/T-WF-N2")).andExpect(jsonPath("$.rows.userId").value("u1,u2"))
            .andExpect(jsonPath("$.rows.createUser").value("admin"));
        // With page size 1, page 2 holds the second config inserted, and total still counts both.
        mvc.perform(post("/api/orsign/config/info").param("batchId", "T-WF-B").param("page", "2").param("size", "1"))
            .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows[0].nodeId").value("T-WF-N2"));
        // An unknown node gives no rows field.
        mvc.perform(get("/api/orsign/config/info/T-WF-NONE")).andExpect(jsonPath("$.rows").doesNotExist());
    }

    @Test
    void approveTodosAreMadeForEachConfiguredUser() throws Exception {
        jdbc.update("insert into n_wf_orsing_config (node_id, batch_id, node_type, user_id) values ('T-WF-N1', 'T-WF-B', 'O', 'u1,u2')");
        // The O config lists u1,u2, so one flow_inst_todo row is expected per user.
        postJson("/client/FlowInstTodoForApproveService/insertFlowInstTodo", "{\"nodeId\":\"T-WF-N1\",\"nodeName\":\"T-WF-SN\"}")
            .andExpect(jsonPath("$").value(1));
        assertEquals(2, jdbc.queryForObject("select count(*) from flow_inst_todo where batch_id = 'T-WF-B' and biz_seq_no = 'T-WF-SN'", Integer.class));
        jdbc.update("delete from flow_inst_todo where batch_id = 'T-WF-B'");
    }

    @Test
    void submitMovesTodoToDoneAndEndMovesAllToHistory() throws Exception {
        startInstance("T-WF-I1");
        startInstance("T-WF-I2");
        postJson("/api/orsign/config/info/commit", submit("T-WF-I1", "0"));
        mvc.perform(post("/api/todowork/info/list"))
            .andExpect(jsonPath("$.rows[?(@.nodeId=='T-WF-N1')].instanceId", contains("T-WF-I2", "T-WF-I2")));
        mvc.perform(post("/api/donework/info/list"))
            .andExpect(jsonPath("$.rows[?(@.nodeId=='T-WF-N1')].instanceId", contains("T-WF-I1")));
        postJson("/api/orsign/config/info/commit", submit("T-WF-I2", "1"));
        // Ending I2 also empties the done list for N1, so I1's done entry is gone too.
        mvc.perform(post("/api/donework/info/list")).andExpect(jsonPath("$.rows[?(@.nodeId=='T-WF-N1')]", empty()));
        mvc.perform(post("/api/hiswork/info/list").param("batchId", "T-WF-B").param("page", "1").param("size", "10"))
            .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows[*].userId", contains("u1", "u1")));
        assertEquals(0, jdbc.queryForObject(
            "select count(*) from n_wf_node where node_id = 'T-WF-N1'", Integer.class));
        assertEquals(2, jdbc.queryForObject(
            "select count(*) from n_wf_node_his where node_id = 'T-WF-N1'", Integer.class));
    }

    @Test
    void callBackHandsTheInstanceToTheChosenUsers() throws Exception {
        startInstance("T-WF-I3");
        // The field key babatchId is used as it stands; %s is replaced by the callbackUserId list,
        // separated by semicolons.
        String back = "{\"babatchId\":\"T-WF-B\",\"callbackNodeId\":\"T-WF-N0\",\"callbackUserId\":\"%s\",\"comment\":"
            + "{\"instanceId\":\"T-WF-I3\",\"nodeId\":\"T-WF-N1\",\"userId\":\"u1\"}}";
        // A bare ";" gives no users, yet the callback still answers code 1.
        postJson("/api/orsign/config/info/callBack", String.format(back, ";")).andExpect(jsonPath("$.rows.code").value("1"));
        // querylast finds I3 by its last node, T-WF-N1.
        postJson("/api/orsign/nwnode/querylast", "{\"callbackNodeId\":\"T-WF-N1\"}")
            .andExpect(jsonPath("$.rows[*].instanceId", contains("T-WF-I3")));
        postJson("/api/orsign/config/info/callBack", String.format(back, "u3;u4"));
        mvc.perform(post("/api/todowork/info/list"))
            .andExpect(jsonPath("$.rows[?(@.instanceId=='T-WF-I3')].userId", containsInAnyOrder("u3", "u4")))
            .andExpect(jsonPath("$.rows[?(@.instanceId=='T-WF-I3')].nodeId", contains("T-WF-N0", "T-WF-N0")));
        mvc.perform(post("/api/todowork/info/list").param("userId", "u4"))
            .andExpect(jsonPath("$.rows[?(@.instanceId=='T-WF-I3')].userId", contains("u4")));
        jdbc.update("delete from n_wf_user_todo where node_id = 'T-WF-N0'");
    }
}
