/*
 * Sets up, for each test, a flow whose product node runs one base component, starts that flow
 * through the console's MockMvc start route and polls the database until the instance reaches an
 * end state. Before each test, clean runs first and then the flow, component, application,
 * environment and server rows are inserted; after each test clean deletes them again by the fixed
 * ids and T19 prefixes. Subclasses choose the plugin with plugin and add variables, parameters and
 * a source repository as needed. They then call run and inspect the task state, the batch log and
 * the files or rows the plugin produced.
 */
package com.lorrevo.allinflow.executor.plugin.deploy;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.eclipse.jgit.api.Git;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * A flow T19F (start -> product T19P -> end) whose product runs one base component 19001; each test points 19001 at
 * the plugin under test, gives the task T19C_1 its variables and starts the flow as the console does. The instance it
 * sends carries application T19A, subsystem T19S and environment T19E; server T19-ECS stands for
 * 127.0.0.1 through the SSH stand-in.
 */
abstract class DeployFlowSupport {

    /**
     * Fixed ids shared by the setup inserts, the cleanup deletes and the subclasses' assertions,
     * so they must change together.
     */
    static final String F = "T19F", TASK = "T19C_1", APP = "T19A", ENV = "T19E", CPN = "19001";

    /**
     * Working folder of the git repository built by source; clean deletes it, so no test sees a
     * repository from an earlier one.
     */
    static final File ORIGIN = new File("work/t19-origin");

    /** ext_param of the next batch rows (JSON), as the console's deliver routes pass it */
    String extParam;

    @Autowired
    MockMvc mvc;

    @Autowired
    JdbcTemplate jdbc;

    /**
     * Calls clean first so rows left by an earlier run that stopped before its cleanup are gone
     * before the inserts.
     */
    @BeforeEach
    void flow() {
        clean();
        jdbc.update("insert into flow_conf_master (batch_id, batch_name, agent_id) values (?, 'T19', 'console-executor')", F);
        // Each triple is task id, name, next task id, giving start -> T19P -> end; the end node's
        // successor is null.
        String[][] nodes = {{F + "_S", "start", F + "_N"}, {F + "_N", "T19P", F + "_E"}, {F + "_E", "end", null}};
        for (String[] n : nodes) {
            // n[1] fills both task_name and plugin_id, so the middle node runs product T19P and
            // the other two run start and end.
            jdbc.update("insert into flow_conf_node (task_id, task_name, batch_id, plugin_id, next_task_id) values (?, ?, ?, ?, ?)", n[0], n[1], F, n[1], n[2]);
        }
        // T19P is registered with category P as the product; the next insert registers CPN with
        // category B as the base component whose class plugin sets later.
        jdbc.update("insert into cpn_conf_master (cpn_id, cpn_name, cpn_category) values ('T19P', 'T19产品', 'P')");
        jdbc.update("insert into cpn_conf_master (cpn_id, cpn_name, cpn_category) values (?, 'T19插件', 'B')", CPN);
        // Inside the product: T19C_S -> TASK -> T19C_E; only TASK runs CPN, so it is the node
        // whose variables and run state the tests use.
        String[][] cpns = {{"T19C_S", "start", TASK}, {TASK, CPN, "T19C_E"}, {"T19C_E", "end", null}};
        for (String[] n : cpns) {
            // node_name and base_cpn_id both take n[1]; every node belongs to business component
            // T19P.
            jdbc.update("insert into cpn_conf_node (node_id, node_name, biz_cpn_id, base_cpn_id, next_node_id) values (?, ?, 'T19P', ?, ?)", n[0], n[1], n[1], n[2]);
        }
        // App code t19-app and template id T19T are the values the deploy tests use to find the
        // build folder and the template's script folder.
        jdbc.update("insert into paas_apps_info (app_id, app_code, app_name, subs_id, app_template_id) values (?, 't19-app', 'T19应用', 'T19S', 'T19T')", APP);
        jdbc.update("insert into paas_env_info (env_id, env_name) values (?, 'T19环境')", ENV);
        jdbc.update("insert into paas_ecs_info (ecs_id, ecs_ip, ecs_name, env_id, subs_id, app_id, ecs_port, ecs_login_user) values ('T19-ECS', '127.0.0.1', 'T19', ?, 'T19S', ?, '18919', 't19')", ENV, APP);
    }

    /**
     * Every delete is keyed by a fixed id or a T19 prefix and does nothing when no row matches, so
     * running it twice in a row causes no error.
     */
    @AfterEach
    void clean() {
        jdbc.update("delete from flow_conf_master where batch_id=?", F);
        jdbc.update("delete from flow_conf_node where batch_id=?", F);
        jdbc.update("delete from flow_conf_variable where task_id=?", TASK);
        jdbc.update("delete from cpn_conf_master where cpn_id in ('T19P', ?)", CPN);
        jdbc.update("delete from cpn_conf_node where biz_cpn_id='T19P'");
        jdbc.update("delete from flow_inst_master where batch_id=?", F);
        // Instance node and batch rows are found only by serial number, so serial numbers passed
        // to run need the T19 prefix to be removed here.
        jdbc.update("delete from flow_inst_node where batch_serial_no like 'T19%'");
        jdbc.update("delete from bat_inst_batch where batch_serial_no like 'T19%'");
        jdbc.update("delete from paas_apps_info where app_id=?", APP);
        jdbc.update("delete from paas_apps_param where app_id=?", APP);
        jdbc.update("delete from paas_env_info where env_id=?", ENV);
        jdbc.update("delete from paas_env_param where env_id=?", ENV);
        jdbc.update("delete from paas_ecs_info where ecs_id like 'T19%'");
        // Catches both the deploy row a plugin writes for APP and rows a test inserts for other
        // apps with a T19 deploy id.
        jdbc.update("delete from paas_deploy_info where app_id=? or app_deploy_id like 'T19%'", APP);
        jdbc.update("delete from flow_conf_source where batch_id=?", F);
        FileUtils.deleteQuietly(ORIGIN);
    }

