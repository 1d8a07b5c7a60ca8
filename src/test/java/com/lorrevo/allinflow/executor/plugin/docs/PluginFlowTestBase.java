/*
 * Shared base for the plugin tests. flow inserts a three-node flow whose middle node is a product
 * component wrapping one plugin class; batch stores the instance JSON for a serial number. run or
 * runFromConsole starts the flow over MockMvc and polls flow_inst_master until the batch reaches a
 * final state. Tests call flow, then batch, then a run method. Every row created carries a T21 key
 * or a t21 actor, so cleanRows can delete it by LIKE pattern; env git params are tracked by code
 * in the codes set instead. seedRepo and text build repositories on the GitLab server at HOST.
 */
package com.lorrevo.allinflow.executor.plugin.docs;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.transport.UsernamePasswordCredentialsProvider;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/** 单个插件作为流程节点运行: 流程 T21<name>: 开始 -> 产品组件[插件] -> 结束; 清理 T21 开头的行 */
abstract class PluginFlowTestBase {

    /**
     * The port comes from a system property, else from an environment variable, else 8929.
     */
    static final String HOST = "http://127.0.0.1:" + System.getProperty("gitlab.stand-in.port", System.getenv().getOrDefault("GITLAB_STAND_IN_PORT", "8929"));
    /**
     * Package of the plugin classes; tests append a subpackage and class name to form cpn_class.
     */
    static final String PKG = "com.lorrevo.allinflow.executor.application.executor.core.plugin.";
    /** paas 环境的 git 参数(GitLab 替身) */
    static final String[][] GIT = {{"git.type", "gitlab"}, {"git.host.url", HOST}, {"git.open.api.access_token", "t21-token"},
            {"git.username", "t21user"}, {"git.password", "t21-pw"}, {"git.push.branch.name", "master"}, {"git.push.remote.path", HOST + "/t21subs"}};

    /**
     * Codes of the paas_env_param rows written by gitParams; cleanRows deletes exactly those codes
     * and then clears the set.
     */
    final java.util.Set<String> codes = new java.util.HashSet<>();
    @Autowired
    MockMvc mvc;
    @Autowired
    JdbcTemplate jdbc;
    /**
     * A real port is injected only in a RANDOM_PORT context, otherwise 0; runFromConsole builds
     * the agent URL from it.
     */
    @Value("${local.server.port:0}")
    int port;

    /**
     * Deleting nothing is not an error, so this can run both before and after a test.
     */
    void cleanRows() {
        jdbc.update("delete from flow_conf_master where batch_id like 'T21%'");
        jdbc.update("delete from flow_conf_node where batch_id like 'T21%'");
        jdbc.update("delete from cpn_conf_master where cpn_id like 'T21%'");
        jdbc.update("delete from cpn_conf_node where biz_cpn_id like 'T21%'");
        jdbc.update("delete from flow_conf_variable where task_id like 'T21%'");
        jdbc.update("delete from flow_inst_master where batch_id like 'T21%'");
        jdbc.update("delete from flow_inst_node where batch_serial_no like 'T21%'");
        jdbc.update("delete from bat_inst_batch where batch_serial_no like 'T21%'");
        jdbc.update("delete from paas_apps_info where app_id like 'T21%'");
        jdbc.update("delete from paas_apps_param where app_id like 'T21%'");
        jdbc.update("delete from s_subs_info where subs_id like 'T21%'");
        // Env params use real codes in the shared env 'paas', so they can't be matched by a T21
        // prefix and are deleted one code at a time.
        for (String code : codes) {
            jdbc.update("delete from paas_env_param where env_id = 'paas' and param_code = ?", code);
        }
        codes.clear();
        jdbc.update("delete from paas_doc_library where lib_id like 'T21%'");
        jdbc.update("delete from paas_doc_directory where dir_id like 'T21%'");
        jdbc.update("delete from paas_doc_template where doc_tid like 'T21%'");
        jdbc.update("delete from allincloud_db.s_user where actorno like 't21%'");
        jdbc.update("delete from allincloud_db.s_user_profile where actorno like 't21%'");
    }

    /** paas 环境参数 GIT 与 more, 清理时删去 */
    void gitParams(String[]... more) {
        // GIT goes first, then more; replace into overwrites a row already present for the same
        // key, such as one left by an earlier run.
        for (String[][] params : new String[][][] {GIT, more}) {
            for (String[] p : params) {
                codes.add(p[0]);
                jdbc.update("replace into paas_env_param (param_code, env_id, param_value, param_group) values (?, 'paas', ?, 'git.user')", p[0], p[1]);
            }
        }
    }

    /** 流程 T21name, 其产品组件只有一个基础组件(插件类 pluginClass), 任务参数 vars */
    void flow(String name, String pluginClass, Map<String, String> vars) {
        // For name PULL: flow T21PULL, product component T21PULLP, base component T21PULLB and
        // plugin node T21PULLN1; that node id keys flow_conf_variable and plugin_git_conf.
        String f = "T21" + name, prd = f + "P", cpn = f + "B", node = f + "N1";
        jdbc.update("insert into flow_conf_master (batch_id, batch_name, agent_id) values (?, ?, 'console-executor')", f, f);
        // Flow nodes: T21x_S start, then T21x_N, whose plugin_id is the product component, then
        // T21x_E end; a null next marks the last node.
        String[][] nodes = {{f + "_S", "start", f + "_N"}, {f + "_N", prd, f + "_E"}, {f + "_E", "end", null}};
        for (String[] n : nodes) {
            jdbc.update("insert into flow_conf_node (task_id, task_name, batch_id, plugin_id, next_task_id) values (?, ?, ?, ?, ?)", n[0], n[1], f, n[1], n[2]);
        }
        jdbc.update("insert into cpn_conf_master (cpn_id, cpn_name, cpn_category) values (?, ?, 'P')", prd, prd);
        jdbc.update("insert into cpn_conf_master (cpn_id, cpn_name, cpn_category, cpn_class) values (?, ?, 'B', ?)", cpn, name, pluginClass);
        // Nodes inside the product: start, then node (the base component holding the plugin
        // class), then end.
        String[][] cpns = {{f + "C_S", "start", node}, {node, cpn, f + "C_E"}, {f + "C_E", "end", null}};
        for (String[] n : cpns) {
            jdbc.update("insert into cpn_conf_node (node_id, node_name, biz_cpn_id, base_cpn_id, next_node_id) values (?, ?, ?, ?, ?)", n[0], n[1], prd, n[1], n[2]);
        }
        // Task variables attach to the plugin node id, so deleting one by task_id and param_code
        // changes the next run.
        vars.forEach((k, v) -> jdbc.update("insert into flow_conf_variable (task_id, param_code, param_value) values (?, ?, ?)", node, k, v));
    }

