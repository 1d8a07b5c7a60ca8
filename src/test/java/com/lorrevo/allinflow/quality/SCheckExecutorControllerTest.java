/*
 * Runs a check scheme against tables created in the test database and reads back what the run
 * stored. Setup drops any leftovers, creates one table with a primary key and one without, and
 * stores scheme T-X with six rules, each built to end in a different state.
 * syncRunStoresEachRuleResult runs the scheme within the request and checks each rule's state and
 * fail count through result. backgroundRunIsPolledUntilDone starts the same scheme in the
 * background and polls until the response reports done. cleanUp runs both at the start of setup
 * and after each test, so an aborted run does not block the next one.
 */
package com.lorrevo.allinflow.quality;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/** 校验方案在本库的表结构上执行: 规则按顺序执行, 结果与明细入库, 失败即终止的规则使后续规则停在待执行 */
@SpringBootTest
@AutoConfigureMockMvc
class SCheckExecutorControllerTest {

    @Autowired
    private MockMvc mvc;
    /**
     * Used for DDL, for fixtures and for checks that bypass the API.
     */
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void schemeOnTwoTables() {
        cleanUp();
        // With one table of each kind, the primary-key query below finds exactly one row,
        // t_qx_nopk.
        jdbc.execute("create table t_qx_pk (id int primary key)");
        jdbc.execute("create table t_qx_nopk (id int)");
        jdbc.update("insert into s_check_scheme (scheme_no, scheme_name, check_scope) values ('T-X', 'test', 'S')");
        // The SQL relies on MySQL's database() and information_schema; the backslash before the
        // underscore makes LIKE match a literal underscore rather than any single character.
        String noPk = "select t.table_name as object_code from information_schema.tables t where t.table_schema = database()"
                + " and t.table_name like 't\\_qx%' and not exists (select 1 from information_schema.table_constraints c"
                + " where c.table_schema = t.table_schema and c.table_name = t.table_name and c.constraint_type = 'PRIMARY KEY')";
        // Each row holds rule id, rule scheme, content, success condition, fail handling and error
        // text. T-X1 returns one row and has no condition. T-X2 counts the two tables against n ==
        // 2. T-X3 names a Java class. T-X4 reads a table that does not exist. T-X5 is the only
        // rule with fail handling Y, and T-X6 comes after it.
        Object[][] rules = {
                {"T-X1", "sql", noPk, null, "N", "${$result.objectCode} has no primary key"},
                {"T-X2", "sql", "select count(*) as n from information_schema.tables where table_schema = database() and table_name like 't\\_qx%'", "${$result.n == 2}", "N", null},
                {"T-X3", "java", "com.lorrevo.allinflow.quality.console.application.service.check.scheme.impl.OsrvServiceCheckRule", null, "N", null},
                {"T-X4", "sql", "select * from t_qx_missing", null, "N", null},
                {"T-X5", "sql", "select 1", null, "Y", null},
                {"T-X6", "sql", "select 1", null, "N", null}};
        // rule_order is the array index, 0 to 5, so the rules run in array order; every rule asks
        // for detail rows.
        for (int i = 0; i < rules.length; i++) {
            jdbc.update("insert into s_check_rule (rule_id, scheme_no, rule_scheme, rule_content, rule_suc_condition, rule_fail_deal,"
                    + " rule_err_desc, rule_gen_dtl, rule_order) values (?, 'T-X', ?, ?, ?, ?, ?, 'Y', ?)",
                    rules[i][0], rules[i][1], rules[i][2], rules[i][3], rules[i][4], rules[i][5], i);
        }
    }

    @AfterEach
    void cleanUp() {
        jdbc.execute("drop table if exists t_qx_pk, t_qx_nopk");
        // Detail rows are matched by rule id prefix and are removed before results, rules and the
        // scheme.
        jdbc.update("delete from s_check_result_dtl where rule_id like 'T-X%'");
        jdbc.update("delete from s_check_result where scheme_no = 'T-X'");
        jdbc.update("delete from s_check_rule where scheme_no = 'T-X'");
        jdbc.update("delete from s_check_scheme where scheme_no = 'T-X'");
    }

