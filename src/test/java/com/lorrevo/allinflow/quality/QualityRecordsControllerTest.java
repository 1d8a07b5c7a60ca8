/*
 * Drives the quality-check record endpoints through MockMvc inside the full Spring Boot context,
 * so each request reaches the real controllers and database. Seven of the tests hand their
 * endpoint to crud, which builds JSON bodies by string concatenation and runs one fixed cycle. It
 * deletes and inserts two rows, pages the list, updates one row, reads it back, deletes both and
 * confirms the read comes back empty. The results test runs its own sequence, because that key has
 * two parts and a second insert of the same key updates the row. All keys start with T-Q so test
 * rows stay apart from other data.
 */
package com.lorrevo.allinflow.quality;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

/** 校验方案、规则、结果、明细及三种插件报告: 新增两条、查询、分页列表、修改、删除、查不存在的记录 */
@SpringBootTest
@AutoConfigureMockMvc
class QualityRecordsControllerTest {

    @Autowired
    private MockMvc mvc;

    /** path: 单条记录的路径; key: 主键字段; filter: 列表的过滤条件; change: 修改的字段及新值 */
    private void crud(String path, String key, String fields, String filter, String change, String newValue) throws Exception {
        // Each id is first deleted by its key alone, with the outcome ignored, so rows left by an
        // aborted run cannot make the insert fail; the insert itself must report exactly one row.
        for (String id : new String[] {"T-Q1", "T-Q2"}) {
            // keyJson is left without its closing brace so one prefix serves both bodies: with key
            // schemeNo, id T-Q1 and fields "checkScope":"T-SC", the insert body becomes
            // {"schemeNo":"T-Q1","checkScope":"T-SC"}.
            String keyJson = "{\"" + key + "\":\"" + id + "\"";
            mvc.perform(delete(path).contentType(MediaType.APPLICATION_JSON).content(keyJson + "}"));
            mvc.perform(post(path).header("userId", "tester").contentType(MediaType.APPLICATION_JSON).content(keyJson + "," + fields + "}"))
                    .andExpect(jsonPath("$.rows").value(1));
        }
        // filter is written as name=value and becomes one request parameter; only the first two
        // pieces of the split are used.
        String[] kv = filter.split("=");
        // The list path is the single-record path plus s. Asking for page 2 with size 1 checks
        // that total still counts both rows while rows holds only one, which requires the filter
        // to match just these two rows.
        mvc.perform(post(path + "s").param(kv[0], kv[1]).param("page", "2").param("size", "1"))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows.length()").value(1));
        // The update body carries the key and one changed field, and the new value is always sent
        // as a JSON string.
        mvc.perform(put(path).contentType(MediaType.APPLICATION_JSON).content("{\"" + key + "\":\"T-Q1\",\"" + change + "\":\"" + newValue + "\"}"))
                .andExpect(jsonPath("$.rows").value(1));
        // Reading T-Q1 back proves the update landed; the single-record response puts the record
        // object under rows.
        mvc.perform(get(path + "/T-Q1")).andExpect(jsonPath("$.rows." + change).value(newValue));
        // Each delete must report exactly one row, so both inserts above must have succeeded.
        for (String id : new String[] {"T-Q1", "T-Q2"}) {
            mvc.perform(delete(path).contentType(MediaType.APPLICATION_JSON).content("{\"" + key + "\":\"" + id + "\"}"))
                    .andExpect(jsonPath("$.rows").value(1));
        }
        // Once the row is deleted, the read must carry no rows value.
        mvc.perform(get(path + "/T-Q1")).andExpect(jsonPath("$.rows").doesNotExist());
    }

    @Test
    void schemes() throws Exception {
        crud("/api/s/check/scheme", "schemeNo", "\"checkScope\":\"T-SC\"", "all=T-Q", "schemeDesc", "changed");
    }

    @Test
    void rules() throws Exception {
        crud("/api/s/check/rule", "ruleId", "\"schemeNo\":\"T-QS\"", "schemeNo=T-QS", "ruleContent", "select 1");
    }

