package com.lorrevo.allinflow.executor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.Arrays;

import org.hamcrest.Matchers;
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

/** 任务流引擎的各策略: 列表、保存、提交、置顶、加急、转办、领取、指派、明细 (任务 T16T1/T16T2 归 u16a, T16P 在任务池) */
@SpringBootTest
@AutoConfigureMockMvc
class TaskStrategiesTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void tasks() throws Exception {
        // Clears leftovers first, so the fixed task keys can be inserted again.
        clean();
        for (String n : new String[] {"1", "2"}) {
            call("tskCreated", "u16a", "{\"tskSeqNo\":\"T16T" + n + "\",\"tskTp\":\"1\",\"bizSeqNo\":\"T16BIZ\",\"custNo\":\"C" + n + "\",\"custName\":\"客户" + n
                    + "\",\"prdCode\":\"P1\",\"prdName\":\"产品\",\"currNodeProcr\":\"u16a\",\"oprr\":\"u16a\",\"tskSt\":\"02\",\"isTop\":\"0\",\"isUrgtTsk\":\"0\",\"tskSetupTm\":\"2026-01-0" + n + "\"}")
                    .andExpect(jsonPath("$.code").value("000000"));
        }
        // T16P sets neither currNodeProcr nor oprr, which the tests treat as a task waiting in the
        // pool.
        call("tskCreated", "u16a", "{\"tskSeqNo\":\"T16P\",\"tskTp\":\"1\",\"bizSeqNo\":\"T16BIZ\",\"custNo\":\"C9\",\"custName\":\"池\",\"prdCode\":\"P1\",\"prdName\":\"产品\",\"tskSt\":\"02\"}");
        // The closed task is written straight into flow_inst_closed with state 04, for the
        // closed-list query types.
        jdbc.update("insert into flow_inst_closed (tsk_seq_no, tsk_tp, biz_seq_no, curr_node_procr, tsk_st, tsk_end_tm) values ('T16C', '1', 'T16BIZ', 'u16a', '04', '2026-01-05')");
    }

    @AfterEach
    void clean() {
        for (String t : new String[] {"flow_inst_todo", "flow_inst_done", "flow_inst_closed"}) {
            // Each of the three task tables is cleared by the 'T16' prefix.
            jdbc.update("delete from " + t + " where tsk_seq_no like 'T16%'");
        }
    }

    private ResultActions call(String op, String user, String body) throws Exception {
        return mvc.perform(post("/client/TaskFlowEngineService/" + op).header("userId", user).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    private void list(String user, String body, String... tasks) throws Exception {
        // Matches the whole list of tskSeqNo values in order. Passing no tasks asserts an empty
        // list.
        call("qryTaskList", user, body).andExpect(jsonPath("$.code").value("000000")).andExpect(jsonPath("$.rows[*].tskSeqNo", Matchers.equalTo(Arrays.asList(tasks))));
    }

    /** 策略抛出的异常 */
    private Throwable fails(String op, String user, String body) {
        // MockMvc rethrows an exception that no handler resolved wrapped in a servlet exception.
        // getCause() returns the strategy's own exception.
        return assertThrows(Exception.class, () -> call(op, user, body)).getCause();
    }

    private String todo(String task, String column) {
        return jdbc.queryForObject("select " + column + " from flow_inst_todo where tsk_seq_no=?", String.class, task);
    }

    @Test
    void listsShowTheTasksOfEachKindForAUser() throws Exception {
        list("u16a", "{\"qryType\":\"1\",\"currNodeProcr\":\"u16a\"}", "T16T2", "T16T1");
        call("qryTaskList", "u16a", "{\"qryType\":\"1\",\"currNodeProcr\":\"u16a\",\"size\":1}").andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.rows[*].tskSeqNo", Matchers.equalTo(Arrays.asList("T16T2"))));
        // Type 4 lists pool tasks of the business number, which is only T16P.
        list("u16a", "{\"qryType\":\"4\",\"bizSeqNo\":\"T16BIZ\"}", "T16P");
        call("qryTaskList", "u16a", "{\"qryType\":\"0\",\"bizSeqNo\":\"T16BIZ\"}").andExpect(jsonPath("$.rows[*].tskSeqNo", Matchers.containsInAnyOrder("T16C", "T16T2", "T16T1", "T16P")));
        list("u16a", "{\"qryType\":\"3\",\"currNodeProcr\":\"u16a\"}", "T16C");
        list("u16a", "{\"qryType\":\"5\",\"currNodeProcr\":\"u16a\"}", "T16C");
        // Type 2 (done) is empty until a task is submitted.
        list("u16a", "{\"qryType\":\"2\",\"currNodeProcr\":\"u16a\"}");
        call("tskDetailsQry", "u16a", "{\"tskSeqNo\":\"T16T2\"}").andExpect(jsonPath("$.rows.custName").value("客户2"));
        call("qryRetInfoList", "u16a", "{\"tskSeqNo\":\"T16T2\"}").andExpect(jsonPath("$.code").value("000000"));
    }

    @Test
    void submitMovesTheTaskToDoneAndSaveKeepsItOpen() throws Exception {
        call("tskHandle", "u16a", "{\"opType\":\"1\",\"tskSeqNo\":\"T16T1\",\"handMessage\":\"草稿\"}").andExpect(jsonPath("$.code").value("000000"));
        assertEquals("草稿", todo("T16T1", "hand_message"));
        call("tskHandle", "u16a", "{\"opType\":\"2\",\"tskSeqNo\":\"T16T1\",\"handMessage\":\"同意\",\"procConcl\":\"01\"}").andExpect(jsonPath("$.code").value("000000"));
        list("u16a", "{\"qryType\":\"2\",\"currNodeProcr\":\"u16a\"}", "T16T1");
        list("u16a", "{\"qryType\":\"1\",\"currNodeProcr\":\"u16a\"}", "T16T2");
        assertEquals("04", jdbc.queryForObject("select tsk_st from flow_inst_done where tsk_seq_no='T16T1'", String.class));
        // 提交要求处理意见与结论
        call("tskHandle", "u16a", "{\"opType\":\"2\",\"tskSeqNo\":\"T16T2\"}").andExpect(jsonPath("$.code").value("999999"));
    }

    @Test
    void topFlagMovesToTheNewestTopTaskAndUrgentFlagSticks() throws Exception {
        // opType 3 with isFlag 1 pins T16T1, which then lists ahead of the newer T16T2.
        call("tskHandle", "u16a", "{\"opType\":\"3\",\"tskSeqNo\":\"T16T1\",\"isFlag\":\"1\"}").andExpect(jsonPath("$.code").value("000000"));
        list("u16a", "{\"qryType\":\"1\",\"currNodeProcr\":\"u16a\"}", "T16T1", "T16T2");
        // Pinning T16T2 clears the flag on T16T1, so at most one of these tasks stays on top.
        call("tskHandle", "u16a", "{\"opType\":\"3\",\"tskSeqNo\":\"T16T2\",\"isFlag\":\"1\"}");
        assertEquals("0", todo("T16T1", "is_top"));
        assertEquals("1", todo("T16T2", "is_top"));
        // opType 4 sets the urgent flag; no later call in this test resets it.
        call("tskHandle", "u16a", "{\"opType\":\"4\",\"tskSeqNo\":\"T16T1\",\"isFlag\":\"1\"}").andExpect(jsonPath("$.code").value("000000"));
        assertEquals("1", todo("T16T1", "is_urgt_tsk"));
    }

    @Test
    void transferChangesTheHandlerWhileSaveWithTheSameCodeDoesNot() throws Exception {
        // A save that carries oprr u16b still leaves the current handler as u16a.
        call("tskHandle", "u16a", "{\"opType\":\"1\",\"tskSeqNo\":\"T16T2\",\"oprr\":\"u16b\"}");
        assertEquals("u16a", todo("T16T2", "curr_node_procr"));
        call("tskAssRect", "u16a", "{\"opType\":\"1\",\"oprr\":\"u16b\",\"oprrName\":\"乙\",\"oprrBelgOrg\":\"O1\",\"tskInfo\":[{\"tskSeqNo\":\"T16T2\"}]}")
                .andExpect(jsonPath("$.code").value("000000"));
        assertEquals("u16b", todo("T16T2", "curr_node_procr"));
        assertEquals("03", todo("T16T2", "tsk_st"));
        list("u16b", "{\"qryType\":\"1\",\"currNodeProcr\":\"u16b\"}", "T16T2");
    }

    @Test
    void poolTaskIsCollectedOnceAndAssignmentSkipsTakenTasks() throws Exception {
        // opType 2 lets u16c collect the pool task. It then belongs to u16c and leaves the pool
        // list.
        call("tskAssRect", "u16c", "{\"opType\":\"2\",\"oprr\":\"u16c\",\"oprrBelgOrg\":\"O1\",\"tskInfo\":[{\"tskSeqNo\":\"T16P\"}]}").andExpect(jsonPath("$.code").value("000000"));
        assertEquals("u16c", todo("T16P", "curr_node_procr"));
        list("u16c", "{\"qryType\":\"4\",\"bizSeqNo\":\"T16BIZ\"}");
        // A second collect of the same task fails, naming the user who took it.
        assertEquals("当前任务已经被工号【u16c】领取！", fails("tskAssRect", "u16d", "{\"opType\":\"2\",\"oprr\":\"u16d\",\"oprrBelgOrg\":\"O1\",\"tskInfo\":[{\"tskSeqNo\":\"T16P\"}]}").getMessage());
        // opType 3 assigns several tasks at once and reports those already taken. T16T1 counts as
        // taken while its oprr is set.
        call("tskAssRect", "u16a", "{\"opType\":\"3\",\"oprr\":\"u16e\",\"oprrBelgOrg\":\"O1\",\"tskInfo\":[{\"tskSeqNo\":\"T16P\"},{\"tskSeqNo\":\"T16T1\"}]}")
                .andExpect(jsonPath("$.message").value("任务【T16P、T16T1】已被领取，其余任务成功分配！"));
        // Clearing oprr makes T16T1 assignable, so only T16P is reported and T16T1 moves to u16e.
        jdbc.update("update flow_inst_todo set oprr=null where tsk_seq_no='T16T1'");
        call("tskAssRect", "u16a", "{\"opType\":\"3\",\"oprr\":\"u16e\",\"oprrBelgOrg\":\"O1\",\"tskInfo\":[{\"tskSeqNo\":\"T16P\"},{\"tskSeqNo\":\"T16T1\"}]}")
                .andExpect(jsonPath("$.message").value("任务【T16P】已被领取，其余任务成功分配！"));
        assertEquals("u16e", todo("T16T1", "curr_node_procr"));
    }

    @Test
    void unknownOperationOrTaskIsRefused() throws Exception {
        // An unknown opType or qryType makes each entry point throw.
        assertNotNull(fails("tskHandle", "u16a", "{\"opType\":\"9\",\"tskSeqNo\":\"T16T1\"}"));
        assertNotNull(fails("tskAssRect", "u16a", "{\"opType\":\"9\",\"oprr\":\"u16b\",\"oprrBelgOrg\":\"O1\",\"tskInfo\":[{\"tskSeqNo\":\"T16T1\"}]}"));
        assertNotNull(fails("qryTaskList", "u16a", "{\"qryType\":\"9\"}"));
        // Urgent flag and transfer on a missing task fail with their own messages. T16T1 is left
        // unchanged.
        assertEquals("更新待办任务加急状态失败！", fails("tskHandle", "u16a", "{\"opType\":\"4\",\"tskSeqNo\":\"T16NONE\",\"isFlag\":\"1\"}").getMessage());
        assertEquals("转派失败", fails("tskAssRect", "u16a", "{\"opType\":\"1\",\"oprr\":\"u16b\",\"oprrBelgOrg\":\"O1\",\"tskInfo\":[{\"tskSeqNo\":\"T16NONE\"}]}").getMessage());
        assertEquals("u16a", todo("T16T1", "curr_node_procr"));
    }
}
