/*
 * Exercises the endpoints for capability groups, capabilities, app-type and subsystem capability
 * links, environment sync and subsystem tools through MockMvc. send carries a JSON body with any
 * HTTP method, so deletes pass their key in the body. Each test deletes its fixed keys before
 * inserting and ignores that outcome, so a rerun after an aborted one does not hit duplicates. The
 * sync test starts a background run and polls stateOfSync until it reports idle.
 */
package com.lorrevo.allinflow.small;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/** 业务能力: 分组、能力、应用类型与能力、子系统与能力、环境同步 */
@SpringBootTest
@AutoConfigureMockMvc
class AdminControllersTest {

    @Autowired
    private MockMvc mvc;

    /**
     * request(method, url) picks the HTTP method at run time; the content type is always JSON.
     */
    private ResultActions send(HttpMethod method, String url, String json) throws Exception {
        return mvc.perform(request(method, url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    @Test
    void cbaGroupsAndInfos() throws Exception {
        // The pre-delete result is ignored; each insert must report one row.
        for (String code : new String[] {"TG1", "TG2"}) {
            send(HttpMethod.DELETE, "/api/paas/cba/group", "{\"cbaGroupCode\":\"" + code + "\"}");
            send(HttpMethod.POST, "/api/paas/cba/group", "{\"cbaGroupCode\":\"" + code + "\",\"cbaGroupName\":\"n\"}")
                    .andExpect(jsonPath("$.rows").value(1));
        }
        // The update itself is not checked; the read that follows checks the new name.
        send(HttpMethod.PUT, "/api/paas/cba/group", "{\"cbaGroupCode\":\"TG1\",\"cbaGroupName\":\"m\"}");
        mvc.perform(get("/api/paas/cba/group/TG1")).andExpect(jsonPath("$.rows.cbaGroupName").value("m"));
        // TG1 was renamed to m, so of the two only TG2 still matches name n; hasItems tolerates
        // other rows that share that name.
        mvc.perform(post("/api/paas/cba/groups").param("cbaGroupName", "n").param("page", "1").param("size", "10"))
                .andExpect(jsonPath("$.rows[*].cbaGroupCode").value(hasItems("TG2")));
        // Deleting TG2 must remove one row, and the read that follows then finds none.
        send(HttpMethod.DELETE, "/api/paas/cba/group", "{\"cbaGroupCode\":\"TG2\"}").andExpect(jsonPath("$.rows").value(1));
        mvc.perform(get("/api/paas/cba/group/TG2")).andExpect(jsonPath("$.rows").doesNotExist());

        // Pre-deletes TCBA so that its insert can report exactly one row.
        send(HttpMethod.DELETE, "/api/paas/cba/info", "{\"cbaCode\":\"TCBA\"}");
        send(HttpMethod.POST, "/api/paas/cba/info", "{\"cbaCode\":\"TCBA\",\"cbaOrder\":3}").andExpect(jsonPath("$.rows").value(1));
        // cbaOrder must come back as the number 3.
        mvc.perform(post("/api/paas/cba/infos/list").param("cbaCode", "TCBA")).andExpect(jsonPath("$.rows[0].cbaOrder").value(3));
    }

    @Test
    void appTypeCbaListReplacesTheTypesRows() throws Exception {
        // Seeds an OLD link for type TAT; the result is not checked.
        send(HttpMethod.POST, "/api/paas/apptype/cba", "{\"appType\":\"TAT\",\"cbaCode\":\"OLD\"}");
        // Posting a list for TAT replaces that type's rows: two rows are inserted, and OLD is gone
        // from the list below.
        send(HttpMethod.POST, "/api/paas/apptype/cba/list?appType=TAT",
                "[{\"appType\":\"TAT\",\"cbaCode\":\"C1\"},{\"appType\":\"TAT\",\"cbaCode\":\"C2\"}]").andExpect(jsonPath("$.rows").value(2));
        mvc.perform(post("/api/paas/apptype/cbas/list").param("appType", "TAT"))
                .andExpect(jsonPath("$.rows.length()").value(2))
                .andExpect(jsonPath("$.rows[*].cbaCode").value(not(hasItems("OLD"))));
        // An empty list inserts nothing, and C1 is still read right after, so an empty list leaves
        // the type's rows in place.
        send(HttpMethod.POST, "/api/paas/apptype/cba/list?appType=TAT", "[]").andExpect(jsonPath("$.rows").value(0));
        mvc.perform(get("/api/paas/apptype/cba/TAT/C1")).andExpect(jsonPath("$.rows.cbaCode").value("C1"));
        // Updating the C1 link must report one row.
        send(HttpMethod.PUT, "/api/paas/apptype/cba", "{\"appType\":\"TAT\",\"cbaCode\":\"C1\"}").andExpect(jsonPath("$.rows").value(1));
        // 新增失败(重复记录)时, 先删除的记录随之回滚
        assertThrows(Exception.class, () -> send(HttpMethod.POST, "/api/paas/apptype/cba/list?appType=TAT",
                "[{\"appType\":\"TAT\",\"cbaCode\":\"C3\"},{\"appType\":\"TAT\",\"cbaCode\":\"C3\"}]"));
        // The call above throws because the error reaches MockMvc as an exception rather than an
        // error body. Exactly C1 and C2 remain, in any order, so the failed replace added no C3
        // and removed nothing.
        mvc.perform(post("/api/paas/apptype/cbas/list").param("appType", "TAT")).andExpect(jsonPath("$.rows[*].cbaCode", containsInAnyOrder("C1", "C2")));
    }

    @Test
    void subsCbasAndSyncRun() throws Exception {
        // Pre-deletes the TS/C1 link, with the result ignored.
        send(HttpMethod.DELETE, "/api/paas/subs/cba", "{\"subsId\":\"TS\",\"cbaCode\":\"C1\"}");
        send(HttpMethod.POST, "/api/paas/subs/cba", "{\"subsId\":\"TS\",\"cbaCode\":\"C1\",\"cbaGroup\":\"G\"}").andExpect(jsonPath("$.rows").value(1));
        // The two-part path is subsId followed by cbaCode.
        mvc.perform(get("/api/paas/subs/cba/TS/C1")).andExpect(jsonPath("$.rows.cbaGroup").value("G"));

        // Pre-deletes the TE/TS sync row, with the result ignored.
        send(HttpMethod.DELETE, "/api/paas/subs/sync", "{\"envId\":\"TE\",\"subsId\":\"TS\"}");
        // The sync URL points at loopback port 1, and the check at the end expects state F for
        // this pair.
        send(HttpMethod.POST, "/api/paas/subs/sync", "{\"envId\":\"TE\",\"subsId\":\"TS\",\"syncUrl\":\"http://127.0.0.1:1/none\"}");
        // Starting the sync answers running at once, so the run carries on in the background.
        mvc.perform(get("/api/paas/subs/sync/exec")).andExpect(jsonPath("$.rows").value("running"));
        // Waits at most 50 polls, 100 ms apart, about 5 seconds; a timeout ends the loop without
        // failing.
        for (int i = 0; i < 50 && !"idle".equals(stateOfSync()); i++) {
            Thread.sleep(100);
        }
        // After the run, the TE/TS row must hold state F.
        mvc.perform(get("/api/paas/subs/sync/TE/TS")).andExpect(jsonPath("$.rows.syncState").value("F"));
    }

    @Test
    void subsToolsByKeyAndByUniqueKey() throws Exception {
        // Pre-deletes TT1 so that the insert reports exactly one row.
        send(HttpMethod.DELETE, "/api/paas/subs/tool", "{\"toolId\":\"TT1\"}");
        send(HttpMethod.POST, "/api/paas/subs/tool", "{\"toolId\":\"TT1\",\"subsId\":\"TTS\",\"envId\":\"TTE\",\"cbaCode\":\"tcba\",\"toolUrl\":\"t.host\"}")
                .andExpect(jsonPath("$.rows").value(1));
        // The three-part path reads the tool by subsId, envId and cbaCode, here TTS, TTE and tcba.
        mvc.perform(get("/api/paas/subs/tool/TTS/TTE/tcba")).andExpect(jsonPath("$.rows.toolId").value("TT1"));
        // The same tool must also be found with only subsId and cbaCode passed as parameters.
        mvc.perform(get("/api/paas/subs/tool").param("subsId", "TTS").param("cbaCode", "tcba")).andExpect(jsonPath("$.rows.toolUrl").value("t.host"));
        // Deleting by toolId must remove one row.
        send(HttpMethod.DELETE, "/api/paas/subs/tool", "{\"toolId\":\"TT1\"}").andExpect(jsonPath("$.rows").value(1));
        // The single-segment path reads by toolId and must find nothing after the delete.
        mvc.perform(get("/api/paas/subs/tool/TT1")).andExpect(jsonPath("$.rows").doesNotExist());
    }

    /**
     * Any body without the quoted word idle counts as running, error replies included, so the
     * caller keeps polling until its limit.
     */
    private String stateOfSync() throws Exception {
        String body = mvc.perform(get("/api/paas/subs/sync/exec/state")).andReturn().getResponse().getContentAsString();
        return body.contains("\"idle\"") ? "idle" : "running";
    }
}