    /** 运行流程到结束, 返回批次状态('9' 完成, '7' 失败, '4' 插件未通过而挂起) */
    String run(String name, String sn) throws Exception {
        // Sends the JSON stored by batch for sn, or {} if batch was never called; the start must
        // answer flag success before the state is polled.
        mvc.perform(post("/client/BizFlowEngineFacade/startFlow").param("batchSerialNo", sn).param("batchId", "T21" + name)
                .contentType(MediaType.APPLICATION_JSON).content(instances.getOrDefault(sn, "{}"))).andExpect(jsonPath("$.flag").value("success"));
        return await(sn);
    }

    /** 经控制台的发布路由运行流程: 执行节点 console-executor (程序启动时登记) 指向本程序, 控制台把登录用户 userId 作为 createUserId 加入扩展参数 */
    String runFromConsole(String name, String sn, String subsId, String appId, String userId) throws Exception {
        // Points agent console-executor at this app's own port, so the console forwards the run
        // here; exactly one row must be updated.
        mvc.perform(put("/api/s/agent/info").contentType(MediaType.APPLICATION_JSON)
                .content("{\"agentId\":\"console-executor\",\"agentUrl\":\"http://127.0.0.1:" + port + "/allinflow-console\"}")).andExpect(jsonPath("$.rows").value(1));
        // extParam is empty here; the console is expected to add createUserId from the userId
        // header.
        String inst = new JSONObject().fluentPut("batchId", "T21" + name).fluentPut("batchSerialNo", sn).fluentPut("batchAction", "run")
                .fluentPut("subsId", subsId).fluentPut("appId", appId).fluentPut("extParam", "{}").toJSONString();
        mvc.perform(post("/api/bat/batch/info/action/post").header("userId", userId).contentType(MediaType.APPLICATION_JSON).content(inst))
                .andExpect(jsonPath("$.rows").value(sn));
        return await(sn);
    }

    /**
     * Polls every 100 ms up to 600 times, about 60 seconds; returns the last state read, which is
     * null if no instance row ever appears.
     */
    private String await(String sn) throws Exception {
        String state = null;
        for (int i = 0; i < 600; i++) {
            state = jdbc.query("select batch_state from flow_inst_master where batch_serial_no=?", rs -> rs.next() ? rs.getString(1) : null, sn);
            if ("9".equals(state) || "7".equals(state) || "4".equals(state)) {
                break;
            }
            Thread.sleep(100);
        }
        return state;
    }

    String log(String sn) throws Exception {
        // An empty string when the batch wrote no log file.
        File f = new File(ExecutorInstInfo.BATCH_LOG_PATH, sn + ".log");
        return f.exists() ? FileUtils.readFileToString(f, StandardCharsets.UTF_8) : "";
    }

    /** 批次实例(控制台交付时所发): 子系统、应用、扩展参数; 启动时作为请求体 */
    private final Map<String, String> instances = new java.util.HashMap<>();

    /**
     * One body per serial number; calling again with the same sn replaces the earlier body.
     */
    void batch(String sn, String subsId, String appId, String extParam) {
        instances.put(sn, new JSONObject().fluentPut("subsId", subsId).fluentPut("appId", appId).fluentPut("extParam", extParam).toJSONString());
    }

    /** GitLab 替身上的仓库 group/name.git, 内容为 files(相对路径 -> 文件), 推送到 master */
    static void seedRepo(String group, String name, Map<String, File> files) throws Exception {
        // Recreates the bare repository at work/gitlab/group/name.git, then pushes to HOST under
        // the same group and name.
        File bare = new File("work/gitlab/" + group + "/" + name + ".git");
        FileUtils.deleteQuietly(bare);
        Git.init().setBare(true).setDirectory(bare).call().close();
        File work = new File("work/t21-seed/" + name);
        FileUtils.deleteQuietly(work);
        // The work tree is recreated, so the commit holds only the given files, each copied to its
        // relative path.
        try (Git git = Git.init().setDirectory(work).call()) {
            for (Map.Entry<String, File> e : files.entrySet()) {
                FileUtils.copyFile(e.getValue(), new File(work, e.getKey()));
            }
            git.add().addFilepattern(".").call();
            git.commit().setMessage("t21 seed").setAuthor("t21", "t21@example").call();
            git.push().setRemote(HOST + "/" + group + "/" + name + ".git").add("master")
                    .setCredentialsProvider(new UsernamePasswordCredentialsProvider("t21user", "t21-pw")).call();
        }
    }

    static File text(String content) throws Exception {
        // The returned temp file is copied into a repo by seedRepo.
        File f = File.createTempFile("t21", ".txt");
        FileUtils.writeStringToFile(f, content, StandardCharsets.UTF_8);
        return f;
    }
}
