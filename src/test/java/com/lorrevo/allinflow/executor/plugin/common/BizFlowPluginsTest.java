/*
 * Tests common plugins run inside product component T18PRD of flow T18F. flow() builds a fresh
 * product chain from the plugin class names each test passes. run() starts an instance and polls
 * until the flow reaches the expected state. The request body for an instance comes from the
 * instances map and is filled by app(), which supplies the app id and extended parameters. clean()
 * runs before and after each test and clears both configuration and results, including rows in the
 * allinrdm_db schema. Captured console output lets the loan test check what later plugins received
 * from earlier ones.
 */
package com.lorrevo.allinflow.executor.plugin.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/** 业务流程中的通用插件: 支用组件、手工检查、健康检查、命令执行、自动化测试、领域模型校验 (流程 T18F: 开始 -> 产品组件 T18PRD -> 结束) */
@SpringBootTest
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class BizFlowPluginsTest {

    private static final String F = "T18F", P = "com.lorrevo.allinflow.executor.application.executor.core.plugin.";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from flow_conf_master where batch_id=?", F);
        jdbc.update("delete from flow_conf_node where batch_id=?", F);
        // The 'T18%' pattern covers both T18PRD and the per-test T18B components.
        jdbc.update("delete from cpn_conf_master where cpn_id like 'T18%'");
        jdbc.update("delete from cpn_conf_node where biz_cpn_id='T18PRD'");
        jdbc.update("delete from flow_inst_master where batch_id=?", F);
        jdbc.update("delete from flow_inst_node where batch_serial_no like 'T18%'");
        jdbc.update("delete from bat_inst_batch where batch_serial_no like 'T18%'");
        jdbc.update("delete from paas_apps_info where app_id='T18APP'");
        // Model tables and fields live in the allinrdm_db schema, so those deletes are
        // schema-qualified.
        jdbc.update("delete from allinrdm_db.model_table_field where field_id like 'T18%'");
        jdbc.update("delete from allinrdm_db.model_table_info where object_id like 'T18%'");
        jdbc.update("delete from apps_check_log where batch_serial_no like 'T18%'");
        jdbc.update("delete from plugin_conf_route_branch where branch_id like 'T18B%'");
    }

    /** 流程 T18F 的产品组件依次运行所给的插件; null 为未配置插件类的路由组件 */
    private void flow(String... plugins) {
        // Flow nodes: T18F_S -> T18F_N (product T18PRD) -> T18F_E.
        jdbc.update("insert into flow_conf_master (batch_id, batch_name, agent_id) values (?, 'T18', 'console-executor')", F);
        String[][] nodes = {{F + "_S", "start", F + "_N"}, {F + "_N", "T18PRD", F + "_E"}, {F + "_E", "end", null}};
        for (String[] n : nodes) {
            jdbc.update("insert into flow_conf_node (task_id, task_name, batch_id, plugin_id, next_task_id) values (?, ?, ?, ?, ?)", n[0], n[1], F, n[1], n[2]);
        }
        jdbc.update("insert into cpn_conf_master (cpn_id, cpn_name, cpn_category) values ('T18PRD', 'T18产品', 'P')");
        // The product's inner chain starts at T18C_S and links to T18C_1. The loop appends one
        // node per plugin.
        jdbc.update("insert into cpn_conf_node (node_id, node_name, biz_cpn_id, base_cpn_id, next_node_id) values ('T18C_S', 'start', 'T18PRD', 'start', 'T18C_1')");
        for (int i = 1; i <= plugins.length; i++) {
            // Plugin i gets component T18B<i> and node T18C_<i>, linked to the next node or to
            // T18C_E. For flow(null, "a", "b") this gives T18C_1 -> T18C_2 -> T18C_3 -> T18C_E.
            String cpn = "T18B" + i, next = i < plugins.length ? "T18C_" + (i + 1) : "T18C_E";
            // A null entry becomes a component named "route" with category 'R' and no class.
            // Others get category 'B' and class P plus the name.
            String name = plugins[i - 1] == null ? "route" : plugins[i - 1];
            jdbc.update("insert into cpn_conf_master (cpn_id, cpn_name, cpn_category, cpn_class) values (?, ?, ?, ?)", cpn, name,
                    plugins[i - 1] == null ? "R" : "B", plugins[i - 1] == null ? null : P + plugins[i - 1]);
            jdbc.update("insert into cpn_conf_node (node_id, node_name, biz_cpn_id, base_cpn_id, next_node_id) values (?, ?, 'T18PRD', ?, ?)", "T18C_" + i, name, cpn, next);
        }
        jdbc.update("insert into cpn_conf_node (node_id, node_name, biz_cpn_id, base_cpn_id, next_node_id) values ('T18C_E', 'end', 'T18PRD', 'end', null)");
    }

    /** 实例(应用, 扩展参数)如控制台交付时所发 */
    private final Map<String, String> instances = new HashMap<>();

    private void act(String action, String sn) throws Exception {
        mvc.perform(post("/client/BizFlowEngineFacade/" + action).param("batchSerialNo", sn).param("batchId", F)
                .contentType(MediaType.APPLICATION_JSON).content(instances.getOrDefault(sn, "{}"))).andExpect(jsonPath("$.flag").value("success"));
    }

    private String state(String sn) {
        return jdbc.query("select batch_state from flow_inst_master where batch_serial_no=?", rs -> rs.next() ? rs.getString(1) : null, sn);
    }

    private String nodeState(String sn, String taskId) {
        List<String> s = jdbc.queryForList("select task_run_state from flow_inst_node where batch_serial_no=? and task_id=?", String.class, sn, taskId);
        return s.isEmpty() ? null : s.get(0);
    }

    private static void await(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 300 && !cond.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(cond.getAsBoolean());
    }

    /**
     * endState lets a test wait for a state other than 9.
     */
    private void run(String sn, String endState) throws Exception {
        act("startFlow", sn);
        // The condition re-reads the master state on every poll.
        await(() -> endState.equals(state(sn)));
    }

    @Test
    void loanPluginsRunInOrderAndHandTheirOutputsOn(CapturedOutput out) throws Exception {
        // Seven loan plugins run in this order as T18C_1 to T18C_7.
        flow("approve.ApplyInfo", "approve.ApplyCheck", "approve.LimitControl", "approve.ApplyRiskManage", "approve.PaymentContract",
                "approve.CreditLimitManage", "approve.ApplyLoan");
        run("T18-LOAN", "9");
        for (int i = 1; i <= 7; i++) {
            assertEquals("6", nodeState("T18-LOAN", "T18C_" + i));
        }
        // Takes the output from the pre-loan condition check onwards. If that marker never
        // appears, substring(-1) throws and the test errors.
        String loan = out.getOut().substring(out.getOut().indexOf("进入放款前落实条件校验组件"));
        // The check's log must show outputs of three earlier plugins as outParam5, outParam4 and
        // outParam1. The output is passed as the failure message.
        assertTrue(loan.contains("outParam5=支用合同借据登记组件出参") && loan.contains("outParam4=支用风控组件出参")
                && loan.contains("outParam1=支用额度管理组件出参"), loan);
    }

    @Test
    void contractStatusChangeSuspendsItsFlowBeforeTheNextNode() throws Exception {
        // After ContractStatusChange completes with state 6, the next node and the flow both stand
        // in state 4.
        flow("approve.ContractStatusChange", "approve.ApplyInfo");
        act("startFlow", "T18-CSC");
        await(() -> "4".equals(nodeState("T18-CSC", "T18C_2")));
        assertEquals("4", state("T18-CSC"));
        assertEquals("6", nodeState("T18-CSC", "T18C_1"));
    }

    @Test
    void routeNodeInTheProductJumpsToItsConfiguredBranch() throws Exception {
        flow(null, "approve.ApplyInfo", "approve.ApplyCheck");
        // The branch sends route node T18C_1 straight to T18C_3, so T18C_2 is never recorded.
        jdbc.update("insert into plugin_conf_route_branch (branch_id, flow_id, source_node_id, target_node_id) values ('T18B1', ?, 'T18C_1', 'T18C_3')", F);
        run("T18-RT", "9");
        assertEquals("6", nodeState("T18-RT", "T18C_1"));
        assertEquals(null, nodeState("T18-RT", "T18C_2"));
        assertEquals("6", nodeState("T18-RT", "T18C_3"));
    }

    @Test
    void checkNodesReadTheirBatchAndPass() throws Exception {
        flow("common.ManualCheckPlugin", "common.URLHealthCheckPlugin", "common.VMHostCommandExecPlugin", "autotest.AutomatismTestPlugin");
        // The check plugins run with app T18APP and an empty extParam.
        app("T18-CHK", "{}");
        run("T18-CHK", "9");
        for (int i = 1; i <= 4; i++) {
            assertEquals("6", nodeState("T18-CHK", "T18C_" + i));
        }
    }

    private void app(String sn, String extParam) {
        // extParam goes into the body as a JSON string value, not a nested object.
        instances.put(sn, new JSONObject().fluentPut("appId", "T18APP").fluentPut("extParam", extParam).toJSONString());
    }

    @Test
    void modelTableCheckLogsEveryBrokenRule() throws Exception {
        flow("check.ModelTableCheckPlugin");
        // The app row provides app_code 't18-app', which the log query below filters on.
        jdbc.update("insert into paas_apps_info (app_id, app_code, app_name, app_type, subs_id, subs_name) values ('T18APP', 't18-app', 'T18应用', 'J', 'T18S', 'T18系统')");
        // T18T1 and T18T2 share object_code t18_loan, and T18T3's code begins with a digit.
        String t = "insert into allinrdm_db.model_table_info (object_id, object_code, object_name, object_type, app_id) values (?, ?, ?, 1201, 'T18APP')";
        jdbc.update(t, "T18T1", "t18_loan", "贷款");
        jdbc.update(t, "T18T2", "t18_loan", "贷款副本");
        jdbc.update(t, "T18T3", "1bad", "坏表");
        String f = "insert into allinrdm_db.model_table_field (field_id, object_id, field_code, field_name, field_order, field_type, field_length, is_pk) values (?, ?, ?, ?, ?, ?, ?, ?)";
        // T18T1 has two fields coded amt, one of them a decimal with null length. T18T3's field
        // code contains a space.
        jdbc.update(f, "T18F1", "T18T1", "loan_id", "贷款号", 1, "varchar", 32, "Y");
        jdbc.update(f, "T18F2", "T18T1", "amt", "金额", 2, "decimal", null, "N");
        jdbc.update(f, "T18F3", "T18T1", "amt", "金额二", 3, "decimal", 18, "N");
        jdbc.update(f, "T18F4", "T18T2", "id", "标识", 1, "varchar", 32, "Y");
        jdbc.update(f, "T18F5", "T18T3", "x y", "?", 1, "int", null, "N");
        // loginUserId in extParam becomes oper_userid on each log row.
        app("T18-MTC", "{\"loginUserId\":\"t18\"}");
        run("T18-MTC", "9");
        // Distinct failed rule ids for this run; these tables must trip six rules, R0001 to R0006.
        List<String> rules = jdbc.queryForList("select distinct check_rule_id from apps_check_log where batch_serial_no='T18-MTC' and check_result='F' and app_code='t18-app' and oper_userid='t18' order by 1", String.class);
        assertEquals(List.of("R0001", "R0002", "R0003", "R0004", "R0005", "R0006"), rules);
        // R0003 is logged exactly once for table T18T3.
        assertEquals(1, jdbc.queryForObject("select count(*) from apps_check_log where batch_serial_no='T18-MTC' and check_rule_id='R0003' and object_id='T18T3'", Integer.class));

        // Removes the first run's node rows before the second instance starts.
        jdbc.update("delete from flow_inst_node where batch_serial_no like 'T18%'");
        // checkModelTable false in extParam makes the plugin write no log rows, while the flow
        // still reaches 9.
        app("T18-MTC-OFF", "{\"checkModelTable\":false}");
        run("T18-MTC-OFF", "9");
        assertEquals(0, jdbc.queryForObject("select count(*) from apps_check_log where batch_serial_no='T18-MTC-OFF'", Integer.class));
    }

    @Test
    void modelTableCheckWithoutItsBatchRecordFails() throws Exception {
        flow("check.ModelTableCheckPlugin");
        // No app() entry is made, so the instance gets an empty body. Both the flow and node
        // T18C_1 end in state 4.
        run("T18-MTC-NONE", "4");
        assertEquals("4", nodeState("T18-MTC-NONE", "T18C_1"));
    }
}
