/*
 * Integration test that registers three business groups under one subsystem, then checks lookup,
 * the paged list, update and delete through MockMvc. No teardown exists, so the test clears its
 * own group ids before inserting them again.
 */
package com.lorrevo.allinflow.design;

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

/** 业务组: 新增、查询、分页列表、修改、删除 */
@SpringBootTest
@AutoConfigureMockMvc
class PaasAppsGroupControllerTest {

    @Autowired
    private MockMvc mvc;

    @Test
    void groupsAreStoredPagedUpdatedAndDeleted() throws Exception {
        // Each id is deleted first, so rows left by an earlier run cannot make the insert fail or
        // change the total.
        for (String id : new String[] {"T-G1", "T-G2", "T-G3"}) {
            mvc.perform(delete("/api/paas/apps/group").contentType(MediaType.APPLICATION_JSON).content("{\"groupId\":\"" + id + "\"}"));
            // Only the insert sends the userId header, which the read below expects back as
            // createUser.
            mvc.perform(post("/api/paas/apps/group").header("userId", "tester").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"groupId\":\"" + id + "\",\"subsId\":\"T-SUBS\"}"))
                    .andExpect(jsonPath("$.rows").value(1));
        }
        mvc.perform(get("/api/paas/apps/group/T-G1"))
                .andExpect(jsonPath("$.rows.subsId").value("T-SUBS"))
                .andExpect(jsonPath("$.rows.createUser").value("tester"));
        // Three groups with page 2 and size 2 leave one row on the second page while total stays
        // 3.
        mvc.perform(post("/api/paas/apps/groups").param("subsId", "T-SUBS").param("page", "2").param("size", "2"))
                .andExpect(jsonPath("$.total").value(3))
                .andExpect(jsonPath("$.rows.length()").value(1));
        // Moving T-G1 to T-SUBS2 answers with one affected row; the read below confirms the move.
        mvc.perform(put("/api/paas/apps/group").contentType(MediaType.APPLICATION_JSON).content("{\"groupId\":\"T-G1\",\"subsId\":\"T-SUBS2\"}"))
                .andExpect(jsonPath("$.rows").value(1));
        mvc.perform(get("/api/paas/apps/group/T-G1")).andExpect(jsonPath("$.rows.subsId").value("T-SUBS2"));
        mvc.perform(delete("/api/paas/apps/group").contentType(MediaType.APPLICATION_JSON).content("{\"groupId\":\"T-G1\"}"))
                .andExpect(jsonPath("$.rows").value(1));
        // T-G2 and T-G3 stay in the table after this test.
        mvc.perform(get("/api/paas/apps/group/T-G1")).andExpect(jsonPath("$.rows").doesNotExist());
    }
}
