/*
 * Exercises the flow configuration endpoints for stages, task nodes, code sources, variables and
 * locales through the inherited crud helper, each test with its own keys so they do not collide.
 * Two tests check rules beyond storage: a new task type number is one above the highest existing
 * one, and a new node id is built from the batch id, the stage's order and a running number.
 * Deleting a stage also removes its nodes.
 */
package com.lorrevo.allinflow.deliver.flow;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;

/** 流水线配置: 阶段、任务节点、代码源、任务类型、变量、执行位置 */
@SpringBootTest
@AutoConfigureMockMvc
class FlowConfJobsTest extends FlowJobs {

    @Test
    void stages() throws Exception {
        crud("/api/flow/conf/stage", "{\"stageId\":\"TS1\",\"batchId\":\"TFB\",\"stageOrder\":1}", "{\"stageId\":\"TS2\",\"batchId\":\"TFB\"}",
                "/api/flow/conf/stage/TS1/TFB", "/api/flow/conf/stages?batchId=TFB", "{\"stageId\":\"TS2\",\"batchId\":\"TFB\",\"stageName\":\"n\"}",
                "{\"stageId\":\"TS2\",\"batchId\":\"TFB\"}");
    }

    @Test
    void nodes() throws Exception {
        crud("/api/flow/conf/node", "{\"taskId\":\"TN1\",\"batchId\":\"TFB\"}", "{\"taskId\":\"TN2\",\"batchId\":\"TFB\"}",
                "/api/flow/conf/node/TN1", "/api/flow/conf/nodes?batchId=TFB", "{\"taskId\":\"TN2\",\"taskName\":\"n\"}", "{\"taskId\":\"TN2\"}");
    }

    @Test
    void sources() throws Exception {
        crud("/api/flow/conf/source", "{\"batchId\":\"TSRC1\",\"repoType\":\"tst\"}", "{\"batchId\":\"TSRC2\",\"repoType\":\"tst\"}",
                "/api/flow/conf/source/TSRC1", "/api/flow/conf/sources?repoType=tst", "{\"batchId\":\"TSRC2\",\"branchName\":\"b\"}", "{\"batchId\":\"TSRC2\"}");
        // For repo type svn the branch fetch returns an empty list.
        call(HttpMethod.POST, "/api/flow/conf/source/fetch/branchs", "{\"repoType\":\"svn\"}").andExpect(jsonPath("$.rows.length()").value(0));
    }

    @Test
    void variables() throws Exception {
        // Variables are keyed by taskId and paramCode together, as the item path /TV/P1 shows.
        crud("/api/flow/conf/variable", "{\"taskId\":\"TV\",\"paramCode\":\"P1\",\"pluginId\":9901}", "{\"taskId\":\"TV\",\"paramCode\":\"P2\",\"pluginId\":9901}",
                "/api/flow/conf/variable/TV/P1", "/api/flow/conf/variables?taskId=TV", "{\"taskId\":\"TV\",\"paramCode\":\"P2\",\"paramValue\":\"v\"}",
                "{\"taskId\":\"TV\",\"paramCode\":\"P2\"}");
    }

    @Test
    void locales() throws Exception {
        crud("/api/flow/conf/locale", "{\"localeId\":\"TL1\",\"localeType\":\"tst\"}", "{\"localeId\":\"TL2\",\"localeType\":\"tst\"}",
                "/api/flow/conf/locale/TL1", "/api/flow/conf/locales?localeType=tst", "{\"localeId\":\"TL2\",\"remark\":\"r\"}", "{\"localeId\":\"TL2\"}");
    }

    @Test
    void taskTypesNumberOnFromTheHighest() throws Exception {
        // With 98001 and 98002 stored, getTskTp offers 98003, one above the highest.
        call(HttpMethod.POST, "/api/flow/conf/task/web", "{\"tskTp\":\"98001\",\"tskBizStag\":\"T\"}").andExpect(jsonPath("$.rows").value(1));
        call(HttpMethod.POST, "/api/flow/conf/task/web", "{\"tskTp\":\"98002\",\"tskBizStag\":\"T\"}").andExpect(jsonPath("$.rows").value(1));
        mvc.perform(get("/api/flow/conf/task/getTskTp")).andExpect(jsonPath("$.rows.tskTp").value("98003"));
        // Page size 1 still reports total 2, the count of all matching rows.
        call(HttpMethod.POST, "/api/flow/conf/task/webs", "{\"tskBizStag\":\"T\",\"page\":1,\"size\":1}").andExpect(jsonPath("$.total").value(2));
        call(HttpMethod.PUT, "/api/flow/conf/task/web", "{\"tskTp\":\"98002\",\"tskJumpPage\":\"/p\"}").andExpect(jsonPath("$.rows").value(1));
        mvc.perform(get("/api/flow/conf/task/web/98002")).andExpect(jsonPath("$.rows.tskJumpPage").value("/p"));
        call(HttpMethod.DELETE, "/api/flow/conf/task/web", "{\"tskTp\":\"98001\"}").andExpect(jsonPath("$.rows").value(1));
        call(HttpMethod.DELETE, "/api/flow/conf/task/web", "{\"tskTp\":\"98002\"}").andExpect(jsonPath("$.rows").value(1));
    }

    /** 任务编号 = 流水线 + 两位阶段序号 + 两位流水号; 阶段不存在时拒绝; 删除阶段连带删除其任务 */
    @Test
    void nodeIdsFollowTheStageAndGoWithIt() throws Exception {
        // Stage TS3 has order 3, which becomes the two middle digits of its node ids.
        call(HttpMethod.POST, "/api/flow/conf/stage", "{\"stageId\":\"TS3\",\"batchId\":\"TFC\",\"stageOrder\":3}");
        // With no nodes yet the id is batch + two-digit stage order + 01: TFC + 03 + 01 = TFC0301.
        mvc.perform(get("/api/flow/conf/node/new/id").param("batchId", "TFC").param("stageId", "TS3")).andExpect(jsonPath("$.rows").value("TFC0301"));
        call(HttpMethod.POST, "/api/flow/conf/node", "{\"taskId\":\"TFC0307\",\"batchId\":\"TFC\",\"stageId\":\"TS3\"}");
        // Once TFC0307 exists the next id follows the highest running number, TFC0308, without
        // filling the gap from 01 to 06.
        mvc.perform(get("/api/flow/conf/node/new/id").param("batchId", "TFC").param("stageId", "TS3")).andExpect(jsonPath("$.rows").value("TFC0308"));
        // An unknown stage makes the request raise, so the exception comes out of perform instead
        // of a response.
        assertThrows(Exception.class, () -> mvc.perform(get("/api/flow/conf/node/new/id").param("batchId", "TFC").param("stageId", "NONE")));
        call(HttpMethod.DELETE, "/api/flow/conf/stage", "{\"stageId\":\"TS3\",\"batchId\":\"TFC\"}").andExpect(jsonPath("$.rows").value(1));
        // Deleting stage TS3 also removed node TFC0307, so the lookup returns no rows.
        mvc.perform(get("/api/flow/conf/node/TFC0307")).andExpect(jsonPath("$.rows").doesNotExist());
    }
}