    @Test
    void resultDetails() throws Exception {
        crud("/api/s/check/result/dtl", "dtlId", "\"serialNo\":\"T-QN\"", "serialNo=T-QN", "checkDesc", "bad");
    }

    @Test
    void checkstyleReports() throws Exception {
        crud("/api/plugin/checkstyle/rpt", "reportId", "\"appId\":\"T-QA\"", "appId=T-QA", "nowVer", "v2");
    }

    @Test
    void coverageReports() throws Exception {
        crud("/api/plugin/coverage/rpt", "reportId", "\"appId\":\"T-QA\"", "appId=T-QA", "nowVer", "v2");
    }

    @Test
    void findbugsReports() throws Exception {
        crud("/api/plugin/findbugs/rpt", "reportId", "\"appId\":\"T-QA\"", "appId=T-QA", "nowVer", "v2");
    }

    @Test
    void findbugsModules() throws Exception {
        crud("/api/plugin/findbugs/module", "id", "\"reportId\":\"T-QR\"", "reportId=T-QR", "mdlName", "core");
    }

    /** 结果的主键为流水号+规则; 同一主键再次新增时更新其结果; 按条件删除时须给条件 */
    @Test
    void results() throws Exception {
        // Two results for one rule and scheme that differ only in serial number; no expectation is
        // set because on a rerun these inserts may update existing rows instead of adding them.
        for (String serial : new String[] {"T-QN1", "T-QN2"}) {
            mvc.perform(post("/api/s/check/result").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"serialNo\":\"" + serial + "\",\"ruleId\":\"T-QR\",\"schemeNo\":\"T-QS\",\"refId\":\"T-QF\",\"ruleResult\":\"W\"}"));
        }
        // A second insert for T-QN2 carries only ruleResult P; the read below expects P, so the
        // existing row is updated rather than duplicated.
        mvc.perform(post("/api/s/check/result").contentType(MediaType.APPLICATION_JSON)
                .content("{\"serialNo\":\"T-QN2\",\"ruleId\":\"T-QR\",\"ruleResult\":\"P\"}"));
        // The update sends only failNum, yet the read still expects ruleResult P, so fields absent
        // from the update body are kept.
        mvc.perform(put("/api/s/check/result").contentType(MediaType.APPLICATION_JSON)
                .content("{\"serialNo\":\"T-QN2\",\"ruleId\":\"T-QR\",\"failNum\":3}")).andExpect(jsonPath("$.rows").value(1));
        // The single-result path takes both key parts, serial number first and rule second.
        mvc.perform(get("/api/s/check/result/T-QN2/T-QR"))
                .andExpect(jsonPath("$.rows.ruleResult").value("P")).andExpect(jsonPath("$.rows.failNum").value(3));
        // Both serial numbers belong to scheme T-QS, giving a total of 2.
        mvc.perform(post("/api/s/check/results").param("schemeNo", "T-QS").param("page", "1").param("size", "10"))
                .andExpect(jsonPath("$.total").value(2));
        // The recent list must hold a single row, T-QN2's, even though both serial numbers belong
        // to T-QS.
        mvc.perform(post("/api/s/check/recently/results").param("schemeNo", "T-QS").param("page", "1").param("size", "10"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].serialNo").value("T-QN2"));
        // Deleting by the two-part key removes T-QN1 only.
        mvc.perform(delete("/api/s/check/result").contentType(MediaType.APPLICATION_JSON)
                .content("{\"serialNo\":\"T-QN1\",\"ruleId\":\"T-QR\"}")).andExpect(jsonPath("$.rows").value(1));
        // A blank schemeNo must delete nothing; this client route returns the bare count instead
        // of wrapping it in rows.
        mvc.perform(post("/client/SCheckResultService/deleteByCond").contentType(MediaType.APPLICATION_JSON).content("{\"schemeNo\":\"\"}"))
                .andExpect(jsonPath("$").value(0));
        // With T-QS given, the one remaining row, T-QN2, is deleted, which also leaves no results
        // behind for the next run.
        mvc.perform(post("/client/SCheckResultService/deleteByCond").contentType(MediaType.APPLICATION_JSON).content("{\"schemeNo\":\"T-QS\"}"))
                .andExpect(jsonPath("$").value(1));
    }
}