    /**
     * Joins the state with the fail count, using an empty suffix when fail_num is null: F and 1
     * give F1, W and null give W. queryForObject throws unless exactly one row matches.
     */
    private String result(String serialNo, String ruleId) {
        return jdbc.queryForObject("select concat(rule_result, coalesce(fail_num, '')) from s_check_result where serial_no = ? and rule_id = ?",
                String.class, serialNo, ruleId);
    }

    @Test
    void syncRunStoresEachRuleResult() throws Exception {
        // The sync response is a JSON array of six entries; entry 0 is read as the run's serial
        // number and entry 1 is the first rule, T-X1.
        String body = mvc.perform(post("/client/SCheckSchemeService/executeSchemeSync")
                .param("schemeNo", "T-X").param("id", "T-XS").param("userId", "tester"))
                .andExpect(jsonPath("$.length()").value(6)).andExpect(jsonPath("$[1]").value("T-X1"))
                .andReturn().getResponse().getContentAsString();
        String serialNo = JsonPath.read(body, "$[0]");
        // T-X1 returns one row with no success condition and records one failure.
        assertEquals("F1", result(serialNo, "T-X1"));
        // The count query returns n = 2, so the condition holds and the rule passes with no
        // failures.
        assertEquals("P0", result(serialNo, "T-X2"));
        // java 规则自行记录结果, 此规则未记录: 停在执行中
        assertEquals("R0", result(serialNo, "T-X3"));
        // Querying the missing table ends in state E.
        assertEquals("E0", result(serialNo, "T-X4"));
        // T-X5 fails like T-X1, and its fail handling Y stops the run.
        assertEquals("F1", result(serialNo, "T-X5"));
        // T-X6 never ran, so it stays W with a null fail count.
        assertEquals("W", result(serialNo, "T-X6"));
        // The detail text fills ${$result.objectCode} from the object_code column of the failing
        // row.
        mvc.perform(post("/api/s/check/result/dtls").param("serialNo", serialNo).param("ruleId", "T-X1"))
                .andExpect(jsonPath("$.rows[0].checkDesc").value("t_qx_nopk has no primary key"));
        // An unknown scheme yields an empty array.
        mvc.perform(post("/client/SCheckSchemeService/executeSchemeSync")
                .param("schemeNo", "T-NONE").param("id", "T-XS").param("userId", "tester"))
                .andExpect(jsonPath("$.length()").value(0));
    }

    @Test
    void backgroundRunIsPolledUntilDone() throws Exception {
        // Starting an unknown scheme returns no rows value.
        mvc.perform(get("/api/s/check/scheme/run").param("schemeNo", "T-NONE").param("id", "T-XA"))
                .andExpect(jsonPath("$.rows").doesNotExist());
        // For T-X, the start response holds the serial number under rows.
        String body = mvc.perform(get("/api/s/check/scheme/run").param("schemeNo", "T-X").param("id", "T-XA"))
                .andReturn().getResponse().getContentAsString();
        String serialNo = JsonPath.read(body, "$.rows");
        // Polls at most 100 times, 100 ms apart, about 10 seconds, checking the start response
        // first. A timeout ends the loop without failing, leaving the result checks below to
        // decide.
        for (int i = 0; i < 100 && !body.contains("done"); i++) {
            Thread.sleep(100);
            body = mvc.perform(get("/api/s/check/scheme/run/result").param("schemeNo", "T-X").param("id", "T-XA"))
                    .andReturn().getResponse().getContentAsString();
        }
        // The run is found by refId T-XA, the id given at start: six rows, the first under the
        // returned serial number, and the row at index 5 still W.
        mvc.perform(post("/api/s/check/recently/results").param("schemeNo", "T-X").param("refId", "T-XA").param("page", "1").param("size", "10"))
                .andExpect(jsonPath("$.total").value(6)).andExpect(jsonPath("$.rows[0].serialNo").value(serialNo))
                .andExpect(jsonPath("$.rows[5].ruleResult").value("W"));
    }
}
