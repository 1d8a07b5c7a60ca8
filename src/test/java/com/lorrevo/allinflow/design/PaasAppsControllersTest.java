/*
 * Spring Boot integration tests drive the app-info endpoints and their satellite records through
 * MockMvc against the configured database, checking the JSON envelope each call returns. Most
 * tests hand the shared crud helper a base path, a list path, two insert bodies, a key path, an
 * update body and a field with its expected value. Some tests then call service endpoints under
 * /client directly. Every key or filter column the tests write starts with "T5-", which cleanUp
 * deletes from each table after every test, and JdbcTemplate also reads server-generated keys
 * back.
 */
package com.lorrevo.allinflow.design;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** 应用及其附属信息(操作、调整、构件、分层、度量、参数、属性、关联、SQL、变量、适配、应用类型及模板)的各个接口 */
@SpringBootTest
@AutoConfigureMockMvc
class PaasAppsControllersTest {

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Every JSON write goes through here, so each one carries userId "tester"; later reads expect
     * that value in audit fields such as lastUpdateUser.
     */
    private ResultActions call(MockHttpServletRequestBuilder req, String json) throws Exception {
        return mvc.perform(req.header("userId", "tester").contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /** 新增两条、按主键查、分页列表(每页1条共2条)、修改、删除后查不到 */
    private void crud(String base, String list, String one, String two, String pkPath, String update, String field, String value) throws Exception {
        // Writes answer with an envelope whose $.rows is the affected-row count, so one insert
        // must report 1.
        call(post(base), one).andExpect(jsonPath("$.rows").value(1));
        call(post(base), two).andExpect(jsonPath("$.rows").value(1));
        // With page 1 and size 1, total must still count both inserted rows while the rows array
        // holds only one, proving paging limits the page but not the count; the list path's own
        // query string supplies the filter.
        mvc.perform(post(list).param("page", "1").param("size", "1"))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows.length()").value(1));
        // The update body reuses the first record's key, so pkPath finds the changed row.
        call(put(base), update).andExpect(jsonPath("$.rows").value(1));
        mvc.perform(get(pkPath)).andExpect(jsonPath("$.rows." + field).value(value));
        // Delete sends the update body only as a carrier for the key.
        call(delete(base), update).andExpect(jsonPath("$.rows").value(1));
        // A missing record comes back with no $.rows at all rather than an error.
        mvc.perform(get(pkPath)).andExpect(jsonPath("$.rows").doesNotExist());
    }

    @AfterEach
    void cleanUp() {
        // Each entry is "table:column"; paas_apps_info is cleared last.
        for (String t : new String[] {"paas_adapter_app:adapter_id", "paas_apps_action:app_id", "paas_apps_adjust:subs_id",
                "paas_apps_artifact:app_id", "paas_apps_layer:layer_code", "paas_apps_measure:app_id", "paas_apps_param:app_id",
                "paas_apps_properties:app_id", "paas_apps_relation:subs_id", "paas_apps_sql:app_id", "paas_apps_variables:subs_id",
                "paas_apptype_info:app_type_id", "paas_apptype_template:app_type_id", "paas_apps_info:subs_id"}) {
            String[] tc = t.split(":");
            // Only rows whose listed column starts with "T5-" are removed, so data outside the
            // tests stays.
            jdbc.update("delete from " + tc[0] + " where " + tc[1] + " like 'T5-%'");
        }
    }

    @Test
    void adapterApps() throws Exception {
        crud("/api/paas/adapter/app", "/api/paas/adapter/apps?appType=T5-TYPE", "{\"adapterId\":\"T5-AD1\",\"appType\":\"T5-TYPE\"}",
                "{\"adapterId\":\"T5-AD2\",\"appType\":\"T5-TYPE\"}", "/api/paas/adapter/app/T5-AD1",
                "{\"adapterId\":\"T5-AD1\",\"appType\":\"T5-TYPE\",\"codeStyle\":\"S2\"}", "codeStyle", "S2");
    }

    @Test
    void appActions() throws Exception {
        // The checked field is lastUpdateUser, which comes from the userId header, not from the
        // body; the key is appId plus actionId in the path.
        crud("/api/paas/apps/action", "/api/paas/apps/actions?appId=T5-A1", "{\"appId\":\"T5-A1\",\"actionId\":\"start\"}",
                "{\"appId\":\"T5-A1\",\"actionId\":\"stop\"}", "/api/paas/apps/action/T5-A1/stop",
                "{\"appId\":\"T5-A1\",\"actionId\":\"stop\",\"scriptName\":\"stop.sh\"}", "lastUpdateUser", "tester");
    }

    @Test
    void appAdjustsAndDeleteByCondition() throws Exception {
        crud("/api/paas/apps/adjust", "/api/paas/apps/adjusts?subsId=T5-S", "{\"recordKeyid\":\"T5-J1\",\"subsId\":\"T5-S\"}",
                "{\"recordKeyid\":\"T5-J2\",\"subsId\":\"T5-S\"}", "/api/paas/apps/adjust/T5-J1",
                "{\"recordKeyid\":\"T5-J1\",\"subsId\":\"T5-S\",\"adjustDesc\":\"d2\"}", "adjustDesc", "d2");
        // An empty condition deletes nothing (answer "0") instead of clearing the table.
        call(post("/client/PaasAppsAdjustService/deleteByCond"), "{}").andExpect(content().string("0"));
        // crud already removed T5-J1, so only T5-J2 matches subsId T5-S and the count is 1.
        call(post("/client/PaasAppsAdjustService/deleteByCond"), "{\"subsId\":\"T5-S\"}").andExpect(content().string("1"));
    }

    @Test
    void appArtifactsAndTheirApps() throws Exception {
        // The body's appId "x" is not relied on; the stored app_id is read back by subs_id on the
        // next line.
        call(post("/api/paas/apps/info"), "{\"appId\":\"x\",\"appCode\":\"t5a\",\"appName\":\"T5 app\",\"subsId\":\"T5-S\"}");
        String appId = jdbc.queryForObject("select app_id from paas_apps_info where subs_id = 'T5-S'", String.class);
        call(post("/api/paas/apps/artifact"), "{\"recordKeyid\":\"T5-R0\",\"appId\":\"" + appId + "\",\"artifactId\":\"T5-x\"}");
        // The app-name query reaches the app through the artifact's appId, so it returns the name
        // of the app registered above.
        call(post("/client/PaasAppsArtifactService/queryAppNameList"), "{\"artifactId\":\"T5-x\"}").andExpect(jsonPath("$[0].appName").value("T5 app"));
        // Removes the T5-R0 artifact so it does not sit under a different appId while crud runs.
        call(post("/client/PaasAppsArtifactService/deleteByCond"), "{\"appId\":\"" + appId + "\"}").andExpect(content().string("1"));
        crud("/api/paas/apps/artifact", "/api/paas/apps/artifacts?appId=T5-A1", "{\"recordKeyid\":\"T5-R1\",\"appId\":\"T5-A1\"}",
                "{\"recordKeyid\":\"T5-R2\",\"appId\":\"T5-A1\"}", "/api/paas/apps/artifact/T5-R1",
                "{\"recordKeyid\":\"T5-R1\",\"appId\":\"T5-A1\",\"versionId\":\"2.0\"}", "versionId", "2.0");
    }

    @Test
    void layersRefuseSameNameAndInitFromDefault() throws Exception {
        // The layers sit under DEFAULT-LAYER, which may already hold other rows; the all=T5-
        // filter keeps the list total at exactly the two test layers.
        crud("/api/paas/apps/layer", "/api/paas/apps/layers?subsId=DEFAULT-LAYER&all=T5-", "{\"subsId\":\"DEFAULT-LAYER\",\"layerCode\":\"T5-L1\",\"layerName\":\"T5 web\"}",
                "{\"subsId\":\"DEFAULT-LAYER\",\"layerCode\":\"T5-L2\",\"layerName\":\"T5 db\"}", "/api/paas/apps/layer/DEFAULT-LAYER/T5-L1",
                "{\"subsId\":\"DEFAULT-LAYER\",\"layerCode\":\"T5-L1\",\"layerName\":\"T5 ui\"}", "layerName", "T5 ui");
        // T5-L3 reuses the name "T5 db" already held by T5-L2 in the same subsId, so the insert is
        // refused with rows -1.
        call(post("/api/paas/apps/layer"), "{\"subsId\":\"DEFAULT-LAYER\",\"layerCode\":\"T5-L3\",\"layerName\":\"T5 db\"}").andExpect(jsonPath("$.rows").value(-1));
        // Counted after crud deleted T5-L1, so this includes T5-L2 plus any other default layers.
        int defaults = jdbc.queryForObject("select count(1) from paas_apps_layer where subs_id = 'DEFAULT-LAYER'", Integer.class);
        // Init copies every DEFAULT-LAYER row to subsId T5-S and answers with how many it copied,
        // which must equal that count.
        call(post("/client/PaasAppsLayerService/appLayerInit"), "{\"subsId\":\"T5-S\"}").andExpect(content().string(String.valueOf(defaults)));
        mvc.perform(get("/api/paas/apps/layer/T5-S/T5-L2")).andExpect(jsonPath("$.rows.layerName").value("T5 db"));
        // Copied default layers may have codes without the "T5-" prefix, which cleanUp would miss,
        // so they are removed here by subs_id.
        jdbc.update("delete from paas_apps_layer where subs_id = 'T5-S'");
    }

    @Test
    void measuresKeepOtherMetricsOnUpdate() throws Exception {
        call(post("/api/paas/apps/measure"), "{\"appId\":\"T5-M1\",\"vulCount\":3}").andExpect(jsonPath("$.rows").value(1));
        // The update carries only sqlCount; the read on the later line still finds vulCount 3, so
        // updates keep fields left out of the body.
        call(put("/api/paas/apps/measure"), "{\"appId\":\"T5-M1\",\"sqlCount\":7}");
        // T5-M2 was never inserted, yet the later list finds it, so this update also creates a
        // missing measure row.
        call(put("/api/paas/apps/measure"), "{\"appId\":\"T5-M2\",\"testPassRate\":90}");
        mvc.perform(get("/api/paas/apps/measure/T5-M1")).andExpect(jsonPath("$.rows.vulCount").value(3)).andExpect(jsonPath("$.rows.sqlCount").value(7));
        mvc.perform(post("/api/paas/apps/measures").param("appId", "T5-M2")).andExpect(jsonPath("$.rows[0].testPassRate").value(90));
        call(delete("/api/paas/apps/measure"), "{\"appId\":\"T5-M1\"}").andExpect(jsonPath("$.rows").value(1));
        // After delete the metric field is absent because the whole record is gone.
        mvc.perform(get("/api/paas/apps/measure/T5-M1")).andExpect(jsonPath("$.rows.vulCount").doesNotExist());
    }

    @Test
    void appParamsAndTheirMap() throws Exception {
        crud("/api/paas/apps/param", "/api/paas/apps/params?appId=T5-A1", "{\"appId\":\"T5-A1\",\"paramCode\":\"jvm\",\"paramValue\":\"-Xmx1g\"}",
                "{\"appId\":\"T5-A1\",\"paramCode\":\"module\",\"paramValue\":\"web\"}", "/api/paas/apps/param/T5-A1/jvm",
                "{\"appId\":\"T5-A1\",\"paramCode\":\"jvm\",\"paramValue\":\"-Xmx2g\"}", "paramValue", "-Xmx2g");
        // The init call's answer is not checked; the map query below asserts the parameters it
        // leaves for T5-A2.
        mvc.perform(get("/api/paas/apps/param/paas/cba/init").param("appId", "T5-A2").param("subsId", "T5-S").param("cbaCode", "paas-deploy-flow"));
        // The map is keyed by paramCode, and the expected values are the ones the init for flow
        // code paas-deploy-flow wrote.
        mvc.perform(post("/client/PaasAppsParamService/queryAppParamMap").param("appId", "T5-A2").param("envId", "E"))
                .andExpect(jsonPath("$.module").value("bfp-console-start")).andExpect(jsonPath("$.jvm").value("-Xms128M -Xmx1024M"));
    }

    @Test
    void appProperties() throws Exception {
        // Save takes a JSON array; one element gives rows 1. It is filed under T5-A2 so the T5-A1
        // list in crud still totals 2.
        call(post("/api/paas/apps/propertie/save"), "[{\"recordKeyid\":\"T5-P3\",\"appId\":\"T5-A2\",\"propName\":\"a\"}]").andExpect(jsonPath("$.rows").value(1));
        crud("/api/paas/apps/properties", "/api/paas/apps/propertiess?appId=T5-A1", "{\"recordKeyid\":\"T5-P1\",\"appId\":\"T5-A1\",\"propName\":\"a\"}",
                "{\"recordKeyid\":\"T5-P2\",\"appId\":\"T5-A1\",\"propName\":\"b\"}", "/api/paas/apps/properties/T5-P1",
                "{\"recordKeyid\":\"T5-P1\",\"appId\":\"T5-A1\",\"propName\":\"a\",\"propValue\":\"9\"}", "propValue", "9");
    }

    @Test
    void subsystemRelations() throws Exception {
        crud("/api/paas/apps/relation", "/api/paas/apps/relations?subsId=T5-S", "{\"subsId\":\"T5-S\",\"relSubsId\":\"T5-S2\"}",
                "{\"subsId\":\"T5-S\",\"relSubsId\":\"T5-S3\"}", "/api/paas/apps/relation/T5-S/T5-S2",
                "{\"subsId\":\"T5-S\",\"relSubsId\":\"T5-S2\",\"invokeType\":\"W\"}", "invokeType", "W");
        // Besides the row count, the envelope carries a code and a message for a successful link.
        call(post("/api/paas/apps/relation"), "{\"subsId\":\"T5-S\",\"relSubsId\":\"T5-S4\"}")
                .andExpect(jsonPath("$.code").value("000000")).andExpect(jsonPath("$.message").value("关联成功"));
    }

    @Test
    void appSqls() throws Exception {
        // SQL records get their key from the server, so crud cannot be used; the key is read back
        // by appId and jobName.
        call(post("/api/paas/apps/sql"), "{\"appId\":\"T5-A1\",\"jobName\":\"one\"}").andExpect(jsonPath("$.rows").value(1));
        call(post("/api/paas/apps/sql"), "{\"appId\":\"T5-A1\",\"jobName\":\"two\"}").andExpect(jsonPath("$.rows").value(1));
        // Two inserts, size 1: total is 2 regardless of page size.
        mvc.perform(post("/api/paas/apps/sqls").param("appId", "T5-A1").param("page", "1").param("size", "1")).andExpect(jsonPath("$.total").value(2));
        String key = jdbc.queryForObject("select record_keyid from paas_apps_sql where app_id = 'T5-A1' and job_name = 'one'", String.class);
        call(put("/api/paas/apps/sql"), "{\"recordKeyid\":\"" + key + "\",\"appId\":\"T5-A1\",\"jobName\":\"uno\"}").andExpect(jsonPath("$.rows").value(1));
        mvc.perform(get("/api/paas/apps/sql/" + key)).andExpect(jsonPath("$.rows.jobName").value("uno"));
        call(delete("/api/paas/apps/sql"), "{\"recordKeyid\":\"" + key + "\"}").andExpect(jsonPath("$.rows").value(1));
    }

    @Test
    void appVariablesAndDeleteByCondition() throws Exception {
        // Variables have a composite key, so the key path passes subsId, envId and varCode as
        // query parameters.
        crud("/api/paas/apps/variables", "/api/paas/apps/variabless?subsId=T5-S", "{\"subsId\":\"T5-S\",\"envId\":\"E\",\"varCode\":\"a\",\"ecsId\":\"T5-E\"}",
                "{\"subsId\":\"T5-S\",\"envId\":\"E\",\"varCode\":\"b\",\"ecsId\":\"T5-E\"}", "/api/paas/apps/variables?subsId=T5-S&envId=E&varCode=a",
                "{\"subsId\":\"T5-S\",\"envId\":\"E\",\"varCode\":\"a\",\"varVal\":\"v\"}", "varVal", "v");
        // As with adjusts, an empty condition deletes nothing.
        call(post("/client/PaasAppsVariablesService/deleteByCond"), "{}").andExpect(content().string("0"));
        // Only variable "b" is left after crud, and it matches envId E and ecsId T5-E, so one row
        // goes.
        call(post("/client/PaasAppsVariablesService/deleteByCond"), "{\"envId\":\"E\",\"ecsId\":\"T5-E\"}").andExpect(content().string("1"));
    }

    @Test
    void appTypesCountTheirAppsAndRefuseDeleteWhenUsed() throws Exception {
        // The category filter is comma-separated and matches both T5-C and T5-D, giving total 2.
        crud("/api/paas/apptype/info", "/api/paas/apptype/infos?appTypeCategory=T5-C,T5-D", "{\"appTypeId\":\"T5-T1\",\"appTypeCategory\":\"T5-C\"}",
                "{\"appTypeId\":\"T5-T2\",\"appTypeCategory\":\"T5-D\"}", "/api/paas/apptype/info/T5-T1",
                "{\"appTypeId\":\"T5-T1\",\"appTypeName\":\"one\"}", "appTypeName", "one");
        // This app references type T5-T2, which makes that type in use.
        call(post("/api/paas/apps/info"), "{\"appCode\":\"t5a\",\"subsId\":\"T5-S\",\"appType\":\"T5-T2\"}");
        // refNum counts the apps of the type: one app was just added.
        mvc.perform(post("/api/paas/apptype/infos/counts").param("appTypeId", "T5-T2")).andExpect(jsonPath("$.rows[0].refNum").value(1));
        // Deleting a type that still has apps is refused with rows -1, success false and a
        // message.
        call(delete("/api/paas/apptype/info"), "{\"appTypeId\":\"T5-T2\"}").andExpect(jsonPath("$.rows").value(-1))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.message").value("有关联的应用不允许删除！"));
    }

    @Test
    void appTypeTemplates() throws Exception {
        // The update body changes no field, so the read back only confirms record B still exists
        // with its key.
        crud("/api/paas/apptype/template", "/api/paas/apptype/templates?appTypeId=T5-T1", "{\"appTypeId\":\"T5-T1\",\"appTemplateId\":\"A\"}",
                "{\"appTypeId\":\"T5-T1\",\"appTemplateId\":\"B\"}", "/api/paas/apptype/template/T5-T1/B",
                "{\"appTypeId\":\"T5-T1\",\"appTemplateId\":\"B\"}", "appTemplateId", "B");
    }

    @Test
    void appInfosWithTheirQueries() throws Exception {
        // T5-S001 is a category D app created with way Z; T5-S002 references it as its database
        // app.
        call(post("/api/paas/apps/info/project"), "{\"appId\":\"T5-S001\",\"appCode\":\"db\",\"subsId\":\"T5-S\",\"appCategory\":\"D\",\"appCreateWay\":\"Z\"}");
        call(post("/api/paas/apps/info/project"), "{\"appId\":\"T5-S002\",\"appCode\":\"web\",\"subsId\":\"T5-S\",\"appCategory\":\"B\",\"refDbAppid\":\"T5-S001\"}");
        mvc.perform(post("/api/paas/apps/infos").param("subsId", "T5-S").param("page", "1").param("size", "1")).andExpect(jsonPath("$.total").value(2));
        // The filter "we" matches appCode "web", so the first hit is T5-S002.
        mvc.perform(post("/api/paas/apps/info/filtrate").param("subsId", "T5-S").param("all", "we")).andExpect(jsonPath("$.rows[0].appId").value("T5-S002"));
        // Listing database apps for the subsystem returns T5-S001 with the app that references it
        // as relAppId.
        mvc.perform(post("/api/paas/apps/infos/dbs").param("subsId", "T5-S")).andExpect(jsonPath("$.rows[0].relAppId").value("T5-S002"));
        // Only one of the two apps is counted; T5-S001, created with way Z, is left out.
        mvc.perform(post("/api/paas/apps/infos/notz").param("subsId", "T5-S")).andExpect(jsonPath("$.total").value(1));
        mvc.perform(post("/api/paas/apps/infos/page/index/summary").param("subsId", "T5-S")).andExpect(jsonPath("$.rows.length()").value(2));
        // The next id is the subsystem id plus the number after the highest suffix: T5-S002 gives
        // T5-S003.
        mvc.perform(get("/api/paas/apps/info/seq").param("subsId", "T5-S")).andExpect(jsonPath("$.rows").value("T5-S003"));
        // No app carries prefix T5-X, so numbering starts at T5-X001.
        mvc.perform(get("/client/PaasAppsInfoService/queryAppIdSeqWithPrefix").param("subsId", "T5-S").param("prefix", "T5-X"))
                .andExpect(content().string("T5-X001"));
        // Renaming the subsystem updates every app in it, so both rows count.
        call(put("/api/paas/apps/info/subsId"), "{\"subsId\":\"T5-S\",\"subsName\":\"five\"}").andExpect(jsonPath("$.rows").value(2));
        call(put("/api/paas/apps/info/replace/template"), "{\"appId\":\"T5-S002\",\"appTemplateId\":\"TPL\"}").andExpect(jsonPath("$.rows").value(1));
        call(put("/api/paas/apps/info"), "{\"appId\":\"T5-S002\",\"appCode\":\"web\",\"appName\":\"Web\",\"subsId\":\"T5-S\"}").andExpect(jsonPath("$.rows").value(1));
        mvc.perform(get("/api/paas/apps/info/T5-S002")).andExpect(jsonPath("$.rows.appName").value("Web"));
        call(delete("/api/paas/apps/info"), "{\"appId\":\"T5-S002\"}").andExpect(jsonPath("$.rows").value(1));
        // Deleting the app removes it, so a read by its id finds nothing.
        mvc.perform(get("/api/paas/apps/info/T5-S002")).andExpect(jsonPath("$.rows").doesNotExist());
    }
}
