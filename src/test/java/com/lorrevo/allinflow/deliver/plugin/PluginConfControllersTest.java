/*
 * Covers the plugin configuration and log controllers through MockMvc. A parameterized test feeds
 * each controller's case from jobs through one round: store two records, page a filtered list,
 * update, read a field back, then delete and confirm the read comes back empty. Further tests
 * cover upsert by PUT and a refused keyless insert, the filterCond JSON condition list, plugin
 * references taken from flow nodes, and nginx configuration generated from an app server row.
 * JdbcTemplate seeds rows directly and clears leftovers by test key.
 */
package com.lorrevo.allinflow.deliver.plugin;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** 插件配置与日志: 每个控制器存两条、分页列表、修改、删除 */
@SpringBootTest
@AutoConfigureMockMvc
class PluginConfControllersTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    private ResultActions send(MockHttpServletRequestBuilder request, String json) throws Exception {
        return mvc.perform(request.header("userId", "h8tester").contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * Each record is deleted first, unchecked, so the insert can expect rows 1 however an earlier
     * run ended.
     */
    private void store(String base, String... records) throws Exception {
        for (String record : records) {
            send(delete(base), record);
            send(post(base), record).andExpect(jsonPath("$.rows").value(1));
        }
    }

    /**
     * Each delete must report rows 1, so every record must still exist when dropped.
     */
    private void drop(String base, String... records) throws Exception {
        for (String record : records) {
            send(delete(base), record).andExpect(jsonPath("$.rows").value(1));
        }
    }

    /**
     * Each case gives base path, two records, list filter, update body, read path, field and
     * expected value. Filters named all get a fragment common to both records, e.g. h8t- for
     * modules h8t-a and h8t-b.
     */
    static Stream<Arguments> jobs() {
        // Log records share batch H8T-SN and are completed by a task id. The exec logs differ by
        // task. The hist and inst logs share task T1 and differ by action name, so their read
        // paths include it as a query parameter.
        String sn = "{\"batchSn\":\"H8T-SN\",\"taskId\":";
        // The mysql case filters on its second record's id only. The nginx update sets nginxSrc
        // rather than the field the list matched. Shell records pair the numeric plugin id 9871
        // with a task id, and both appear in the read path.
        return Stream.of(
            Arguments.of("/api/plugin/deploy/java", "{\"pluginConfId\":\"H8T-J1\",\"module\":\"h8t-a\"}", "{\"pluginConfId\":\"H8T-J2\",\"module\":\"h8t-b\"}",
                "all=h8t-", "{\"pluginConfId\":\"H8T-J1\",\"module\":\"h8t-c\"}", "/api/plugin/deploy/java/H8T-J1", "module", "h8t-c"),
            Arguments.of("/api/plugin/deploy/web", "{\"pluginConfId\":\"H8T-W1\",\"deployPath\":\"/h8t/a\"}", "{\"pluginConfId\":\"H8T-W2\",\"deployPath\":\"/h8t/b\"}",
                "all=/h8t/", "{\"pluginConfId\":\"H8T-W1\",\"deployPath\":\"/h8t/c\"}", "/api/plugin/deploy/web/H8T-W1", "deployPath", "/h8t/c"),
            Arguments.of("/api/plugin/exec/log", sn + "\"T1\",\"execState\":\"R\"}", sn + "\"T2\",\"execState\":\"R\"}",
                "batchSn=H8T-SN", sn + "\"T1\",\"execState\":\"S\"}", "/api/plugin/exec/log?batchSn=H8T-SN&taskId=T1", "execState", "S"),
            Arguments.of("/api/plugin/exec/log/h", sn + "\"T1\",\"execState\":\"R\"}", sn + "\"T2\",\"execState\":\"R\"}",
                "batchSn=H8T-SN", sn + "\"T1\",\"execState\":\"S\"}", "/api/plugin/exec/log/h?batchSn=H8T-SN&taskId=T1", "execState", "S"),
            Arguments.of("/api/plugin/hist/log", sn + "\"T1\",\"actionName\":\"start\",\"actionResult\":\"S\"}", sn + "\"T1\",\"actionName\":\"end\",\"actionResult\":\"S\"}",
                "batchSn=H8T-SN", sn + "\"T1\",\"actionName\":\"start\",\"actionResult\":\"F\"}", "/api/plugin/hist/log?batchSn=H8T-SN&taskId=T1&actionName=start", "actionResult", "F"),
            Arguments.of("/api/plugin/inst/log", sn + "\"T1\",\"actionName\":\"start\",\"actionResult\":\"S\"}", sn + "\"T1\",\"actionName\":\"end\",\"actionResult\":\"S\"}",
                "batchSn=H8T-SN", sn + "\"T1\",\"actionName\":\"start\",\"actionResult\":\"F\"}", "/api/plugin/inst/log?batchSn=H8T-SN&taskId=T1&actionName=start", "actionResult", "F"),
            Arguments.of("/api/plugin/folder/info", "{\"folderId\":\"H8T-F1\",\"appId\":\"H8T-APP\",\"folderName\":\"a\"}", "{\"folderId\":\"H8T-F2\",\"appId\":\"H8T-APP\",\"folderName\":\"b\"}",
                "appId=H8T-APP", "{\"folderId\":\"H8T-F1\",\"appId\":\"H8T-APP\",\"folderName\":\"c\"}", "/api/plugin/folder/info/H8T-F1", "folderName", "c"),
            Arguments.of("/api/plugin/git/conf", "{\"pluginConfId\":\"H8T-G1\",\"repoUrl\":\"h8t/a.git\"}", "{\"pluginConfId\":\"H8T-G2\",\"repoUrl\":\"h8t/b.git\"}",
                "all=h8t/", "{\"pluginConfId\":\"H8T-G1\",\"repoUrl\":\"h8t/c.git\"}", "/api/plugin/git/conf/H8T-G1", "repoUrl", "h8t/c.git"),
            Arguments.of("/api/plugin/maven/conf", "{\"pluginConfId\":\"H8T-M1\",\"mavenCompiler\":\"h8t package\"}", "{\"pluginConfId\":\"H8T-M2\",\"mavenCompiler\":\"h8t install\"}",
                "all=h8t", "{\"pluginConfId\":\"H8T-M1\",\"mavenCompiler\":\"h8t verify\"}", "/api/plugin/maven/conf/H8T-M1", "mavenCompiler", "h8t verify"),
            Arguments.of("/api/plugin/mysql/conf", "{\"pluginConfId\":\"H8T-Y1\",\"initData\":\"N\"}", "{\"pluginConfId\":\"H8T-Y2\",\"initData\":\"N\"}",
                "pluginConfId=H8T-Y2", "{\"pluginConfId\":\"H8T-Y1\",\"initData\":\"Y\"}", "/api/plugin/mysql/conf/H8T-Y1", "initData", "Y"),
            Arguments.of("/api/plugin/nginx/conf", "{\"pluginConfId\":\"H8T-X3\",\"nginxConf\":\"h8t a\"}", "{\"pluginConfId\":\"H8T-X4\",\"nginxConf\":\"h8t b\"}",
                "all=h8t", "{\"pluginConfId\":\"H8T-X3\",\"nginxSrc\":\"M\"}", "/api/plugin/nginx/conf/H8T-X3", "nginxSrc", "M"),
            Arguments.of("/api/plugin/nodejs/conf", "{\"pluginConfId\":\"H8T-N1\",\"npmCompiler\":\"h8t build\"}", "{\"pluginConfId\":\"H8T-N2\",\"npmCompiler\":\"h8t dist\"}",
                "all=h8t", "{\"pluginConfId\":\"H8T-N1\",\"npmCompiler\":\"h8t prod\"}", "/api/plugin/nodejs/conf/H8T-N1", "npmCompiler", "h8t prod"),
            Arguments.of("/api/plugin/shell/conf", "{\"pluginId\":9871,\"taskId\":\"H8T-S1\",\"shellContent\":\"echo a\"}", "{\"pluginId\":9871,\"taskId\":\"H8T-S2\",\"shellContent\":\"echo b\"}",
                "pluginId=9871", "{\"pluginId\":9871,\"taskId\":\"H8T-S1\",\"shellContent\":\"echo c\"}", "/api/plugin/shell/conf/9871/H8T-S1", "shellContent", "echo c"),
            Arguments.of("/api/plugin/conf/master", "{\"pluginId\":9872,\"pluginName\":\"h8t a\"}", "{\"pluginId\":9873,\"pluginName\":\"h8t b\"}",
                "all=h8t", "{\"pluginId\":9872,\"pluginName\":\"h8t c\"}", "/api/plugin/conf/master/9872", "pluginName", "h8t c"));
    }

    @ParameterizedTest
    @MethodSource("jobs")
    void recordsAreStoredPagedUpdatedAndDeleted(String base, String first, String second, String filter, String update,
            String getPath, String field, String value) throws Exception {
        store(base, first, second);
        // A filter on pluginConfId names one record, so total is 1; the other cases match both
        // records.
        int total = filter.startsWith("pluginConfId") ? 1 : 2;
        // Page size 1 must still return one row, while total counts all matches.
        mvc.perform(post(base + "s?" + filter + "&page=1&size=1")).andExpect(jsonPath("$.total").value(total))
                .andExpect(jsonPath("$.rows.length()").value(1));
        send(put(base), update).andExpect(jsonPath("$.rows").value(1));
        mvc.perform(get(getPath)).andExpect(jsonPath("$.rows." + field).value(value));
        drop(base, first, second);
        // Repeating a delete finds nothing and reports rows 0.
        send(delete(base), first).andExpect(jsonPath("$.rows").value(0));
        // The read still answers, but without rows.
        mvc.perform(get(getPath)).andExpect(jsonPath("$.rows").doesNotExist());
    }

    @Test
    void putOfAMissingConfInsertsItAndARecordWithoutKeyIsRefused() throws Exception {
        String conf = "{\"pluginConfId\":\"H8T-U1\",\"repoUrl\":\"u\"}";
        send(delete("/api/plugin/git/conf"), conf);
        // A PUT of a record that does not exist inserts it and reports rows 1, as the read below
        // confirms.
        send(put("/api/plugin/git/conf"), conf).andExpect(jsonPath("$.rows").value(1));
        mvc.perform(get("/api/plugin/git/conf/H8T-U1")).andExpect(jsonPath("$.rows.repoUrl").value("u"));
        drop("/api/plugin/git/conf", conf);
        // A POST without pluginConfId fails inside the controller. MockMvc rethrows the unhandled
        // exception, so it is caught by assertThrows rather than checked as a status.
        assertThrows(Exception.class, () -> send(post("/api/plugin/git/conf"), "{\"repoUrl\":\"u\"}"));
    }

    @Test
    void deployConfsAreFoundByFilterCondition() throws Exception {
        store("/api/plugin/deploy/java", "{\"pluginConfId\":\"H8T-APPX-1\"}", "{\"pluginConfId\":\"H8T-APPY-1\"}");
        // filterCond is a JSON list of key, op and values. like with H8T-APPX matches only
        // H8T-APPX-1, while in with both ids matches both.
        mvc.perform(post("/api/plugin/deploy/javas").param("filterCond", "[{\"key\":\"pluginConfId\",\"op\":\"like\",\"values\":[\"H8T-APPX\"]}]"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].pluginConfId").value("H8T-APPX-1"));
        mvc.perform(post("/api/plugin/deploy/javas").param("filterCond", "[{\"key\":\"pluginConfId\",\"op\":\"in\",\"values\":[\"H8T-APPX-1\",\"H8T-APPY-1\"]}]"))
                .andExpect(jsonPath("$.total").value(2));
        drop("/api/plugin/deploy/java", "{\"pluginConfId\":\"H8T-APPX-1\"}", "{\"pluginConfId\":\"H8T-APPY-1\"}");
    }

    @Test
    void referencesOfAPluginAreTheFlowNodesUsingIt() throws Exception {
        // References are read from flow_conf_node, so two nodes using plugin 9874 are written with
        // SQL after clearing earlier test rows.
        jdbc.update("delete from flow_conf_node where task_id like 'H8T-%'");
        jdbc.update("insert into flow_conf_node (task_id, task_name, batch_id, plugin_id) values ('H8T-T1', 'a', 'H8T-B', '9874'), ('H8T-T2', 'b', 'H8T-B', '9874')");
        // Page 2 of size 1 holds H8T-T2, with total 2.
        mvc.perform(post("/api/plugin/conf/masters/refs").param("pluginId", "9874").param("page", "2").param("size", "1"))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows[0].taskId").value("H8T-T2"));
        jdbc.update("delete from flow_conf_node where task_id like 'H8T-%'");
    }

    @Test
    void nginxConfIsGeneratedFromTheAppServer() throws Exception {
        jdbc.update("delete from paas_ecs_info where ecs_id = 'H8T-ECS'");
        jdbc.update("delete from plugin_nginx_conf where plugin_conf_id like 'H8T-%'");
        // X1 is stored with source M and a manual configuration.
        store("/api/plugin/nginx/conf", "{\"pluginConfId\":\"H8T-X1\",\"nginxSrc\":\"M\",\"nginxConf\":\"manual\"}");
        // For X1, whose source is M, generation returns empty rows.
        mvc.perform(get("/api/plugin/nginx/conf/gen").param("appId", "H8T-APP").param("envId", "H8T-ENV").param("pluginConfId", "H8T-X1"))
                .andExpect(jsonPath("$.rows").value(""));
        // Before any server row exists for the app, generation for X2 throws out of the
        // controller.
        assertThrows(Exception.class, () -> mvc.perform(get("/api/plugin/nginx/conf/gen").param("appId", "H8T-APP")
                .param("envId", "H8T-ENV").param("pluginConfId", "H8T-X2")));
        jdbc.update("insert into paas_ecs_info (ecs_id, ecs_ip, ecs_port, app_id, app_code, env_id) values ('H8T-ECS', '127.0.0.1', '8181', 'H8T-APP', 'h8app', 'H8T-ENV')");
        // The client endpoint returns the generated text, whose proxy_pass joins the row's ip and
        // port.
        mvc.perform(post("/client/PluginNginxConfService/generateNginxConf").param("appId", "H8T-APP").param("envId", "H8T-ENV").param("pluginConfId", "H8T-X2"))
                .andExpect(content().string(containsString("proxy_pass http://127.0.0.1:8181;")));
        // Generation also stored X2 with source A and a location block built from the app code.
        mvc.perform(get("/api/plugin/nginx/conf/H8T-X2")).andExpect(jsonPath("$.rows.nginxSrc").value("A"))
                .andExpect(jsonPath("$.rows.nginxConf").value(startsWith("location ~ /h8app/")));
        jdbc.update("delete from paas_ecs_info where ecs_id = 'H8T-ECS'");
        // Dropping X2 with rows 1 confirms that generation inserted it.
        drop("/api/plugin/nginx/conf", "{\"pluginConfId\":\"H8T-X1\"}", "{\"pluginConfId\":\"H8T-X2\"}");
    }
}
