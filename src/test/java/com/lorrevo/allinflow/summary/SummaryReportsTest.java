package com.lorrevo.allinflow.summary;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/** 汇总报表: 各类统计语句的数字与全部语句可执行 */
@SpringBootTest
@AutoConfigureMockMvc
class SummaryReportsTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Each statement targets only the T-SUM keys the fixture uses, so other rows in these tables
     * are left alone.
     */
    private static final String[] CLEAN = {
        "delete from s_subs_info where subs_id = 'T-SUM-S1'", "delete from paas_apps_info where app_id like 'T-SUM-%'",
        "delete from paas_apps_measure where app_id like 'T-SUM-%'", "delete from paas_deploy_info where app_deploy_id like 'T-SUM-%'",
        "delete from paas_env_info where env_id = 'T-SUM-E1'", "delete from paas_apps_document where document_id like 'T-SUM-%'",
        "delete from plugin_checkstyle_rpt where report_id like 'T-SUM-%'", "delete from paas_artifact_result where record_keyid like 'T-SUM-%'",
        "delete from paas_apps_artifact where record_keyid like 'T-SUM-%'"};

    /**
     * POSTs the body as JSON to the given report route.
     */
    private ResultActions report(String route, String body) throws Exception {
        return mvc.perform(post(route).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @AfterEach
    void clean() {
        // The statements run as one batch, and a statement that deletes nothing is not an error.
        jdbc.batchUpdate(CLEAN);
    }

    @Test
    void reportsCountTheStoredRecords() throws Exception {
        // Clears leftovers first so the inserts below do not collide with rows from an aborted
        // run.
        clean();
        jdbc.batchUpdate(
            "insert into s_subs_info (subs_id, subs_code, subs_state) values ('T-SUM-S1', 'T-SUM-C1', '2')",
            "insert into paas_apps_info (app_id, app_code, subs_id, app_category, app_type) values ('T-SUM-A1', 'a1', 'T-SUM-S1', 'B', 'T-SUM-TY'),"
                + " ('T-SUM-A2', 'a2', 'T-SUM-S1', 'M', 'T-SUM-TY')",
            "insert into paas_apps_measure (app_id, dev_table_count, opensource_count, vul_count, license_score) values"
                + " ('T-SUM-A1', 3, 5, 2, 80), ('T-SUM-A2', 4, 1, 0, 90)",
            "insert into paas_env_info (env_id, env_name) values ('T-SUM-E1', 'SumEnv')",
            "insert into paas_deploy_info (app_deploy_id, app_id, subs_id, env_id, app_category, app_state) values"
                + " ('T-SUM-D1', 'T-SUM-A2', 'T-SUM-S1', 'T-SUM-E1', 'M', 'R'), ('T-SUM-D2', 'T-SUM-A2', 'T-SUM-S1', 'T-SUM-E1', 'M', 'S'),"
                + " ('T-SUM-D3', 'T-SUM-A1', 'T-SUM-S1', 'T-SUM-E1', 'B', 'R')",
            "insert into paas_apps_document (document_id, subs_code) values ('T-SUM-DOC1', 'T-SUM-C1'), ('T-SUM-DOC2', 'T-SUM-C1')",
            "insert into plugin_checkstyle_rpt (report_id, subs_id, latest_flag, chk_errors) values ('T-SUM-R1', 'T-SUM-S1', 'Y', 7), ('T-SUM-R2', 'T-SUM-S1', 'N', 100)",
            "insert into paas_artifact_result (record_keyid, app_id, report_id) values ('T-SUM-1', 'T-SUM-A1', 'T-SUM-RP'), ('T-SUM-2', 'T-SUM-A1', 'T-SUM-RP'), ('T-SUM-3', 'T-SUM-A1', 'T-SUM-RX')",
            "insert into paas_apps_artifact (record_keyid, app_id, group_id, artifact_id, version_id) values"
                + " ('T-SUM-1', 'T-SUM-A1', 'g', 'x', '1'), ('T-SUM-2', 'T-SUM-A2', 'g', 'x', '2'), ('T-SUM-3', 'T-SUM-A2', 'g', 'y', '1')");
        // This body goes to each subsystem report; design/digit then sees one app in category B
        // and one in M, two rows with one each.
        String subs = "{\"subsId\":\"T-SUM-S1\"}";
        // design
        report("/api/summary/paas/design/digit", subs).andExpect(jsonPath("$.rows.length()").value(2))
            .andExpect(jsonPath("$.rows[0].name").value("B")).andExpect(jsonPath("$.rows[1].num").value(1));
        // The dev table counts of A1 and A2, 3 + 4, give 7.
        report("/api/summary/paas/design/table", subs).andExpect(jsonPath("$.rows[0].num").value(7));
        // delivery and environment
        report("/api/summary/paas/deploy/middleware", subs).andExpect(jsonPath("$.rows.length()").value(2))
            .andExpect(jsonPath("$.rows[0].name").value("R")).andExpect(jsonPath("$.rows[0].num").value(1));
        // All three deployments are in E1, shown under its name SumEnv.
        report("/api/summary/paas/mgr/env", subs).andExpect(jsonPath("$.rows[0].cName").value("SumEnv")).andExpect(jsonPath("$.rows[0].num").value(3));
        // quality
        report("/api/summary/paas/quality/security", subs).andExpect(jsonPath("$.rows[0].num").value(6)).andExpect(jsonPath("$.rows[1].num").value(2));
        // Only the latest report, R1, counts, so chkErrors is 7 and R2's 100 is left out. The
        // security report just above sums 5 + 1 = 6 open-source components and 2 + 0 = 2
        // vulnerabilities.
        report("/api/summary/paas/test/checkstyle", subs).andExpect(jsonPath("$.rows[3].name").value("chkErrors")).andExpect(jsonPath("$.rows[3].num").value(7));
        // rows[0] is 2, the two A1 result rows under report RP (T-SUM-3 is under RX), not A1's
        // stored opensource_count of 5. rows[1] and rows[3] match A1's vul_count 2 and
        // license_score 80.
        report("/api/app/os/scan/summary", "{\"appId\":\"T-SUM-A1\",\"reportId\":\"T-SUM-RP\"}")
            .andExpect(jsonPath("$.rows[0].name").value("opensourceCount")).andExpect(jsonPath("$.rows[0].num").value(2))
            .andExpect(jsonPath("$.rows[1].num").value(2)).andExpect(jsonPath("$.rows[3].num").value(80));
        // g:x is used in versions 1 and 2, so it is the one conflict, with num 2; g:y has a single
        // version and is not listed.
        report("/api/app/os/scan/conflicts", subs).andExpect(jsonPath("$.rows.length()").value(1))
            .andExpect(jsonPath("$.rows[0].name").value("g:x")).andExpect(jsonPath("$.rows[0].num").value(2));
        // document and subsystem
        report("/api/summary/paas/design/doc", subs).andExpect(jsonPath("$.rows[0].num").value(2));
        // Both apps share type T-SUM-TY, giving 2.
        report("/api/paas/apps/type/summary", subs).andExpect(jsonPath("$.rows[0].name").value("T-SUM-TY")).andExpect(jsonPath("$.rows[0].num").value(2));
        // params that match nothing
        report("/api/summary/paas/design/digit", "{\"subsId\":\"T-SUM-NONE\"}").andExpect(jsonPath("$.rows.length()").value(0));
    }

    /** Every statement of the summary mapper parses and runs, with no params and with params that match nothing. */
    @Test
    void everyStatementRuns() throws Exception {
        // The path is relative to the working directory, and the file is read as UTF-8.
        String xml = new String(Files.readAllBytes(Paths.get("src/main/resources/mapper/console/SummaryMapper.xml")), "UTF-8");
        // Only ids written directly after <select with double quotes are found; a select with
        // another attribute first would not be counted.
        Matcher m = Pattern.compile("<select id=\"(\\w+)\"").matcher(xml);
        int count = 0;
        while (m.find()) {
            // Each select runs twice: once with an empty object and once with subsId, appId, envId
            // and reportId all set to a value no row has.
            for (String body : new String[] {"{}", "{\"subsId\":\"T-SUM-NONE\",\"appId\":\"T-SUM-NONE\",\"envId\":\"T-SUM-NONE\",\"reportId\":\"T-SUM-NONE\"}"}) {
                // The generic route takes the mapper id as the method parameter, and each call
                // must answer 200 with a JSON array.
                mvc.perform(post("/client/SummaryService/querySummaryByMapperId").param("method", m.group(1))
                    .contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk()).andExpect(jsonPath("$").isArray());
            }
            count++;
        }
        // The count is pinned at 122, so adding or removing a select in the XML fails this test
        // until the number is updated.
        org.junit.jupiter.api.Assertions.assertEquals(122, count);
    }
}
