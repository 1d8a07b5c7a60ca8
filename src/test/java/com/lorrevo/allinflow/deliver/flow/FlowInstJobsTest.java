/*
 * Drives the flow instance and history endpoints through MockMvc, using call and the crud round
 * inherited from FlowJobs. The master and history-node tests pass crud two records that share a
 * list filter. The done and closed endpoints get the same steps written out inline. The node test
 * follows crud with tree, hang-up and skip checks. Rows are cleared by key before inserting and
 * removed at the end, so a rerun starts from the same counts.
 */
package com.lorrevo.allinflow.deliver.flow;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;

/** 流水线实例与历史: 批次、任务、已办、办结 */
@SpringBootTest
@AutoConfigureMockMvc
class FlowInstJobsTest extends FlowJobs {

    @Test
    void instMasters() throws Exception {
        // Both masters share batchId TIB, so the paged list reports total 2. The update and the
        // key-only delete body both target TIM2.
        crud("/api/flow/inst/master", "{\"batchSerialNo\":\"TIM1\",\"batchId\":\"TIB\"}", "{\"batchSerialNo\":\"TIM2\",\"batchId\":\"TIB\"}",
                "/api/flow/inst/master/TIM1", "/api/flow/inst/masters?batchId=TIB", "{\"batchSerialNo\":\"TIM2\",\"batchState\":\"F\"}", "{\"batchSerialNo\":\"TIM2\"}");
    }

    @Test
    void histMasters() throws Exception {
        crud("/api/flow/hist/master", "{\"batchSerialNo\":\"THM1\",\"batchId\":\"TIB\"}", "{\"batchSerialNo\":\"THM2\",\"batchId\":\"TIB\"}",
                "/api/flow/hist/master/THM1", "/api/flow/hist/masters?batchId=TIB", "{\"batchSerialNo\":\"THM2\",\"batchState\":\"F\"}", "{\"batchSerialNo\":\"THM2\"}");
    }

    @Test
    void histNodes() throws Exception {
        // History nodes are keyed by task id and batch serial. Their read path puts the task id
        // first, the reverse of the instance-node path below.
        crud("/api/flow/hist/node", "{\"batchSerialNo\":\"THM1\",\"taskId\":\"T1\"}", "{\"batchSerialNo\":\"THM1\",\"taskId\":\"T2\"}",
                "/api/flow/hist/node/T1/THM1", "/api/flow/hist/nodes?batchSerialNo=THM1", "{\"batchSerialNo\":\"THM1\",\"taskId\":\"T2\",\"taskRunState\":\"3\"}",
                "{\"batchSerialNo\":\"THM1\",\"taskId\":\"T2\"}");
    }

    @Test
    void doneAndClosedTasks() throws Exception {
        // Runs one script for each family, building /api/flow/inst/done/web and then
        // /api/flow/inst/closed/web.
        for (String kind : new String[] {"done", "closed"}) {
            String base = "/api/flow/inst/" + kind + "/web";
            // These deletes are unchecked; they clear rows a failed earlier run may have left, so
            // the inserts can expect rows 1.
            call(HttpMethod.DELETE, base, "{\"tskSeqNo\":\"TK1\"}");
            call(HttpMethod.DELETE, base, "{\"tskSeqNo\":\"TK2\"}");
            call(HttpMethod.POST, base, "{\"tskSeqNo\":\"TK1\",\"currNodeProcr\":\"tester\"}").andExpect(jsonPath("$.rows").value(1));
            call(HttpMethod.POST, base, "{\"tskSeqNo\":\"TK2\",\"currNodeProcr\":\"tester\"}").andExpect(jsonPath("$.rows").value(1));
            // The list path is base plus s, with paging in the JSON body. With size 1 the total
            // must still be 2, so it counts every match for the processor.
            call(HttpMethod.POST, base + "s", "{\"currNodeProcr\":\"tester\",\"page\":1,\"size\":1}").andExpect(jsonPath("$.total").value(2));
            call(HttpMethod.PUT, base, "{\"tskSeqNo\":\"TK2\",\"isTop\":\"1\"}").andExpect(jsonPath("$.rows").value(1));
            mvc.perform(get(base + "/TK2")).andExpect(jsonPath("$.rows.isTop").value("1"));
            // Both deletes must return 1, which leaves nothing for the next kind in the loop.
            call(HttpMethod.DELETE, base, "{\"tskSeqNo\":\"TK1\"}").andExpect(jsonPath("$.rows").value(1));
            call(HttpMethod.DELETE, base, "{\"tskSeqNo\":\"TK2\"}").andExpect(jsonPath("$.rows").value(1));
        }
    }

