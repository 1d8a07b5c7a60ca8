/*
 * Checks rules beyond plain storage for servers, environments, delivery units, environment
 * parameters, id sequences, environment configuration and app deployments, all through MockMvc.
 * JSON requests carry userId T-USER. Each test seeds its own rows, mostly through the API and
 * sometimes with JdbcTemplate, asserts summaries or derived values, then removes them. The /client
 * endpoints answer without the rows wrapper, while the /api endpoints put results under rows and
 * total.
 */
package com.lorrevo.allinflow.deliver.paas;

import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** 服务器、环境、交付单元的汇总与规则 */
@SpringBootTest
@AutoConfigureMockMvc
class DeliverPaasRulesTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    private ResultActions json(MockHttpServletRequestBuilder req, String body) throws Exception {
        return mvc.perform(req.header("userId", "T-USER").contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /** 服务器按环境/交付单元汇总; 系统未关联交付单元时按 apopaas 模块汇总 */
    @Test
    void ecsInfosAreSummarizedByEnvAndDu() throws Exception {
        // The server posts carry no server id, so leftovers are cleared by env_id with SQL before
        // inserting.
        jdbc.update("delete from paas_ecs_info where env_id = 'T-V'");
        json(post("/api/paas/env/info"), "{\"envId\":\"T-V\",\"envName\":\"T-ENV\"}");
        // Two servers, of types A and D, share environment, unit, subsystem, app T-A and app code
        // als.
        for (String type : new String[] {"A", "D"}) {
            json(post("/api/paas/ecs/info"), "{\"ecsType\":\"" + type + "\",\"envId\":\"T-V\",\"paasDuId\":\"T-D\",\"subsCode\":\"T-S\",\"appId\":\"T-A\",\"appCode\":\"als\"}")
                    .andExpect(jsonPath("$.rows").value(1));
        }
        // The environment server list pages one row of two and fills envName from the environment
        // posted above.
        mvc.perform(post("/api/paas/env/ecs/infos").param("envId", "T-V").param("page", "1").param("size", "1"))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows[0].envName").value("T-ENV"));
        json(post("/api/paas/ecs/info/b/summarys"), "{\"envId\":\"T-V\"}").andExpect(jsonPath("$.rows[0].ecsNum").value("2"));
        // The subsystem summary stays empty until the unit-subsystem link below exists; after that
        // it counts both servers.
        json(post("/api/paas/ecs/info/summarys"), "{\"envId\":\"T-V\",\"subsCode\":\"T-S\"}").andExpect(jsonPath("$.rows.length()").value(0));
        json(post("/api/paas/du/sysinfo"), "{\"paasDuId\":\"T-D\",\"subsId\":\"T-S\"}");
        json(post("/api/paas/ecs/info/summarys"), "{\"envId\":\"T-V\",\"subsCode\":\"T-S\"}").andExpect(jsonPath("$.rows[0].ecsNum").value("2"));
        // ecsNum counts both servers while dbNum is 1, so the two types are counted apart.
        mvc.perform(post("/client/PaasEcsInfoService/queryEcsSummaryByEnvId").param("envId", "T-V"))
                .andExpect(jsonPath("$.ecsNum").value(2)).andExpect(jsonPath("$.dbNum").value(1));
        // Both servers carry app code als, giving alsNum 2. They share app T-A, giving appNum 1 on
        // the next line.
        mvc.perform(post("/api/paas/ecs/info/worker/summarys").param("envId", "T-V")).andExpect(jsonPath("$.rows[0].alsNum").value(2));
        mvc.perform(post("/api/paas/env/infos/summarys").param("envId", "T-V")).andExpect(jsonPath("$.rows[0].appNum").value(1));
        // These endpoints answer with a bare count: two servers for app T-A, then two deleted for
        // environment T-V.
        json(post("/client/PaasEcsInfoService/countAppEcsNum"), "{\"appId\":\"T-A\"}").andExpect(content().string("2"));
        json(post("/client/PaasEcsInfoService/deleteByCond"), "{\"envId\":\"T-V\"}").andExpect(content().string("2"));
        json(post("/client/PaasDuSysinfoService/deleteByCond"), "{\"paasDuId\":\"T-D\"}");
        json(delete("/api/paas/env/info"), "{\"envId\":\"T-V\"}");
    }

    /** 交付单元改名同步到其模块; 关系列表分页带总数; 系统批量保存: 有则改, 无则增 */
    @Test
    void duRenameReachesModulesAndSysinfosAreUpserted() throws Exception {
        json(post("/api/paas/du/info"), "{\"paasDuId\":\"T-D9\",\"paasDuName\":\"old\"}");
        json(post("/api/paas/du/module"), "{\"paasDuId\":\"T-D9\",\"moduleCode\":\"m1\"}");
        json(post("/api/paas/du/module"), "{\"paasDuId\":\"T-D9\",\"moduleCode\":\"m2\"}");
        // Renaming the unit must reach its module rows, as checked on m1.
        json(put("/api/paas/du/info"), "{\"paasDuId\":\"T-D9\",\"paasDuName\":\"new\"}");
        mvc.perform(get("/api/paas/du/module/T-D9/m1")).andExpect(jsonPath("$.rows.paasDuName").value("new"));
        mvc.perform(post("/api/paas/du/info/rl/modules").param("paasDuId", "T-D9").param("page", "1").param("size", "1"))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows.length()").value(1));
        json(post("/api/paas/du/sysinfo"), "{\"paasDuId\":\"T-D9\",\"subsId\":\"T-S1\",\"needFlag\":\"Y\"}");
        // The batch PUT takes a JSON array. T-S1 exists and is updated to N; T-S2 is new and
        // inserted; together they give rows 2.
        json(put("/api/paas/du/sysinfos"), "[{\"paasDuId\":\"T-D9\",\"subsId\":\"T-S1\",\"needFlag\":\"N\"},{\"paasDuId\":\"T-D9\",\"subsId\":\"T-S2\"}]")
                .andExpect(jsonPath("$.rows").value(2));
        mvc.perform(get("/api/paas/du/sysinfo/T-D9/T-S1")).andExpect(jsonPath("$.rows.needFlag").value("N"));
        // The summary now counts two subsystems and two modules for T-D9.
        mvc.perform(post("/api/paas/du/info/summary").param("paasDuId", "T-D9"))
                .andExpect(jsonPath("$.rows[0].sysNum").value(2)).andExpect(jsonPath("$.rows[0].moduleNum").value(2));
        // The cleanup reports 2 linked subsystems removed.
        json(post("/client/PaasDuSysinfoService/deleteByCond"), "{\"paasDuId\":\"T-D9\"}").andExpect(content().string("2"));
        json(delete("/api/paas/du/module"), "{\"paasDuId\":\"T-D9\",\"moduleCode\":\"m1\"}");
        json(delete("/api/paas/du/module"), "{\"paasDuId\":\"T-D9\",\"moduleCode\":\"m2\"}");
        json(delete("/api/paas/du/info"), "{\"paasDuId\":\"T-D9\"}");
    }

    /** 环境参数按编码取值(空编码无结果), 参数分组; 运维模板与安装件编号顺延 */
    @Test
    void envParamsAreLookedUpByCodeAndIdsAreSequenced() throws Exception {
        json(post("/api/paas/env/param"), "{\"paramCode\":\"T.CODE\",\"envId\":\"T-V8\",\"paramValue\":\"v8\",\"paramGroup\":\"T-GRP\"}");
        // The string lookup needs only the code. The value lookup with an empty code returns an
        // empty body, even with a valid environment.
        mvc.perform(get("/client/PaasEnvParamService/queryEnvParamByCodeReturnString").param("paramCode", "T.CODE")).andExpect(content().string("v8"));
        mvc.perform(get("/client/PaasEnvParamService/queryEnvParamByCodeReturnValue").param("paramCode", "").param("envId", "T-V8"))
                .andExpect(content().string(""));
        // The group list must include T-GRP among the environment's parameter groups.
        json(post("/api/paas/env/params/group"), "{\"envId\":\"T-V8\"}").andExpect(jsonPath("$.rows[*].paramGroup", hasItem("T-GRP")));
        json(post("/client/PaasEnvParamService/deleteByEnvId"), "{\"envId\":\"T-V8\"}").andExpect(content().string("1"));
        json(post("/api/paas/ops/template"), "{\"opsTemplateId\":\"OPS998\"}");
        // With OPS998 stored, the id endpoint proposes OPS999. Soft ids below follow the same
        // pattern: 999998 stored gives 999999.
        mvc.perform(get("/api/paas/ops/template/id")).andExpect(jsonPath("$.rows").value("OPS999"));
        json(delete("/api/paas/ops/template"), "{\"opsTemplateId\":\"OPS998\"}");
        json(post("/api/paas/soft/info"), "{\"softId\":\"999998\"}");
        mvc.perform(get("/api/paas/soft/info/id")).andExpect(jsonPath("$.rows").value("999999"));
        json(delete("/api/paas/soft/info"), "{\"softId\":\"999998\"}");
    }

    /** 环境配置只有一条: 再次保存替换前一条; 应用部署按系统查询并可停止 */
    @Test
    void envConfIsReplacedAndDeployedAppsAreListedBySubs() throws Exception {
        // The second save goes through the portal path with a new mode. Reads then show a single
        // row with mode N, so a save replaces the one configuration.
        json(post("/api/paas/env/conf"), "{\"envId\":\"T-V7\",\"envMode\":\"M\"}").andExpect(jsonPath("$.rows").value(1));
        json(post("/api/portal/paas/env/conf"), "{\"envId\":\"T-V7\",\"envMode\":\"N\"}").andExpect(jsonPath("$.rows").value(1));
        mvc.perform(get("/api/paas/env/conf")).andExpect(jsonPath("$.rows.envMode").value("N"));
        mvc.perform(post("/api/paas/env/confs")).andExpect(jsonPath("$.rows.length()").value(1));
        // Delete takes an empty body, as there is only one configuration.
        json(delete("/api/paas/env/conf"), "{}").andExpect(jsonPath("$.rows").value(1));
        json(post("/api/paas/deploy/info"), "{\"appDeployId\":\"T-DP9\",\"appId\":\"T-A9\",\"subsId\":\"T-S9\",\"appName\":\"a9\",\"ecsIp\":\"127.0.0.1\"}");
        // Lists the deployments of subsystem T-S9, grouped by app.
        mvc.perform(post("/api/paas/deploy/infos/subs").param("subsId", "T-S9").param("groupBy", "app"))
                .andExpect(jsonPath("$.rows[0].appDeployId").value("T-DP9"));
        // Stopping returns true and leaves the deployment in state S.
        mvc.perform(post("/app/stop/T-DP9")).andExpect(jsonPath("$.rows").value(true));
        mvc.perform(get("/api/paas/deploy/info/T-DP9")).andExpect(jsonPath("$.rows.appState").value("S"));
        json(post("/client/PaasDeployInfoService/deleteByCond"), "{\"appId\":\"T-A9\"}").andExpect(content().string("1"));
    }
}
