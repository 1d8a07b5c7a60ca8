/*
 * Checks that the older batch endpoints for code sources and stages work on the same records as
 * the flow configuration endpoints. Each test first runs the inherited crud helper over a batch
 * path with sample bodies and lookup paths, then cross-checks by reading through the flow API.
 */
package com.lorrevo.allinflow.deliver.flow;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;

/** 旧版本的代码源与阶段配置: 与流水线配置同表 */
@SpringBootTest
@AutoConfigureMockMvc
class BatConfJobsTest extends FlowJobs {

    /**
     * Used only to remove stage rows left by saveStage.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * A source posted through the batch path is read back through /api/flow/conf/source, showing
     * both share one table; deleting it through the batch path removes one row.
     */
    @Test
    void batchSourcesAreTheFlowSources() throws Exception {
        crud("/api/bat/batch/source", "{\"batchId\":\"TBS1\",\"repoType\":\"tbt\"}", "{\"batchId\":\"TBS2\",\"repoType\":\"tbt\"}",
                "/api/bat/batch/source/TBS1", "/api/bat/batch/sources?repoType=tbt", "{\"batchId\":\"TBS2\",\"branchName\":\"b\"}", "{\"batchId\":\"TBS2\"}");
        call(HttpMethod.POST, "/api/bat/batch/source", "{\"batchId\":\"TBS3\",\"repoUrl\":\"u\"}");
        mvc.perform(get("/api/flow/conf/source/TBS3")).andExpect(jsonPath("$.rows.repoUrl").value("u"));
        call(HttpMethod.DELETE, "/api/bat/batch/source", "{\"batchId\":\"TBS3\"}").andExpect(jsonPath("$.rows").value(1));
    }

    /** saveStage: 按列表顺序重排序号, 无编号的阶段新增 */
    @Test
    void stagesAreSavedInListOrder() throws Exception {
        crud("/api/bat/batch/stage/config", "{\"stageId\":\"TBG1\",\"batchId\":\"TBB\"}", "{\"stageId\":\"TBG2\",\"batchId\":\"TBB\"}",
                "/api/bat/batch/stage/config/TBG1/TBB", "/api/bat/batch/stage/configs?batchId=TBB", "{\"stageId\":\"TBG2\",\"batchId\":\"TBB\",\"remark\":\"r\"}",
                "{\"stageId\":\"TBG2\",\"batchId\":\"TBB\"}");
        call(HttpMethod.POST, "/api/bat/batch/stage/config", "{\"stageId\":\"TBG1\",\"batchId\":\"TBB\",\"stageOrder\":1}");
        // The list holds a new stage without stageId first and TBG1 second; both are saved (rows =
        // 2) and listed in that order, so list position wins over the stageOrder 1 set before.
        call(HttpMethod.POST, "/api/bat/batch/stage/config/saveStage", "[{\"batchId\":\"TBB\",\"stageName\":\"new\"},{\"stageId\":\"TBG1\",\"batchId\":\"TBB\"}]")
                .andExpect(jsonPath("$.rows").value(2));
        mvc.perform(post("/api/bat/batch/stage/configs/list").param("batchId", "TBB"))
                .andExpect(jsonPath("$.rows[0].stageName").value("new")).andExpect(jsonPath("$.rows[1].stageId").value("TBG1"));
        // The flow stage list for TBB sees the same 2 rows.
        mvc.perform(post("/api/flow/conf/stages/list").param("batchId", "TBB")).andExpect(jsonPath("$.rows.length()").value(2));
        // The new stage got a generated id, so cleanup goes by batch_id rather than by key.
        jdbc.update("delete from flow_conf_stage where batch_id = ?", "TBB");
    }
}
