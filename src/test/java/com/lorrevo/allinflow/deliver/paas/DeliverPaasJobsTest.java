/*
 * Runs one maintenance round per deliverable-resource endpoint through MockMvc. The private crud
 * inserts two records and pages a list filtered on a value both share. It then updates the second
 * record, reads it back and checks one field. Finally it deletes both records and confirms the
 * read finds nothing. Every request sent through json carries userId T-USER, and some tests check
 * that an update stamps that user instead of checking the changed field. Each test only supplies
 * paths, JSON bodies and the expected value.
 */
package com.lorrevo.allinflow.deliver.paas;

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
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** 交付资源的各个维护作业: 两条新增、分页列表、修改、查询、删除, 删除后查不到 */
@SpringBootTest
@AutoConfigureMockMvc
class DeliverPaasJobsTest {

    @Autowired
    private MockMvc mvc;

    /**
     * Only JSON-bodied requests get the userId header; the list and read calls go out without it.
     */
    private ResultActions json(MockHttpServletRequestBuilder req, String body) throws Exception {
        return mvc.perform(req.header("userId", "T-USER").contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /** one: 单条路径, many: 列表路径, filter: 两条记录共有的 "参数=值", get: 查第二条的路径 */
    private void crud(String one, String many, String filter, String b1, String b2, String get, String update,
            String field, String value) throws Exception {
        // Each record is deleted before its insert, so leftovers from an earlier run cannot fail
        // the rows 1 check.
        for (String b : new String[] {b1, b2}) {
            json(delete(one), b);
            json(post(one), b).andExpect(jsonPath("$.rows").value(1));
        }
        // The filter is split on = and only the first two parts are used, so a value with commas
        // passes through whole. For example, scriptGroup=T-G1,T-G2 gives parameter scriptGroup
        // with value T-G1,T-G2. A value containing = would be cut.
        String[] kv = filter.split("=");
        // Paging goes as request parameters, not a body. Size 1 with total 2 shows that the total
        // counts every match.
        mvc.perform(post(many).param(kv[0], kv[1]).param("page", "1").param("size", "1"))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows.length()").value(1));
        json(put(one), update).andExpect(jsonPath("$.rows").value(1));
        // The field name is appended to $.rows., so a nested field could be given as a dotted
        // path.
        mvc.perform(get(get)).andExpect(jsonPath("$.rows." + field).value(value));
        for (String b : new String[] {b1, b2}) {
            json(delete(one), b).andExpect(jsonPath("$.rows").value(1));
        }
        // After both deletes the read still answers, but without rows.
        mvc.perform(get(get)).andExpect(jsonPath("$.rows").doesNotExist());
    }

    @Test
    void cloudBaseInfo() throws Exception {
        // The list runs before the update renames T-C2, so both records still carry T-CLOUD at
        // that point.
        crud("/api/cloud/base/info", "/api/cloud/base/infos", "cloudName=T-CLOUD", "{\"cloudId\":\"T-C1\",\"cloudName\":\"T-CLOUD\"}",
                "{\"cloudId\":\"T-C2\",\"cloudName\":\"T-CLOUD\"}", "/api/cloud/base/info/T-C2", "{\"cloudId\":\"T-C2\",\"cloudName\":\"T-X\"}", "cloudName", "T-X");
    }

    @Test
    void cloudRegionInfo() throws Exception {
        // Region read and update use the region id alone; cloudId serves only as the shared
        // filter.
        crud("/api/cloud/region/info", "/api/cloud/region/infos", "cloudId=T-C", "{\"cloudRegionId\":\"T-R1\",\"cloudId\":\"T-C\"}",
                "{\"cloudRegionId\":\"T-R2\",\"cloudId\":\"T-C\"}", "/api/cloud/region/info/T-R2", "{\"cloudRegionId\":\"T-R2\",\"cloudRegionName\":\"hz\"}", "cloudRegionName", "hz");
    }

    @Test
    void adapterPipeline() throws Exception {
        crud("/api/paas/adapter/pipeline", "/api/paas/adapter/pipelines", "adapterCbaCode=T-CBA", "{\"pipelineTemplateId\":\"T-P1\",\"adapterCbaCode\":\"T-CBA\"}",
                "{\"pipelineTemplateId\":\"T-P2\",\"adapterCbaCode\":\"T-CBA\"}", "/api/paas/adapter/pipeline/T-P2", "{\"pipelineTemplateId\":\"T-P2\",\"adapterAppType1\":\"J\"}", "adapterAppType1", "J");
    }

    @Test
    void appsDu() throws Exception {
        // Records are keyed by app, unit and environment, and all three appear in the read path.
        // The update changes the name, but the check is on lastUpdateUser, taken from the header.
        crud("/api/paas/apps/du", "/api/paas/apps/dus", "subsId=T-S", "{\"appId\":\"T-A1\",\"paasDuId\":\"T-D\",\"envId\":\"T-V\",\"subsId\":\"T-S\"}",
                "{\"appId\":\"T-A2\",\"paasDuId\":\"T-D\",\"envId\":\"T-V\",\"subsId\":\"T-S\"}", "/api/paas/apps/du/T-A2/T-D/T-V",
                "{\"appId\":\"T-A2\",\"paasDuId\":\"T-D\",\"envId\":\"T-V\",\"paasDuName\":\"du\"}", "lastUpdateUser", "T-USER");
    }

    @Test
    void deployInfo() throws Exception {
        crud("/api/paas/deploy/info", "/api/paas/deploy/infos", "subsId=T-S", "{\"appDeployId\":\"T-DP1\",\"appId\":\"T-A1\",\"subsId\":\"T-S\"}",
                "{\"appDeployId\":\"T-DP2\",\"appId\":\"T-A2\",\"subsId\":\"T-S\"}", "/api/paas/deploy/info/T-DP2", "{\"appDeployId\":\"T-DP2\",\"appState\":\"R\"}", "appState", "R");
    }

    @Test
    void duInfo() throws Exception {
        // The update repeats paasDuType alongside the new name.
        crud("/api/paas/du/info", "/api/paas/du/infos", "paasDuType=T-TYPE", "{\"paasDuId\":\"T-D1\",\"paasDuType\":\"T-TYPE\"}",
                "{\"paasDuId\":\"T-D2\",\"paasDuType\":\"T-TYPE\"}", "/api/paas/du/info/T-D2", "{\"paasDuId\":\"T-D2\",\"paasDuName\":\"du2\",\"paasDuType\":\"T-TYPE\"}", "paasDuName", "du2");
    }

    @Test
    void duModule() throws Exception {
        // Module rows are keyed by unit and module code. Both records share unit T-D, which is
        // also the list filter.
        crud("/api/paas/du/module", "/api/paas/du/modules", "paasDuId=T-D", "{\"paasDuId\":\"T-D\",\"moduleCode\":\"m1\"}",
                "{\"paasDuId\":\"T-D\",\"moduleCode\":\"m2\"}", "/api/paas/du/module/T-D/m2", "{\"paasDuId\":\"T-D\",\"moduleCode\":\"m2\",\"moduleName\":\"M2\"}", "moduleName", "M2");
    }

    @Test
    void duSysinfo() throws Exception {
        crud("/api/paas/du/sysinfo", "/api/paas/du/sysinfos", "paasDuId=T-D", "{\"paasDuId\":\"T-D\",\"subsId\":\"T-S1\"}",
                "{\"paasDuId\":\"T-D\",\"subsId\":\"T-S2\"}", "/api/paas/du/sysinfo/T-D/T-S2", "{\"paasDuId\":\"T-D\",\"subsId\":\"T-S2\",\"needFlag\":\"Y\"}", "needFlag", "Y");
    }

    @Test
    void envInfo() throws Exception {
        crud("/api/paas/env/info", "/api/paas/env/infos", "envCustom=T-CUSTOM", "{\"envId\":\"T-V1\",\"envCustom\":\"T-CUSTOM\"}",
                "{\"envId\":\"T-V2\",\"envCustom\":\"T-CUSTOM\"}", "/api/paas/env/info/T-V2", "{\"envId\":\"T-V2\",\"envName\":\"test\"}", "envName", "test");
    }

    @Test
    void envParam() throws Exception {
        // Parameter codes contain a dot, and the read path gives the code before the environment
        // id.
        crud("/api/paas/env/param", "/api/paas/env/params", "envId=T-V", "{\"paramCode\":\"T.P1\",\"envId\":\"T-V\"}",
                "{\"paramCode\":\"T.P2\",\"envId\":\"T-V\"}", "/api/paas/env/param/T.P2/T-V", "{\"paramCode\":\"T.P2\",\"envId\":\"T-V\",\"paramValue\":\"v\"}", "paramValue", "v");
    }

    @Test
    void opsTemplate() throws Exception {
        crud("/api/paas/ops/template", "/api/paas/ops/templates", "opsTemplateCode=T-OPS", "{\"opsTemplateId\":\"T-O1\",\"opsTemplateCode\":\"T-OPS\"}",
                "{\"opsTemplateId\":\"T-O2\",\"opsTemplateCode\":\"T-OPS\"}", "/api/paas/ops/template/T-O2", "{\"opsTemplateId\":\"T-O2\",\"opsGitUrl\":\"g\"}", "opsGitUrl", "g");
    }

    @Test
    void scriptGroup() throws Exception {
        // The update body has only the key, so the check is that the update itself records user
        // T-USER.
        crud("/api/paas/script/group", "/api/paas/script/groups", "scriptGroupName=T-NAME", "{\"scriptGroupCode\":\"T-G1\",\"scriptGroupName\":\"T-NAME\"}",
                "{\"scriptGroupCode\":\"T-G2\",\"scriptGroupName\":\"T-NAME\"}", "/api/paas/script/group/T-G2", "{\"scriptGroupCode\":\"T-G2\"}", "updateUser", "T-USER");
    }

    @Test
    void scriptInfo() throws Exception {
        // The two scripts sit in different groups, and the comma-separated filter value lets one
        // list call match both.
        crud("/api/paas/script/info", "/api/paas/script/infos", "scriptGroup=T-G1,T-G2", "{\"scriptId\":\"T-X1\",\"scriptGroup\":\"T-G1\"}",
                "{\"scriptId\":\"T-X2\",\"scriptGroup\":\"T-G2\"}", "/api/paas/script/info/T-X2", "{\"scriptId\":\"T-X2\",\"scriptContent\":\"echo\"}", "scriptContent", "echo");
    }

    @Test
    void softGroup() throws Exception {
        crud("/api/paas/soft/group", "/api/paas/soft/groups", "softGroupName=T-NAME", "{\"softGroupCode\":\"T-SG1\",\"softGroupName\":\"T-NAME\"}",
                "{\"softGroupCode\":\"T-SG2\",\"softGroupName\":\"T-NAME\"}", "/api/paas/soft/group/T-SG2", "{\"softGroupCode\":\"T-SG2\"}", "lastUpdateUser", "T-USER");
    }

    @Test
    void softInfo() throws Exception {
        crud("/api/paas/soft/info", "/api/paas/soft/infos", "softGroupCode=T-SG", "{\"softId\":\"T-SOFT1\",\"softGroupCode\":\"T-SG\"}",
                "{\"softId\":\"T-SOFT2\",\"softGroupCode\":\"T-SG\"}", "/api/paas/soft/info/T-SOFT2", "{\"softId\":\"T-SOFT2\",\"softName\":\"jdk\"}", "softName", "jdk");
    }

    @Test
    void softInstalled() throws Exception {
        crud("/api/paas/soft/installed", "/api/paas/soft/installeds", "ecsId=T-E", "{\"softInstalledId\":\"T-I1\",\"ecsId\":\"T-E\"}",
                "{\"softInstalledId\":\"T-I2\",\"ecsId\":\"T-E\"}", "/api/paas/soft/installed/T-I2", "{\"softInstalledId\":\"T-I2\",\"softId\":\"s\"}", "softId", "s");
    }

    @Test
    void templateDu() throws Exception {
        // The order is sent as JSON number 3 but passed to crud as the string 3, since crud takes
        // strings.
        crud("/api/paas/template/du", "/api/paas/template/dus", "paasDuId=T-D", "{\"appTemplateId\":\"T-T1\",\"paasDuId\":\"T-D\"}",
                "{\"appTemplateId\":\"T-T2\",\"paasDuId\":\"T-D\"}", "/api/paas/template/du/T-T2/T-D", "{\"appTemplateId\":\"T-T2\",\"paasDuId\":\"T-D\",\"paasDuOrder\":3}", "paasDuOrder", 3 + "");
    }

    @Test
    void agentInfo() throws Exception {
        crud("/api/s/agent/info", "/api/s/agent/infos", "agentUrl=T-URL", "{\"agentId\":\"T-AG1\",\"agentUrl\":\"T-URL\"}",
                "{\"agentId\":\"T-AG2\",\"agentUrl\":\"T-URL\"}", "/api/s/agent/info/T-AG2", "{\"agentId\":\"T-AG2\",\"agentUrl\":\"u\"}", "agentUrl", "u");
    }

    @Test
    void paramInfo() throws Exception {
        // Parameters are keyed by task and code. The value 3 is sent and compared as a string.
        crud("/api/s/param/info", "/api/s/param/infos", "taskId=T-TASK", "{\"taskId\":\"T-TASK\",\"paramCode\":\"a\"}",
                "{\"taskId\":\"T-TASK\",\"paramCode\":\"b\"}", "/api/s/param/info/T-TASK/b", "{\"taskId\":\"T-TASK\",\"paramCode\":\"b\",\"paramValue\":\"3\"}", "paramValue", "3");
    }
}
