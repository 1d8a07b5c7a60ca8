/*
 * Integration tests that drive the system, template and market REST endpoints through MockMvc
 * while the app also runs on a random port against a real database. Each test creates its own rows
 * with keys starting "T6-" and checks the affected-row count or record in "$.rows" and the match
 * count in "$.total". The crud helper runs a fixed create, page, update, get, delete cycle for one
 * endpoint family. cleanUp deletes every "T6-" row and the open-api environment parameters before
 * and after each test, so tests depend on no order. transferToOpenApi points the app's forwarding
 * URL at its own port so forwarded calls come back into this process.
 */
package com.lorrevo.allinflow.design.subs;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** 应用系统、应用模板、应用市场的各个接口 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
class SubsTemplateMarketControllersTest {

    /**
     * Requests go through MockMvc in-process; the real HTTP port below is needed only when the app
     * must call itself.
     */
    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;
    /**
     * Bound to the random port the embedded server started on, so the forwarding URL set in
     * transferToOpenApi reaches this same running app.
     */
    @LocalServerPort
    private int port;

    /**
     * Every request sent through here carries userId "tester"; the later checks that createUser
     * and lastModifyUser read back "tester" rely on this header.
     */
    private ResultActions call(MockHttpServletRequestBuilder req, String json) throws Exception {
        return mvc.perform(req.header("userId", "tester").contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /** 新增两条、分页列表(每页1条共2条)、修改、按主键查、删除后查不到 */
    private void crud(String base, String list, String one, String two, String pkPath, String update, String field, String value) throws Exception {
        // Each insert must report exactly one affected row in "$.rows".
        call(post(base), one).andExpect(jsonPath("$.rows").value(1));
        call(post(base), two).andExpect(jsonPath("$.rows").value(1));
        // Page 1 with size 1: total must be 2 while rows holds one record, so the filter in list
        // must match exactly the two inserted records and nothing else left in the table.
        mvc.perform(post(list).param("page", "1").param("size", "1"))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows.length()").value(1));
        // The update body carries the full primary key, which is why the same body is reused as
        // the key for the delete below.
        call(put(base), update).andExpect(jsonPath("$.rows").value(1));
        // field is appended to "$.rows.", so it must name a property of the returned record; value
        // is what the update wrote.
        mvc.perform(get(pkPath)).andExpect(jsonPath("$.rows." + field).value(value));
        // Only the record from the first body is deleted; the second stays until cleanUp, and some
        // tests use it after crud returns.
        call(delete(base), update).andExpect(jsonPath("$.rows").value(1));
        // After the delete, the lookup by key must return no rows property at all.
        mvc.perform(get(pkPath)).andExpect(jsonPath("$.rows").doesNotExist());
    }

    /**
     * Runs before as well as after each test, so rows left by an interrupted run cannot inflate
     * counts such as total 2.
     */
    @BeforeEach
    @AfterEach
    void cleanUp() {
        // Each entry is "table:key column"; splitting on ':' gives the two parts, and every row
        // whose key column starts with "T6-" is removed.
        for (String t : new String[] {"s_subs_info:subs_id", "paas_subs_env:subs_id", "paas_subs_group:subs_id", "s_subs_datasource:subs_id",
                "s_subs_favour:subs_id", "s_subs_index:subs_code", "paas_template_info:app_template_id", "paas_template_action:app_template_id",
                "paas_template_com:app_template_id", "paas_template_dev:app_template_id", "paas_template_param:app_template_id",
                "paas_template_sql:app_template_id", "paas_template_group:template_group_code", "paas_market_appinfo:subs_code",
                "paas_market_stdinfo:data_std_id", "paas_market_sysinfo:subs_id", "paas_apps_info:subs_code"}) {
            String[] tc = t.split(":");
            jdbc.update("delete from " + tc[0] + " where " + tc[1] + " like 'T6-%'");
        }
        // These environment parameters are not keyed with "T6-", so the loop above would not
        // remove them; transferToOpenApi inserts both of them.
        jdbc.update("delete from paas_env_param where env_id = 'paas' and param_code like 'allinpaas.open.api.%'");
    }

    @Test
    void subsInfos() throws Exception {
        // Systems are listed by the all=T6- filter; the update sends only subsId and subsName.
        crud("/api/s/subs/info", "/api/s/subs/infos?all=T6-", "{\"subsId\":\"T6-S1\",\"subsCode\":\"T6-s1\",\"solutionType\":\"T6-A\"}",
                "{\"subsId\":\"T6-S2\",\"subsCode\":\"T6-s2\",\"solutionType\":\"T6-B\",\"fArchType\":\"F\"}", "/api/s/subs/info/T6-S1",
                "{\"subsId\":\"T6-S1\",\"subsName\":\"one\"}", "subsName", "one");
    }

    @Test
    void subsEnvsGroupsFavoursIndexes() throws Exception {
        // Environments are keyed by subsId and envId, both of which appear in the lookup path.
        crud("/api/paas/subs/env", "/api/paas/subs/envs?subsId=T6-S", "{\"subsId\":\"T6-S\",\"envId\":\"DEV\"}",
                "{\"subsId\":\"T6-S\",\"envId\":\"SIT\"}", "/api/paas/subs/env/T6-S/DEV", "{\"subsId\":\"T6-S\",\"envId\":\"DEV\",\"envName\":\"d\"}", "envName", "d");
        // The group update changes no column beyond its key, so reading back groupId G1 only
        // confirms the record still exists.
        crud("/api/paas/subs/group", "/api/paas/subs/groups?subsId=T6-S", "{\"subsId\":\"T6-S\",\"groupId\":\"G1\"}",
                "{\"subsId\":\"T6-S\",\"groupId\":\"G2\"}", "/api/paas/subs/group/T6-S/G1", "{\"subsId\":\"T6-S\",\"groupId\":\"G1\"}", "groupId", "G1");
        crud("/api/s/subs/favour", "/api/s/subs/favours?subsId=T6-S", "{\"subsId\":\"T6-S\",\"actorno\":\"u1\"}",
                "{\"subsId\":\"T6-S\",\"actorno\":\"u2\"}", "/api/s/subs/favour/T6-S/u1", "{\"subsId\":\"T6-S\",\"actorno\":\"u1\"}", "actorno", "u1");
        crud("/api/s/subs/index", "/api/s/subs/indexs?subsCode=T6-s", "{\"subsCode\":\"T6-s\",\"indexCode\":\"i1\"}",
                "{\"subsCode\":\"T6-s\",\"indexCode\":\"i2\"}", "/api/s/subs/index/T6-s/i1", "{\"subsCode\":\"T6-s\",\"indexCode\":\"i1\"}", "indexCode", "i1");
    }

    @Test
    void datasourcesAndConnectionTest() throws Exception {
        // Datasources are keyed by subsId and subsDsCode.
        crud("/api/s/subs/datasource", "/api/s/subs/datasources?subsId=T6-S", "{\"subsId\":\"T6-S\",\"subsDsCode\":\"D1\"}",
                "{\"subsId\":\"T6-S\",\"subsDsCode\":\"D2\"}", "/api/s/subs/datasource/T6-S/D1", "{\"subsId\":\"T6-S\",\"subsDsCode\":\"D1\",\"dsDbName\":\"x\"}", "dsDbName", "x");
        // The second portal record D4 carries a type, user and connection string for a local MySQL
        // database; crud deletes only D3, so D4 is still present for the connection test.
        crud("/api/portal/s/subs/datasource", "/api/portal/s/subs/datasources?subsId=T6-P", "{\"subsId\":\"T6-P\",\"subsDsCode\":\"D3\"}",
                "{\"subsId\":\"T6-P\",\"subsDsCode\":\"D4\",\"subsDsType\":\"425\",\"dsUserId\":\"root\",\"dsUserPwd\":\"\",\"dsConnStr\":\"jdbc:mysql://127.0.0.1:3306/allinflow\"}",
                "/api/portal/s/subs/datasource/T6-P/D3", "{\"subsId\":\"T6-P\",\"subsDsCode\":\"D3\",\"dsDbName\":\"y\"}", "dsDbName", "y");
        // Passes only if a MySQL server answers at the connection string stored for D4.
        mvc.perform(get("/api/portal/s/subs/datasource/connection/test").param("subsId", "T6-P").param("subsDsCode", "D4"))
                .andExpect(jsonPath("$.rows").value("连接成功"));
    }

    @Test
    void templateParts() throws Exception {
        crud("/api/paas/template/action", "/api/paas/template/actions?appTemplateId=T6-T", "{\"appTemplateId\":\"T6-T\",\"actionId\":\"A1\"}",
                "{\"appTemplateId\":\"T6-T\",\"actionId\":\"A2\"}", "/api/paas/template/action/T6-T/A1", "{\"appTemplateId\":\"T6-T\",\"actionId\":\"A1\",\"scriptName\":\"s\"}", "scriptName", "s");
        // Components are keyed by template, comId and subsId; the check reads lastModifyUser,
        // which must come from the userId header on the update.
        crud("/api/paas/template/com", "/api/paas/template/coms?appTemplateId=T6-T", "{\"appTemplateId\":\"T6-T\",\"comId\":\"C1\",\"subsId\":\"S\"}",
                "{\"appTemplateId\":\"T6-T\",\"comId\":\"C2\",\"subsId\":\"S\"}", "/api/paas/template/com/T6-T/C1/S", "{\"appTemplateId\":\"T6-T\",\"comId\":\"C1\",\"subsId\":\"S\",\"comName\":\"c\"}", "lastModifyUser", "tester");
        // The batch route takes a JSON array and reports the number of inserted records, here 2.
        call(post("/api/paas/template/com/batch"), "[{\"appTemplateId\":\"T6-T\",\"comId\":\"C3\",\"subsId\":\"S\"},{\"appTemplateId\":\"T6-T\",\"comId\":\"C4\",\"subsId\":\"S\"}]")
                .andExpect(jsonPath("$.rows").value(2));
        crud("/api/paas/template/dev", "/api/paas/template/devs?appTemplateId=T6-T", "{\"appTemplateId\":\"T6-T\",\"fnType1\":\"F1\"}",
                "{\"appTemplateId\":\"T6-T\",\"fnType1\":\"F2\"}", "/api/paas/template/dev/T6-T/F1", "{\"appTemplateId\":\"T6-T\",\"fnType1\":\"F1\",\"fnType1Name\":\"f\"}", "fnType1Name", "f");
        // p2 is inserted with paramValue v2 and survives crud, because only p1 is deleted.
        crud("/api/paas/template/param", "/api/paas/template/params?appTemplateId=T6-T", "{\"appTemplateId\":\"T6-T\",\"paramCode\":\"p1\"}",
                "{\"appTemplateId\":\"T6-T\",\"paramCode\":\"p2\",\"paramValue\":\"v2\"}", "/api/paas/template/param/T6-T/p1", "{\"appTemplateId\":\"T6-T\",\"paramCode\":\"p1\",\"paramValue\":\"v\"}", "paramValue", "v");
        // Lookup by template and paramCode returns the single record, so the value v2 stored for
        // p2 is read back.
        call(post("/api/paas/template/param/code"), "{\"appTemplateId\":\"T6-T\",\"paramCode\":\"p2\"}").andExpect(jsonPath("$.rows.paramValue").value("v2"));
        // Template groups have a single key, templateGroupCode, and are filtered by all=T6-.
        crud("/api/paas/template/group", "/api/paas/template/groups?all=T6-", "{\"templateGroupCode\":\"T6-G1\"}", "{\"templateGroupCode\":\"T6-G2\"}",
                "/api/paas/template/group/T6-G1", "{\"templateGroupCode\":\"T6-G1\",\"templateGroupName\":\"g\"}", "templateGroupName", "g");
    }

    @Test
    void templateSqls() throws Exception {
        // The order-2 record is inserted first and the order-1 record second; the list check below
        // expects the order-1 record on page 1, so the list is expected in ascending executeOrder.
        call(post("/api/paas/template/sql"), "{\"appTemplateId\":\"T6-T\",\"executeOrder\":2}").andExpect(jsonPath("$.rows").value(1));
        call(post("/api/paas/template/sql"), "{\"appTemplateId\":\"T6-T\",\"executeOrder\":1,\"jobName\":\"j\"}").andExpect(jsonPath("$.rows").value(1));
        // recordKeyid is generated by the app and the insert response gives only a row count, so
        // the key is read from the table.
        String key = jdbc.queryForObject("select record_keyid from paas_template_sql where app_template_id = 'T6-T' and execute_order = 1", String.class);
        mvc.perform(post("/api/paas/template/sqls").param("appTemplateId", "T6-T").param("page", "1").param("size", "1"))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows[0].recordKeyid").value(key));
        call(put("/api/paas/template/sql"), "{\"recordKeyid\":\"" + key + "\",\"jobName\":\"j2\"}").andExpect(jsonPath("$.rows").value(1));
        mvc.perform(get("/api/paas/template/sql/" + key)).andExpect(jsonPath("$.rows.jobName").value("j2"));
        call(delete("/api/paas/template/sql"), "{\"recordKeyid\":\"" + key + "\"}").andExpect(jsonPath("$.rows").value(1));
        mvc.perform(get("/api/paas/template/sql/" + key)).andExpect(jsonPath("$.rows").doesNotExist());
    }

    /** 模板: 无架构类型时生成4个运行平台参数; 成品/组件之分; 分组内模板数; 被应用引用时不许删除, 删除时清除参数 */
    @Test
    void templateInfosAndTheirRules() throws Exception {
        // T1 has no archType, product category B and group T6-G; T2 has archType X and category M.
        call(post("/api/paas/template/info"), "{\"appTemplateId\":\"T6-T1\",\"appCategory\":\"B\",\"appType\":\"T6-10\",\"templateGroupCode\":\"T6-G\"}")
                .andExpect(jsonPath("$.rows").value(1));
        call(post("/api/paas/template/info"), "{\"appTemplateId\":\"T6-T2\",\"appCategory\":\"M\",\"appType\":\"T6-20\",\"archType\":\"X\",\"fArchType\":\"F\"}")
                .andExpect(jsonPath("$.rows").value(1));
        // Only T1, created without an architecture type, is expected to get the 4 generated
        // parameters; T2 gets none.
        mvc.perform(post("/api/paas/template/params").param("appTemplateId", "T6-T1")).andExpect(jsonPath("$.total").value(4));
        mvc.perform(post("/api/paas/template/params").param("appTemplateId", "T6-T2")).andExpect(jsonPath("$.total").value(0));
        mvc.perform(get("/api/paas/template/info/T6-T2")).andExpect(jsonPath("$.rows.fArchType").value("F"))
                .andExpect(jsonPath("$.rows.createUser").value("tester"));
        // appType accepts a comma-separated list; both templates match even though the page holds
        // one.
        mvc.perform(post("/api/paas/template/infos").param("appType", "T6-10,T6-20").param("page", "1").param("size", "1"))
                .andExpect(jsonPath("$.total").value(2));
        // The single-value check passes only when exactly one template matches: category B is
        // listed as a product, M as a component.
        mvc.perform(post("/api/paas/template/infos/prod").param("all", "T6-")).andExpect(jsonPath("$.rows[*].appTemplateId").value("T6-T1"));
        mvc.perform(post("/api/paas/template/infos/component").param("all", "T6-")).andExpect(jsonPath("$.rows[*].appTemplateId").value("T6-T2"));
        // The summary's first row must count both T6- templates.
        mvc.perform(post("/api/paas/template/infos/summarys").param("all", "T6-")).andExpect(jsonPath("$.rows[0].templateNum").value(2));
        // The group is created after T1 already names it; the non-paged list then counts T1 as the
        // one template in it.
        call(post("/api/paas/template/group"), "{\"templateGroupCode\":\"T6-G\"}").andExpect(jsonPath("$.rows").value(1));
        mvc.perform(post("/api/paas/template/groups/notpage").param("templateGroupCode", "T6-G")).andExpect(jsonPath("$.rows[0].templateTotal").value(1));
        call(put("/api/paas/template/info"), "{\"appTemplateId\":\"T6-T2\",\"appTemplateName\":\"n\"}").andExpect(jsonPath("$.rows").value(1));

        // System T6-s must exist so that import2sys can add T1 to it as an application.
        call(post("/api/s/subs/info"), "{\"subsId\":\"T6-S\",\"subsCode\":\"T6-s\",\"subsName\":\"sys\"}").andExpect(jsonPath("$.rows").value(1));
        call(post("/api/paas/template/info/import2sys?sysCode=T6-s"), "{\"appTemplateId\":\"T6-T1\"}").andExpect(jsonPath("$.rows").value(true));
        // The first row, T1, is referenced by one application after the import; the second, T2, by
        // none.
        mvc.perform(post("/api/paas/template/infos/counts").param("all", "T6-"))
                .andExpect(jsonPath("$.rows[0].refNum").value(1)).andExpect(jsonPath("$.rows[1].refNum").value(0));
        // Deletion is refused with -1 while an application still refers to T1.
        call(delete("/api/paas/template/info"), "{\"appTemplateId\":\"T6-T1\"}").andExpect(jsonPath("$.rows").value(-1));
        // Removing the application rows directly releases the reference without an API call.
        jdbc.update("delete from paas_apps_info where subs_code = 'T6-s'");
        call(delete("/api/paas/template/info"), "{\"appTemplateId\":\"T6-T1\"}").andExpect(jsonPath("$.rows").value(1));
        // Deleting the template also removes the 4 parameters generated for it.
        mvc.perform(post("/api/paas/template/params").param("appTemplateId", "T6-T1")).andExpect(jsonPath("$.total").value(0));
    }

    /** 市场: 删除系统时一并删除其应用; 树按原始系统/产品分开; 开放接口直接返回数据 */
    @Test
    void marketInfosAndOpenApi() throws Exception {
        crud("/api/paas/market/stdinfo", "/api/paas/market/stdinfos?all=T6-", "{\"dataStdId\":\"T6-D1\",\"dataStdCode\":\"T6-d1\"}", "{\"dataStdId\":\"T6-D2\",\"dataStdCode\":\"T6-d2\"}",
                "/api/paas/market/stdinfo/T6-D1", "{\"dataStdId\":\"T6-D1\",\"dataStdName\":\"d\"}", "dataStdName", "d");
        // Sent without call(), so there is no userId header; the open route returns the record
        // itself rather than wrapping it in rows.
        mvc.perform(post("/openapi/om/paas/market/stdinfo").contentType(MediaType.APPLICATION_JSON).content("{\"dataStdId\":\"T6-D2\"}"))
                .andExpect(jsonPath("$.dataStdCode").value("T6-d2"));
        // M1 has marketType O and M2 has P; the tree check below expects O systems under sys and P
        // systems under app.
        call(post("/api/paas/market/sysinfo"), "{\"subsId\":\"T6-M1\",\"subsCode\":\"T6-m1\",\"marketType\":\"O\"}").andExpect(jsonPath("$.rows").value(1));
        call(post("/api/paas/market/sysinfo"), "{\"subsId\":\"T6-M2\",\"subsCode\":\"T6-m2\",\"marketType\":\"P\"}").andExpect(jsonPath("$.rows").value(1));
        mvc.perform(post("/api/paas/market/sysinfos").param("all", "T6-").param("page", "1").param("size", "1")).andExpect(jsonPath("$.total").value(2));
        mvc.perform(get("/api/paas/market/tree")).andExpect(jsonPath("$.rows.sys[?(@.subsId=='T6-M1')]").exists())
                .andExpect(jsonPath("$.rows.app[?(@.subsId=='T6-M2')]").exists());
        call(put("/api/paas/market/sysinfo"), "{\"subsId\":\"T6-M2\",\"subsName\":\"m\"}").andExpect(jsonPath("$.rows").value(1));
        mvc.perform(get("/api/paas/market/sysinfo/T6-M2")).andExpect(jsonPath("$.rows.subsName").value("m"));
        // Two applications, a1 and a2, are attached to system T6-m1 by subsCode.
        for (String app : new String[] {"a1", "a2"}) {
            call(post("/api/paas/market/appinfo"), "{\"appCode\":\"" + app + "\",\"subsCode\":\"T6-m1\"}").andExpect(jsonPath("$.rows").value(1));
        }
        mvc.perform(post("/api/paas/market/appinfos").param("subsCode", "T6-m1").param("page", "1").param("size", "1")).andExpect(jsonPath("$.total").value(2));
        // marketAppId is generated, so the id of a1 is read from the table.
        String id = jdbc.queryForObject("select market_app_id from paas_market_appinfo where app_code = 'a1' and subs_code = 'T6-m1'", String.class);
        call(put("/api/paas/market/appinfo"), "{\"marketAppId\":\"" + id + "\",\"appName\":\"n\"}").andExpect(jsonPath("$.rows").value(1));
        mvc.perform(get("/api/paas/market/appinfo/" + id)).andExpect(jsonPath("$.rows.appName").value("n"));
        // The open index route returns a plain array holding both applications of T6-m1.
        mvc.perform(post("/openapi/om/paas/market/appinfo/index").contentType(MediaType.APPLICATION_JSON).content("{\"subsCode\":\"T6-m1\"}"))
                .andExpect(jsonPath("$.length()").value(2));
        call(delete("/api/paas/market/appinfo"), "{\"marketAppId\":\"" + id + "\"}").andExpect(jsonPath("$.rows").value(1));
        mvc.perform(get("/api/paas/market/appinfo/" + id)).andExpect(jsonPath("$.rows").doesNotExist());
        // After a1 is deleted, only a2 remains; deleting the system must remove it too, leaving an
        // index total of 0.
        call(delete("/api/paas/market/sysinfo"), "{\"subsId\":\"T6-M1\",\"subsCode\":\"T6-m1\"}").andExpect(jsonPath("$.rows").value(1));
        mvc.perform(post("/api/paas/market/appinfo/index").param("subsCode", "T6-m1")).andExpect(jsonPath("$.total").value(0));
    }

    /** 转发到开放接口(本程序的 /openapi): 未指定时按环境参数中的行业过滤 */
    @Test
    void transferToOpenApi() throws Exception {
        // The URL includes the context path and this test's port, so calls forwarded through it
        // land on this app's /openapi routes.
        call(post("/api/paas/env/param"), "{\"paramCode\":\"allinpaas.open.api.http.url\",\"envId\":\"paas\",\"paramValue\":\"http://127.0.0.1:"
                + port + "/allinflow-console/openapi/\"}").andExpect(jsonPath("$.rows").value(1));
        // Industry type T6-I becomes the default filter for forwarded index queries.
        call(post("/api/paas/env/param"), "{\"paramCode\":\"allinpaas.open.api.industry.type\",\"envId\":\"paas\",\"paramValue\":\"T6-I\"}")
                .andExpect(jsonPath("$.rows").value(1));
        call(post("/api/paas/market/sysinfo"), "{\"subsId\":\"T6-M1\",\"industryType\":\"T6-I\"}").andExpect(jsonPath("$.rows").value(1));
        call(post("/api/paas/market/sysinfo"), "{\"subsId\":\"T6-M2\",\"subsName\":\"m2\",\"industryType\":\"T6-J\"}").andExpect(jsonPath("$.rows").value(1));
        // An empty all filter leaves only the industry filter, so only M1 with T6-I is returned
        // and M2 with T6-J is not.
        call(post("/api/om/paas/market/sysinfo/index"), "{\"all\":\"\"}").andExpect(jsonPath("$.rows[*].subsId").value("T6-M1"));
        // The single-record lookup is not limited by industry, so M2 is found.
        call(post("/api/om/paas/market/sysinfo"), "{\"subsId\":\"T6-M2\"}").andExpect(jsonPath("$.rows.subsName").value("m2"));
        call(post("/api/om/paas/market/sysinfo"), "{\"subsId\":\"T6-NONE\"}").andExpect(jsonPath("$.rows").doesNotExist());
        // an open interface that cannot be reached is a failed request, not an empty answer
        jdbc.update("update paas_env_param set param_value = 'http://127.0.0.1:1/' where env_id = 'paas' and param_code = 'allinpaas.open.api.http.url'");
        // MockMvc rethrows an exception the controller does not handle, so the failure is seen as
        // a thrown exception rather than as a response status.
        assertThrows(Exception.class, () -> call(post("/api/om/paas/market/sysinfo"), "{\"subsId\":\"T6-M2\"}"));
    }
}
