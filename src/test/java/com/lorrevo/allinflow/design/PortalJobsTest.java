/*
 * Integration tests for the portal endpoints: apps are registered, moved to another subsystem,
 * renumbered and merged, and subsystems are registered, listed, summed and numbered. Rows are
 * seeded and checked through JdbcTemplate and cleared before and after each test by id prefix (T05
 * for apps, T06 for subsystems). Server-generated app ids are parsed from the responses with
 * JsonPath and threaded into the later calls.
 */
package com.lorrevo.allinflow.design;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** 门户: 应用的登记、移动、重编号与合并记录; 应用系统的登记与汇总 */
@SpringBootTest
@AutoConfigureMockMvc
class PortalJobsTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Adds the userId header and JSON content type, so audit fields read back as "tester".
     */
    private MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, String body) {
        return request.header("userId", "tester").contentType(MediaType.APPLICATION_JSON).content(body);
    }

    /**
     * Running before each test as well as after clears leftovers from an interrupted run.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        // Adjust records are matched by subs_id or subs_code because the merge call passes only a
        // subsystem code.
        jdbc.update("delete from paas_apps_adjust where subs_id like 'T05%' or subs_code like 't05%'");
        jdbc.update("delete from paas_apps_info where subs_id like 'T05%'");
        jdbc.update("delete from s_subs_info where subs_id like 'T05%' or subs_id like 'T06%'");
    }

    @Test
    void appsAreRegisteredMovedAndRenumberedWithAdjustRecords() throws Exception {
        // Two subsystems are seeded directly: T05S holds the new apps, T05S2 is the move target.
        jdbc.update("insert into s_subs_info (subs_id, subs_code, subs_name) values ('T05S', 't05s', 's'), ('T05S2', 't05s2', 's2')");
        String[] ids = new String[2];
        for (int i = 0; i < 2; i++) {
            String body = mvc.perform(json(post("/api/portal/paas/apps/info"), "{\"subsId\":\"T05S\",\"appCode\":\"t05a" + i + "\",\"appName\":\"a" + i + "\",\"appType\":\"T05X\"}"))
                    .andReturn().getResponse().getContentAsString();
            // The register call answers with the generated app id in $.rows.
            ids[i] = JsonPath.read(body, "$.rows");
        }
        mvc.perform(post("/api/portal/paas/apps/infos").param("subsId", "T05S").param("page", "1").param("size", "1")).andExpect(jsonPath("$.total").value(2));
        mvc.perform(get("/api/portal/paas/apps/info/" + ids[0])).andExpect(jsonPath("$.rows.createUser").value("tester"));
        // Moves the second app to T05S2; one row changes.
        mvc.perform(json(post("/api/portal/paas/apps/info/move"), "{\"appId\":\"" + ids[1] + "\",\"targetSubsId\":\"T05S2\"}")).andExpect(jsonPath("$.rows").value(1));
        // Gives the moved app the id T05-NEW; the next line checks it kept subsystem T05S2.
        mvc.perform(json(post("/api/portal/paas/apps/info/idreset"), "{\"appId\":\"" + ids[1] + "\",\"subsId\":\"T05S2\",\"newAppId\":\"T05-NEW\"}"));
        assertEquals("T05S2", jdbc.queryForObject("select subs_id from paas_apps_info where app_id = 'T05-NEW'", String.class));
        mvc.perform(get("/api/portal/paas/apps/info/merag/" + ids[0] + "/T05-NEW").header("userId", "tester").param("subsCode", "t05s"));
        // Move, renumber and merge leave three adjust records across the old, moved and new ids,
        // whose types sorted and joined read C,I,M.
        assertEquals("C,I,M", jdbc.queryForObject("select group_concat(adjust_type order by adjust_type) from paas_apps_adjust where app_id in (?, ?, 'T05-NEW')",
                String.class, ids[0], ids[1]));
        mvc.perform(get("/api/portal/paas/apps/info/seq").param("subsId", "T05S")).andExpect(jsonPath("$.rows").value("T05S001"));
        mvc.perform(json(delete("/api/portal/paas/apps/info"), "{\"appId\":\"T05-NEW\"}")).andExpect(jsonPath("$.rows").value(1));
        mvc.perform(get("/api/portal/paas/apps/info/T05-NEW")).andExpect(jsonPath("$.rows").doesNotExist());
        // An empty appId is refused with a message instead of opening a config file.
        mvc.perform(get("/api/portal/paas/apps/info/config").param("appId", "").param("envId", "e"))
                .andExpect(jsonPath("$.message").value("需要传入要打开配置文件的应用编号!"));
    }

    @Test
    void subsystemsAreRegisteredOnceAndSummed() throws Exception {
        for (String i : new String[] {"1", "2"}) {
            // Each subsystem is registered with orderId 1 or 2 under one solution type.
            mvc.perform(json(post("/api/portal/s/subs/info"), "{\"subsId\":\"T06S" + i + "\",\"subsCode\":\"t06s" + i + "\",\"subsName\":\"s\",\"solutionType\":\"T06SOL\",\"orderId\":" + i + "}"))
                    .andExpect(jsonPath("$.rows").value(1));
        }
        // Registering subsId T06S1 again fails inside the request, and the failure surfaces as an
        // exception from perform.
        assertThrows(Exception.class, () -> mvc.perform(json(post("/api/portal/s/subs/info"), "{\"subsId\":\"T06S1\",\"subsCode\":\"t06s1\"}")));
        mvc.perform(post("/api/portal/s/subs/infos").param("solutionType", "T06SOL").param("page", "1").param("size", "1")).andExpect(jsonPath("$.total").value(2));
        mvc.perform(json(put("/api/portal/s/subs/info"), "{\"subsId\":\"T06S1\",\"subsCode\":\"t06s1\",\"subsName\":\"s1x\",\"solutionType\":\"T06SOL\"}"));
        mvc.perform(get("/api/portal/s/subs/info/T06S1")).andExpect(jsonPath("$.rows.subsName").value("s1x"));
        // The summary counts subsystems per solution type: two were registered.
        mvc.perform(post("/api/portal/s/subs/infos/summary").param("solutionType", "T06SOL")).andExpect(jsonPath("$.rows[0].num").value(2));
        mvc.perform(json(delete("/api/portal/s/subs/info"), "{\"subsId\":\"T06S2\"}")).andExpect(jsonPath("$.rows").value(1));
        // A second delete of the same id affects 0 rows rather than failing.
        mvc.perform(json(delete("/api/portal/s/subs/info"), "{\"subsId\":\"T06S2\"}")).andExpect(jsonPath("$.rows").value(0));
    }

    @Test
    void nextSubsystemIdCountsOnPastNineHundredNinetyNine() throws Exception {
        // The prefix is T06 plus the last two digits of the current year.
        String prefix = "T06" + String.valueOf(java.time.Year.now().getValue()).substring(2);
        // Ids ending 999 and 1000 check that numbering is not capped at three digits.
        for (String n : new String[] {"999", "1000"}) {
            mvc.perform(json(post("/api/portal/s/subs/info"), "{\"subsId\":\"" + prefix + n + "\",\"subsCode\":\"t06q" + n + "\",\"subsName\":\"s\"}"));
        }
        // The next number follows the highest one, so 1000 gives 1001 rather than rolling over.
        mvc.perform(get("/api/portal/s/subs/info/seq").param("solutionType", "T06")).andExpect(jsonPath("$.rows").value(prefix + "1001"));
    }
}