    /** 任务树按阶段分组; 挂起写 2; 只有配置了非 2 的跳过策略的任务才可跳过(写 1) */
    @Test
    void instNodesTreeHangAndSkip() throws Exception {
        crud("/api/flow/inst/node", "{\"batchSerialNo\":\"TIM9\",\"taskId\":\"TIN1\",\"batchId\":\"TIB\",\"stageId\":\"S1\"}",
                "{\"batchSerialNo\":\"TIM9\",\"taskId\":\"TIN2\",\"batchId\":\"TIB\",\"stageId\":\"S1\"}", "/api/flow/inst/node/TIM9/TIN1",
                "/api/flow/inst/nodes?batchSerialNo=TIM9", "{\"batchSerialNo\":\"TIM9\",\"taskId\":\"TIN2\",\"taskRunState\":\"1\"}",
                "{\"batchSerialNo\":\"TIM9\",\"taskId\":\"TIN2\"}");
        // crud ended by deleting TIN1, so it is inserted again, this time with a task name, for
        // the checks that follow.
        call(HttpMethod.POST, "/api/flow/inst/node", "{\"batchSerialNo\":\"TIM9\",\"taskId\":\"TIN1\",\"batchId\":\"TIB\",\"stageId\":\"S1\",\"taskName\":\"t\"}");
        // The tree path takes the batch serial, then the batch id. TIN1 must appear two children
        // levels below the first top entry.
        mvc.perform(get("/api/flow/inst/node/tree/TIM9/TIB")).andExpect(jsonPath("$[0].children[0].children[0].id").value("TIN1"));
        // Hang-up is a PUT on this history path, yet its effect is read from the instance node.
        call(HttpMethod.PUT, "/api/flow/hist/nodeangup", "{\"batchSerialNo\":\"TIM9\",\"taskId\":\"TIN1\"}");
        mvc.perform(get("/api/flow/inst/node/TIM9/TIN1")).andExpect(jsonPath("$.rows.taskInterveneState").value("2"));
        // With no node configuration for TIN1, skip is refused and reports rows -1.
        call(HttpMethod.PUT, "/api/flow/inst/node/skip", "{\"batchSerialNo\":\"TIM9\",\"taskId\":\"TIN1\"}").andExpect(jsonPath("$.rows").value(-1));
        // Configuring skip tactic 1 for the task lets the same skip request succeed and write
        // state 1.
        call(HttpMethod.POST, "/api/flow/conf/node", "{\"taskId\":\"TIN1\",\"taskSkipTactic\":\"1\"}");
        call(HttpMethod.PUT, "/api/flow/inst/node/skip", "{\"batchSerialNo\":\"TIM9\",\"taskId\":\"TIN1\"}").andExpect(jsonPath("$.rows").value(1));
        mvc.perform(get("/api/flow/inst/node/TIM9/TIN1")).andExpect(jsonPath("$.rows.taskInterveneState").value("1"));
        call(HttpMethod.DELETE, "/api/flow/conf/node", "{\"taskId\":\"TIN1\"}");
        // Rows 1 confirms that TIN1 still existed after the hang-up and the skip.
        call(HttpMethod.DELETE, "/api/flow/inst/node", "{\"batchSerialNo\":\"TIM9\",\"taskId\":\"TIN1\"}").andExpect(jsonPath("$.rows").value(1));
    }
}
