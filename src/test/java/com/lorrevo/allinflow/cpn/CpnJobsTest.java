/*
 * Exercises the component-configuration REST endpoints through MockMvc against a real database:
 * component params, component and product forms, nodes, instance params, route branches, route
 * conditions and rule infos. Most tests store two records, then query, page, update and delete
 * them, and check one guarded case such as an empty key deleting nothing or an unknown id. Test
 * keys start with T-, so the BeforeEach cleanup can find leftovers. Every request carries userId
 * t-cpn, which later assertions expect back as create and update user.
 */
package com.lorrevo.allinflow.cpn;

import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/** 组件配置的八个作业: 各存两条、查询、分页、修改、删除, 及一次代码所检查的错误 */
@SpringBootTest
@AutoConfigureMockMvc
class CpnJobsTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /** 清理上次中断留下的测试数据 */
    @org.junit.jupiter.api.BeforeEach
    void removeTestRows() {
        // Each entry is "table:key column", split on the colon. Rows whose key starts with T- are
        // removed, so a test that stopped before its own cleanup leaves nothing for the next run.
        for (String t : new String[] {"cpn_conf_master:cpn_id", "cpn_conf_node:node_id", "cpn_conf_param:cpn_id",
                "cpn_inst_param:flow_id", "plugin_conf_route_branch:branch_id", "plugin_conf_route_cond:cond_id"}) {
            jdbc.update("delete from " + t.split(":")[0] + " where " + t.split(":")[1] + " like 'T-%'");
        }
    }

    /**
     * The userId header set here is what the form and rule tests later read back as createUser and
     * updateUser.
     */
    ResultActions send(HttpMethod method, String url, String json) throws Exception {
        return mvc.perform(request(method, url).header("userId", "t-cpn").contentType(MediaType.APPLICATION_JSON).content(json));
    }

    ResultActions post(String url, String json) throws Exception {
        return send(HttpMethod.POST, url, json);
    }

    @Test
    void componentParams() throws Exception {
        post("/api/CpnConfMasterContext/insert", "{\"cpnId\":\"T-CP\",\"paramName\":\"host\",\"paramInoutType\":\"I\",\"inEvalMethod\":\"A\"}")
                .andExpect(jsonPath("$.rows").value(1));
        post("/api/CpnConfMasterContext/insert", "{\"cpnId\":\"T-CP\",\"paramName\":\"port\",\"paramInoutType\":\"O\",\"inEvalMethod\":\"A\"}");
        // The filters go as request parameters, not a JSON body. Filtering on inout type O leaves
        // only the port parameter.
        mvc.perform(request(HttpMethod.POST, "/api/CpnConfMasterContext/queryList").param("cpnId", "T-CP").param("paramInoutType", "O"))
                .andExpect(jsonPath("$.rows.length()").value(1)).andExpect(jsonPath("$.rows[0].paramName").value("port"));
        // Only paramDesc is sent, and the following query shows that paramInoutType stays I, so
        // the update leaves unsent fields alone.
        post("/api/CpnConfMasterContext/update", "{\"cpnId\":\"T-CP\",\"paramName\":\"host\",\"paramDesc\":\"主机\"}").andExpect(jsonPath("$.rows").value(1));
        post("/api/CpnConfMasterContext/queryByInfo", "{\"cpnId\":\"T-CP\",\"paramName\":\"host\"}")
                .andExpect(jsonPath("$.rows.paramDesc").value("主机")).andExpect(jsonPath("$.rows.paramInoutType").value("I"));
        mvc.perform(request(HttpMethod.POST, "/api/CpnConfMasterContext/queryListByCpnId").param("cpnId", "T-CP"))
                .andExpect(jsonPath("$.rows.length()").value(2));
        // The test expects an empty cpnId to delete nothing rather than every row; the real id
        // then removes both parameters.
        send(HttpMethod.DELETE, "/api/CpnConfMasterContext/delete", "{\"cpnId\":\"\"}").andExpect(jsonPath("$.rows").value(0));
        send(HttpMethod.DELETE, "/api/CpnConfMasterContext/delete", "{\"cpnId\":\"T-CP\"}").andExpect(jsonPath("$.rows").value(2));
    }

    @Test
    void componentForms() throws Exception {
        // Sent without version or category. The query below expects version 1.0, category B and
        // the header user as creator.
        post("/api/CpnConfMasterForm/insertSingle", "{\"cpnId\":\"T-CF1\",\"cpnCode\":\"T-CF1\",\"cpnName\":\"T-组件1\"}")
                .andExpect(jsonPath("$.rows").value(1));
        post("/api/CpnConfMasterForm/insertSingle", "{\"cpnId\":\"T-CF2\",\"cpnCode\":\"T-CF2\",\"cpnName\":\"T-组件2\",\"cpnCategory\":\"R\"}");
        mvc.perform(get("/api/CpnConfMasterForm/queryByCpnId/T-CF1")).andExpect(jsonPath("$.rows.cpnVersion").value("1.0"))
                .andExpect(jsonPath("$.rows.cpnCategory").value("B")).andExpect(jsonPath("$.rows.createUser").value("t-cpn"));
        // Category takes a comma list. With page 2 and size 1 the total is still 2, and the single
        // row is T-CF2, the second of the two.
        post("/api/CpnConfMasterForm/queryList", "{\"cpnName\":\"T-组件\",\"cpnCategory\":\"B,R\",\"page\":2,\"size\":1}")
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows[0].cpnId").value("T-CF2"));
        post("/api/CpnConfMasterForm/updateByPk", "{\"cpnId\":\"T-CF1\",\"cpnName\":\"T-组件1改\"}").andExpect(jsonPath("$.rows").value(1));
        // One update raises the version from 1.0 to 1.1.
        post("/api/CpnConfMasterForm/queryByPk", "{\"cpnId\":\"T-CF1\"}").andExpect(jsonPath("$.rows.cpnVersion").value("1.1"));
        // History in state 3 still holds the old name and version 1.0, so the update keeps the
        // previous version as a separate row.
        post("/api/CpnConfMaster/queryHistoryList", "{\"cpnCode\":\"T-CF1\",\"cpnState\":\"3\"}")
                .andExpect(jsonPath("$.rows[0].cpnName").value("T-组件1")).andExpect(jsonPath("$.rows[0].cpnVersion").value("1.0"));
        mvc.perform(get("/api/CpnConfMaster/export/T-CF1")).andExpect(header().string("Content-Disposition", startsWith("attachment")));
        // The test expects an unknown id to make export answer status 500.
        mvc.perform(get("/api/CpnConfMaster/export/T-NONE")).andExpect(status().is(500));
        post("/api/CpnConfMasterForm/deleteByPk", "{\"cpnId\":\"T-CF2\"}").andExpect(jsonPath("$.rows").value(1));
        // Deletes by code, so every row with these codes goes whatever its cpn_id.
        jdbc.update("delete from cpn_conf_master where cpn_code like 'T-CF%'");
    }

    @Test
    void productForms() throws Exception {
        // cpnSheet is itself a JSON string, escaped twice, once for Java and once for the outer
        // JSON.
        post("/api/CpnConfMasterProductForm/insertSingle", "{\"cpnId\":\"T-PF1\",\"cpnCode\":\"T-PF1\",\"cpnName\":\"T-产品1\",\"cpnSheet\":\"{\\\"id\\\":\\\"T-PF1\\\"}\"}");
        post("/api/CpnConfMasterProductForm/insertSingle", "{\"cpnId\":\"T-PF2\",\"cpnCode\":\"T-PF2\",\"cpnName\":\"T-产品2\",\"cpnCategory\":\"B\"}");
        // The first row of the page carries category P, even though T-PF2 was sent with B.
        post("/api/CpnConfMasterProduct/queryList", "{\"cpnName\":\"T-产品\",\"page\":1,\"size\":1}")
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows[0].cpnCategory").value("P"));
        post("/api/CpnConfMasterProductForm/updateByPk", "{\"cpnId\":\"T-PF2\",\"cpnRemarks\":\"说明\"}").andExpect(jsonPath("$.rows").value(1));
        post("/api/CpnConfMasterProductForm/queryByPk", "{\"cpnId\":\"T-PF2\"}")
                .andExpect(jsonPath("$.rows.cpnRemarks").value("说明")).andExpect(jsonPath("$.rows.cpnState").value("0"));
        // One update of T-PF2 leaves one history row in state 3.
        post("/api/CpnConfMasterProduct/queryHistoryList", "{\"cpnCode\":\"T-PF2\",\"cpnState\":\"3\"}").andExpect(jsonPath("$.rows.length()").value(1));
        // A node bound to T-PF1 is inserted directly, so that beforeUpdate has a node to carry
        // over.
        jdbc.update("insert into cpn_conf_node (node_id, biz_cpn_id, base_cpn_id) values ('T-PN1', 'T-PF1', 'start')");
        post("/api/CpnConfMasterProductForm/beforeUpdate", "{\"cpnId\":\"T-PF1\"}").andExpect(jsonPath("$.rows.cpnVersion").value("1.1"));
        // queryForObject throws unless exactly one row matches, so this asserts that beforeUpdate
        // made one node ending in T-PN1 that is bound to another component id.
        jdbc.queryForObject("select biz_cpn_id from cpn_conf_node where node_id like '%T-PN1' and biz_cpn_id <> 'T-PF1'", String.class);
        post("/api/CpnConfMasterProductForm/deleteByPk", "{\"cpnId\":\"T-NONE\"}").andExpect(jsonPath("$.rows").value(0));
        // The LIKE pattern also removes the carried-over node, whose id only ends with T-PN1.
        jdbc.update("delete from cpn_conf_node where node_id like '%T-PN1'");
        jdbc.update("delete from cpn_conf_master where cpn_code like 'T-PF%'");
    }

    @Test
    void componentNodes() throws Exception {
        // update creates the node when its id is new; the test expects rows 1 here.
        post("/api/CpnConfNode/update", "{\"nodeId\":\"T-N1\",\"nodeName\":\"开始\",\"bizCpnId\":\"T-P\",\"maxWaitTime\":\"30\"}").andExpect(jsonPath("$.rows").value(1));
        post("/api/CpnConfNode/update", "{\"nodeId\":\"T-N2\",\"nodeName\":\"脚本\",\"bizCpnId\":\"T-P\"}");
        // Only remark is sent, and the query below shows that nodeName and maxWaitTime survive.
        post("/api/CpnConfNode/update", "{\"nodeId\":\"T-N1\",\"remark\":\"起点\"}").andExpect(jsonPath("$.rows").value(1));
        mvc.perform(get("/api/CpnConfNode/queryInfo").param("nodeId", "T-N1"))
                .andExpect(jsonPath("$.rows.nodeName").value("开始")).andExpect(jsonPath("$.rows.remark").value("起点"))
                .andExpect(jsonPath("$.rows.maxWaitTime").value("30"));
        // For an unknown node the test expects no rows field at all, not an empty object.
        mvc.perform(get("/api/CpnConfNode/queryInfo").param("nodeId", "T-NONE")).andExpect(jsonPath("$.rows").doesNotExist());
        jdbc.update("delete from cpn_conf_node where biz_cpn_id = 'T-P'");
    }

    @Test
    void instanceParams() throws Exception {
        // Two configured parameters are inserted directly for T-IC.
        jdbc.update("insert into cpn_conf_param (cpn_id, param_name) values ('T-IC', 'host'), ('T-IC', 'port')");
        // One call creates one instance row per configured parameter of the component, hence rows
        // 2, with "=" as the assign operator.
        post("/api/CpnTechParam/insert", "{\"flowId\":\"T-IF\",\"cpnId\":\"T-IC\",\"cpnName\":\"脚本\"}").andExpect(jsonPath("$.rows").value(2));
        mvc.perform(get("/api/CpnTechParam/queryInfo").param("flowId", "T-IF").param("cpnId", "T-IC"))
                .andExpect(jsonPath("$.rows.length()").value(2)).andExpect(jsonPath("$.rows[0].cpnAssignOperate").value("="));
        // update takes a JSON array and matches the row by flow, component and cpnDataInput, so
        // only the port row changes.
        post("/api/CpnTechParam/update", "[{\"flowId\":\"T-IF\",\"cpnId\":\"T-IC\",\"cpnDataInput\":\"port\",\"cpnAssignContent\":\"8080\"}]")
                .andExpect(jsonPath("$.rows").value(1));
        mvc.perform(request(HttpMethod.POST, "/api/CpnTechParam/queryList").param("flowId", "T-IF").param("cpnDataInput", "port"))
                .andExpect(jsonPath("$.rows[0].cpnAssignContent").value("8080")).andExpect(jsonPath("$.rows[0].cpnName").value("脚本"));
        // For an unknown batch the tree still has one root, labelled with batchName and with no
        // children.
        mvc.perform(get("/api/CpnTechParam/queryFlowTree").param("batchId", "T-NONE").param("batchName", "无"))
                .andExpect(jsonPath("$.rows[0].label").value("无")).andExpect(jsonPath("$.rows[0].children.length()").value(0));
        // The test expects cpnId alone to delete nothing; flowId then removes both instance rows.
        send(HttpMethod.DELETE, "/api/CpnTechParam/delete", "{\"cpnId\":\"T-IC\"}").andExpect(jsonPath("$.rows").value(0));
        send(HttpMethod.DELETE, "/api/CpnTechParam/delete", "{\"flowId\":\"T-IF\"}").andExpect(jsonPath("$.rows").value(2));
        jdbc.update("delete from cpn_conf_param where cpn_id = 'T-IC'");
    }

    @Test
    void routeBranches() throws Exception {
        // An empty body still returns a generated branch id as a string.
        post("/api/CpnConfRouteBranch/getBranchId", "").andExpect(jsonPath("$.rows").isString());
        // Node T-RN2 is inserted directly, so that the list query can show its name for the branch
        // retargeted to it.
        jdbc.update("insert into cpn_conf_node (node_id, node_name) values ('T-RN2', '审批')");
        post("/api/CpnConfRouteBranch/insert", "{\"branchId\":\"T-B1\",\"flowId\":\"T-RF\",\"sourceNodeId\":\"T-RN0\",\"targetNodeId\":\"T-RN1\"}")
                .andExpect(jsonPath("$.rows").value(1));
        post("/api/CpnConfRouteBranch/insert", "{\"branchId\":\"T-B2\",\"flowId\":\"T-RF\",\"sourceNodeId\":\"T-RN0\",\"targetNodeId\":\"T-RN3\"}");
        post("/api/CpnConfRouteBranch/update", "{\"branchId\":\"T-B2\",\"targetNodeId\":\"T-RN2\"}").andExpect(jsonPath("$.rows").value(1));
        // With flagType cpn, rows[1], the branch moved to T-RN2, carries that node's name 审批 as
        // targetNodeName.
        mvc.perform(request(HttpMethod.POST, "/api/CpnConfRouteBranch/queryList").param("sourceNodeId", "T-RN0").param("flagType", "cpn"))
                .andExpect(jsonPath("$.rows.length()").value(2)).andExpect(jsonPath("$.rows[1].targetNodeName").value("审批"));
        post("/api/CpnConfRouteBranch/queryByInfo", "{\"branchId\":\"T-B1\"}").andExpect(jsonPath("$.rows.targetNodeId").value("T-RN1"));
        // The test expects an empty branchId to delete nothing.
        send(HttpMethod.DELETE, "/api/CpnConfRouteBranch/delete", "{\"branchId\":\"\"}").andExpect(jsonPath("$.rows").value(0));
        send(HttpMethod.DELETE, "/api/CpnConfRouteBranch/delete", "{\"branchId\":\"T-B1\"}").andExpect(jsonPath("$.rows").value(1));
        send(HttpMethod.DELETE, "/api/CpnConfRouteBranch/delete", "{\"branchId\":\"T-B2\"}");
        jdbc.update("delete from cpn_conf_node where node_id = 'T-RN2'");
    }

    @Test
    void routeConditions() throws Exception {
        // Removes conditions a failed earlier run left on T-CB. The row added without condId in
        // the update below is cleared by branch here, not by the T- id pattern.
        send(HttpMethod.DELETE, "/api/CpnConfRouteCond/delete", "{\"branchId\":\"T-CB\"}");
        post("/api/CpnConfRouteCond/insert", "{\"condId\":\"T-C1\",\"branchId\":\"T-CB\",\"condFieldCode\":\"amount\",\"condCompareSign\":\">\"}")
                .andExpect(jsonPath("$.rows").value(1));
        post("/api/CpnConfRouteCond/insert", "{\"condId\":\"T-C2\",\"branchId\":\"T-CB\",\"condFieldCode\":\"term\"}");
        // The first element updates T-C1 by condId. The second has no condId, and the list query
        // below counts 3 rows, so it is stored as a new condition.
        post("/api/CpnConfRouteCond/update", "[{\"condId\":\"T-C1\",\"constValue\":\"100\"},{\"branchId\":\"T-CB\",\"condFieldCode\":\"rate\"}]")
                .andExpect(jsonPath("$.rows").value(2));
        post("/api/CpnConfRouteCond/queryList", "{\"branchId\":\"T-CB\"}").andExpect(jsonPath("$.rows.length()").value(3));
        // constValue changed while condCompareSign, not sent in the update, stays ">".
        post("/api/CpnConfRouteCond/queryByInfo", "{\"condId\":\"T-C1\"}")
                .andExpect(jsonPath("$.rows.constValue").value("100")).andExpect(jsonPath("$.rows.condCompareSign").value(">"));
        // Even for a task id with no data, the test expects two children under the first tree
        // node.
        mvc.perform(get("/api/CpnConfRouteCond/queryTree").param("pluginId", "0").param("taskId", "T-NONE"))
                .andExpect(jsonPath("$.rows[0].children.length()").value(2));
        // An empty body deletes nothing; deleting by branch then removes all three conditions.
        send(HttpMethod.DELETE, "/api/CpnConfRouteCond/delete", "{}").andExpect(jsonPath("$.rows").value(0));
        send(HttpMethod.DELETE, "/api/CpnConfRouteCond/delete", "{\"branchId\":\"T-CB\"}").andExpect(jsonPath("$.rows").value(3));
    }

    @Test
    void ruleInfos() throws Exception {
        // Only cpnId is sent; the creator comes from the userId header.
        post("/api/PluginConfRuleInfo/insertSingle", "{\"cpnId\":\"T-R1\"}").andExpect(jsonPath("$.rows").value(1));
        post("/api/PluginConfRuleInfo/insertSingle", "{\"cpnId\":\"T-R2\"}");
        // Pages by the header user with page 2 and size 1, so the total 2 and the single row T-R2
        // rely on no other rows of t-cpn being present.
        post("/api/PluginConfRuleInfo/queryList", "{\"createUser\":\"t-cpn\",\"page\":2,\"size\":1}")
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows[0].cpnId").value("T-R2"));
        // An update with only the key still counts one row and sets updateUser from the header.
        post("/api/PluginConfRuleInfo/updateByPk", "{\"cpnId\":\"T-R1\"}").andExpect(jsonPath("$.rows").value(1));
        mvc.perform(get("/api/PluginConfRuleInfo/queryByCpnId/T-R1"))
                .andExpect(jsonPath("$.rows.updateUser").value("t-cpn")).andExpect(jsonPath("$.rows.createUser").value("t-cpn"));
        post("/api/PluginConfRuleInfo/deleteByPk", "{\"cpnId\":\"\"}").andExpect(jsonPath("$.rows").value(0));
        post("/api/PluginConfRuleInfo/deleteByPk", "{\"cpnId\":\"T-R1\"}").andExpect(jsonPath("$.rows").value(1));
        post("/api/PluginConfRuleInfo/deleteByPk", "{\"cpnId\":\"T-R2\"}");
        // After both deletes, querying T-R1 returns no rows field.
        post("/api/PluginConfRuleInfo/queryByPk", "{\"cpnId\":\"T-R1\"}").andExpect(jsonPath("$.rows").doesNotExist());
    }
}