    void plugin(Class<?> pluginClass) {
        // The base component's class is the plugin's fully qualified class name; this is how each
        // test chooses the plugin under test.
        jdbc.update("update cpn_conf_master set cpn_class=? where cpn_id=?", pluginClass.getName(), CPN);
    }

    void variable(String code, String value) {
        // MySQL replace into deletes a row that clashes on a unique key before inserting, so
        // repeating a code can replace the earlier value where the key covers it.
        jdbc.update("replace into flow_conf_variable (param_code, param_value, task_id) values (?, ?, ?)", code, value, TASK);
    }

    void appParam(String code, String value) {
        jdbc.update("replace into paas_apps_param (app_id, param_code, param_value) values (?, ?, ?)", APP, code, value);
    }

    void envParam(String code, String value) {
        jdbc.update("replace into paas_env_param (param_code, env_id, param_value) values (?, ?, ?)", code, ENV, value);
    }

    /** Starts the flow under serial number sn and waits until it ends; its state: '9' done, '7' failed, '4' hung. */
    String run(String sn) throws Exception {
        // Mirrors the instance the console sends; extParam stays null unless a test set it, and
        // fastjson then leaves the key out of the JSON by default.
        String inst = new JSONObject().fluentPut("appId", APP).fluentPut("envId", ENV).fluentPut("subsId", "T19S").fluentPut("extParam", extParam).toJSONString();
        // The route only confirms the start with $.flag = success; the instance ends later, which
        // is why its state is polled below.
        mvc.perform(MockMvcRequestBuilders.post("/client/BizFlowEngineFacade/startFlow").param("batchSerialNo", sn).param("batchId", F)
                .contentType(MediaType.APPLICATION_JSON).content(inst)).andExpect(jsonPath("$.flag").value("success"));
        String state = null;
        // Polls every 100 ms for at most 1200 rounds, 1200 × 100 ms = 120 s, stopping at '9', '7'
        // or '4'; on timeout the last state read is returned, null if no instance row appeared.
        for (int i = 0; i < 1200 && !("9".equals(state) || "7".equals(state) || "4".equals(state)); i++) {
            Thread.sleep(100);
            // The extractor checks rs.next(), so a missing instance row yields null instead of an
            // exception.
            state = jdbc.query("select batch_state from flow_inst_master where batch_serial_no=?", rs -> rs.next() ? rs.getString(1) : null, sn);
        }
        return state;
    }

    /** Posts a configuration through the console's route. */
    void post(String url, String json) throws Exception {
        // Passes only when the console reports exactly one affected row in $.rows.
        mvc.perform(MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(jsonPath("$.rows").value(1));
    }

    /** The flow's source repository: a git repository made for the run with the given files, set on the flow through the console. */
    void source(String... namesAndContents) throws Exception {
        repo(ORIGIN, namesAndContents);
        // repoUrl is the local folder's file: URI on branch master, so the executor clones without
        // any network server.
        post("/api/flow/conf/source", "{\"batchId\":\"" + F + "\",\"needRepo\":\"Y\",\"repoUrl\":\"" + ORIGIN.getAbsoluteFile().toURI()
                + "\",\"userName\":\"t19\",\"userPwd\":\"t19\",\"branchName\":\"master\"}");
    }

    /** A git repository (branch master) made for the run in dir, holding the given files. */
    static void repo(File dir, String... namesAndContents) throws Exception {
        // Wiping dir first means the new repository holds only the files given here.
        FileUtils.deleteQuietly(dir);
        // The initial branch is master to match the branchName that source registers.
        try (Git git = Git.init().setDirectory(dir).setInitialBranch("master").call()) {
            // Arguments alternate file name and content; an odd count throws
            // ArrayIndexOutOfBoundsException at the last name.
            for (int i = 0; i < namesAndContents.length; i += 2) {
                file(new File(dir, namesAndContents[i]), namesAndContents[i + 1]);
            }
            // Pattern "." stages every written file, subfolders included, for the single commit.
            git.add().addFilepattern(".").call();
            git.commit().setMessage("t19").setAuthor("t19", "t19@example.org").setCommitter("t19", "t19@example.org").call();
        }
    }

    /** A portal (outside server) on a free port of this machine that keeps the body posted to path. */
    static HttpServer portal(String path, AtomicReference<String> body) throws Exception {
        // Port 0 lets the system choose a free port; callers read it back with
        // getAddress().getPort().
        HttpServer portal = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        portal.createContext(path, exchange -> {
            // Only the latest request body is kept; each request gets status 200 with no response
            // body (length -1).
            body.set(IOUtils.toString(exchange.getRequestBody(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        // The server keeps running on its own threads until the caller stops it.
        portal.start();
        return portal;
    }

    static void file(File f, String content) throws Exception {
        FileUtils.writeStringToFile(f, content, StandardCharsets.UTF_8);
    }

    static String read(File f) throws Exception {
        return FileUtils.readFileToString(f, StandardCharsets.UTF_8);
    }

    String taskState(String sn) {
        // queryForObject throws if the task has no instance row for sn, or more than one.
        return jdbc.queryForObject("select task_run_state from flow_inst_node where batch_serial_no=? and task_id=?", String.class, sn, TASK);
    }

    static String log(String sn) throws Exception {
        // Throws if no log file named <serial number>.log exists under BATCH_LOG_PATH.
        return new String(Files.readAllBytes(new File(ExecutorInstInfo.BATCH_LOG_PATH, sn + ".log").toPath()), StandardCharsets.UTF_8);
    }
}
