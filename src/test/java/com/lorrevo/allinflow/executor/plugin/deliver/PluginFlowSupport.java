/*
 * Builds a one-plugin flow through the console's endpoints, starts it through the executor's
 * startFlow endpoint and polls the database until the batch settles. The outer flow chains start,
 * one product-component node and end, and that product component chains start, one base component
 * bound to the plugin class, and end. Calls go in order: flow() first, then optionally batch() to
 * store the instance JSON under a serial number, then run(), which posts that JSON as the body (or
 * "{}" if none was stored). log() reads the batch log afterwards, and cleanFlows() deletes every
 * row carrying the T20<k> prefix.
 */
package com.lorrevo.allinflow.executor.plugin.deliver;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.util.HashMap;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/** 插件作为流程节点运行 (经控制台路由配置, 经执行器的 startFlow 启动): 流程 T20<code> (开始 -> 产品组件 T20<code>P[基础组件 T20<code>B = 插件] -> 结束), 批次实例如控制台所发, 作为启动的请求体 */
abstract class PluginFlowSupport {

    /**
     * Ends with a dot so callers pass the rest of the class name, e.g. "deploy.X" becomes PKG +
     * "deploy.X".
     */
    static final String PKG = "com.lorrevo.allinflow.executor.application.executor.core.plugin.";

    /**
     * Package-private so subclasses share the Spring-injected MockMvc and JdbcTemplate.
     */
    @Autowired
    MockMvc mvc;

    @Autowired
    JdbcTemplate jdbc;

    /** 经控制台的路由配置流程 T20<code>, 其唯一的基础组件为插件类 */
    void flow(String code, String pluginClass) throws Exception {
        // Derived ids, e.g. code "01" gives flow T2001, product component T2001P and base
        // component T2001B.
        String f = "T20" + code, p = f + "P", b = f + "B";
        console("/api/flow/conf/master", "{\"batchId\":\"" + f + "\",\"batchName\":\"" + f + "\",\"agentId\":\"console-executor\"}");
        // Each row is {taskId, taskName/pluginId, nextTaskId}; the middle node's plugin is the
        // product component p, and the end node's null next becomes JSON null through node().
        String[][] nodes = {{f + "_S", "start", f + "_N"}, {f + "_N", p, f + "_E"}, {f + "_E", "end", null}};
        for (String[] n : nodes) {
            console("/api/flow/conf/node", node("taskId", n[0], "taskName", n[1], "batchId", f, "pluginId", n[1], "nextTaskId", n[2]));
        }
        console("/api/CpnConfMasterProductForm/insertSingle", node("cpnId", p, "cpnCode", p, "cpnName", p));
        // The base component stores the fully qualified plugin class, which is what ties the flow
        // to the plugin under test.
        console("/api/CpnConfMasterForm/insertSingle", node("cpnId", b, "cpnCode", b, "cpnName", b, "cpnClass", PKG + pluginClass));
        // Inner chain of the product component: start, base component b, end, linked by nextNodeId
        // with bizCpnId p.
        String[][] cpns = {{p + "_S", "start", p + "_1"}, {p + "_1", b, p + "_E"}, {p + "_E", "end", null}};
        for (String[] n : cpns) {
            console("/api/CpnConfNode/update", node("nodeId", n[0], "nodeName", n[1], "bizCpnId", p, "baseCpnId", n[1], "nextNodeId", n[2]));
        }
    }

    private void console(String url, String json) throws Exception {
        // Every console call must report exactly one affected row in $.rows, so a call that writes
        // nothing or more fails the test there.
        mvc.perform(post(url).header("userId", "t20").contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(jsonPath("$.rows").value(1));
    }

    /**
     * Builds a flat JSON object from alternating key/value arguments, e.g. node("a","x","b",null)
     * gives {"a":"x","b":null}. Values are quoted without escaping, so they must hold no quotes or
     * backslashes, and the argument count must be even.
     */
    private static String node(String... kv) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            sb.append(i == 0 ? "" : ",").append('"').append(kv[i]).append("\":").append(kv[i + 1] == null ? "null" : "\"" + kv[i + 1] + "\"");
        }
        return sb.append('}').toString();
    }

    /** 发布/运维批次实例, 如控制台所发; 启动时作为请求体, 插件按批次流水号读取 */
    private final Map<String, String> instances = new HashMap<>();

    /**
     * Replaces any instance already stored for the same serial number; ecsIp and subsId are fixed
     * values.
     */
    void batch(String sn, String code, String envId, String ecsId, String appId, String extParam) {
        instances.put(sn, new JSONObject().fluentPut("envId", envId).fluentPut("ecsId", ecsId).fluentPut("ecsIp", "127.0.0.1").fluentPut("appId", appId)
                .fluentPut("subsId", "T20SUBS").fluentPut("extParam", extParam).toJSONString());
    }

    /** 启动流程并等待其结束或挂起, 返回批次状态 ('9' 完成, '4' 插件失败而挂起, '7' 异常) */
    String run(String sn, String code) throws Exception {
        // The start request must answer flag "success"; the flow then runs on, and the loop below
        // waits for it.
        mvc.perform(post("/client/BizFlowEngineFacade/startFlow").param("batchSerialNo", sn).param("batchId", "T20" + code)
                .contentType(MediaType.APPLICATION_JSON).content(instances.getOrDefault(sn, "{}"))).andExpect(jsonPath("$.flag").value("success"));
        String state = null;
        // Polls up to 600 times with a 100 ms pause, about a minute. It returns at the first final
        // state and otherwise returns the last value read, which is null if no instance row
        // appeared.
        for (int i = 0; i < 600; i++) {
            // The extractor yields the first row's state or null when the serial number has no row
            // yet.
            state = jdbc.query("select batch_state from flow_inst_master where batch_serial_no=?", rs -> rs.next() ? rs.getString(1) : null, sn);
            if ("9".equals(state) || "7".equals(state) || "4".equals(state)) {
                return state;
            }
            Thread.sleep(100);
        }
        return state;
    }

    String log(String sn) throws Exception {
        // The log file is <serial number>.log under the executor's batch log folder and is read as
        // UTF-8.
        File f = new File(ExecutorInstInfo.BATCH_LOG_PATH, sn + ".log");
        assertTrue(f.exists(), "batch log " + f);
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    static File write(String path, String content) throws Exception {
        File f = new File(path);
        // Creates missing parent folders; Files.write then creates or truncates the file.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /** 删除本测试类 (编号前缀 T20<k>) 的流程配置、流程实例与批次实例 */
    void cleanFlows(String k) {
        // flow_inst_node and bat_inst_batch are matched by serial number, so their rows are only
        // removed when serial numbers also start with T20<k>.
        String like = "T20" + k + "%";
        jdbc.update("delete from flow_conf_master where batch_id like ?", like);
        jdbc.update("delete from flow_conf_node where batch_id like ?", like);
        jdbc.update("delete from flow_conf_stage where batch_id like ?", like);
        jdbc.update("delete from cpn_conf_master where cpn_id like ?", like);
        jdbc.update("delete from cpn_conf_node where biz_cpn_id like ?", like);
        jdbc.update("delete from flow_inst_master where batch_id like ?", like);
        jdbc.update("delete from flow_inst_node where batch_serial_no like ?", like);
        jdbc.update("delete from bat_inst_batch where batch_serial_no like ?", like);
    }
}
