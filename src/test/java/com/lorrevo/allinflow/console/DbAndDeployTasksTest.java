/*
 * Runs three task types end to end through the console's HTTP API, against a real database and a
 * local Git HTTP server. rows() prepares the app, server and environment-parameter rows; each test
 * then writes script or artifact files into the work folders, registers a task template and a
 * task, triggers it and polls the task history until the run ends. rows() and clean() share fixed
 * T12D-prefixed ids, so clean() can remove every row, database and folder a run leaves, even after
 * an interrupted run.
 */
package com.lorrevo.allinflow.console;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorrevo.allinflow.console.application.service.task.AppDeployTask;
import com.lorrevo.allinflow.console.application.service.task.CreateDbSchemeTask;
import com.lorrevo.allinflow.console.application.service.task.InitDbBaseTask;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.apache.commons.io.FileUtils;
import org.eclipse.jgit.api.Git;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** 建库、初始化基础数据(脚本跑进本机 MariaDB 的 t12d_scratch 库, 再推到应用仓库)与应用手动部署(SSH 替身在本机执行)任务 */
@SpringBootTest
@AutoConfigureMockMvc
class DbAndDeployTasksTest {

    /**
     * Made absolute because this path is stored as the deploy_root parameter and later compared
     * verbatim with the recorded deploy path.
     */
    private static final File ROOT = new File("work/tmp/T12D-ROOT").getAbsoluteFile();
    /**
     * Relative folder under the app id's project directory where the tests drop SQL scripts;
     * clean() removes the whole project folder.
     */
    private static final File SQL = new File("work/project/T12DA/sql");

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;
    /**
     * Both the app's Git URL and the git.host.url parameter are built from this port.
     */
    @Value("${gitlab.stand-in.port}")
    private int port;

    /**
     * Every API call sends userId t12duser with a JSON body.
     */
    private MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, String body) {
        return request.header("userId", "t12duser").contentType(MediaType.APPLICATION_JSON).content(body);
    }

    @BeforeEach
    void rows() throws Exception {
        // Cleans first so that rows left by an interrupted run do not collide with the inserts
        // below.
        clean();
        String host = "http://127.0.0.1:" + port;
        // biz_db_name points the app at t12d_scratch, the database that the script tests create,
        // fill and drop.
        jdbc.update("insert into paas_apps_info (app_id, app_code, app_name, subs_id, app_template_id, app_git_url, biz_db_name) values ('T12DA', 't12d_app', 't12d', 'T12DS', 'T12DTPL', ?, 't12d_scratch')",
                host + "/t12dgrp/t12dapp.git");
        jdbc.update("insert into paas_ecs_info (ecs_id, ecs_ip, ecs_port, ecs_login_user, ecs_login_pwd, env_id, app_id) values ('T12DE', '127.0.0.1', '3306', 'root', '', 'T12DENV', 'T12DA')");
        // 分组排在其它参数之后: 按编码取参数时先取到别处配置的同名参数
        jdbc.update("insert into paas_env_param (param_code, env_id, param_value, param_group) values ('deploy_root', 'T12DENV', ?, 'zz.t12d'), ('git.host.url', 'T12DENV', ?, 'zz.t12d'), ('git.push.branch.name', 'T12DENV', 'master', 'zz.t12d')",
                ROOT.getPath(), host);
    }

    @AfterEach
    void clean() {
        jdbc.update("delete from paas_apps_info where app_id = 'T12DA'");
        jdbc.update("delete from paas_ecs_info where ecs_id = 'T12DE'");
        jdbc.update("delete from paas_env_param where env_id = 'T12DENV'");
        jdbc.update("delete from paas_subs_tool where tool_id = 'T12DFTP'");
        jdbc.update("delete from paas_apps_properties where app_id = 'T12DA'");
        jdbc.update("delete from paas_apps_param where app_id = 'T12DA'");
        jdbc.update("delete from paas_deploy_info where app_id = 'T12DA'");
        jdbc.update("delete from paas_task_template where task_type like 'T12D-%'");
        jdbc.update("delete from paas_task_info where task_id like 'T12D-%'");
        jdbc.update("delete from paas_task_his where task_id like 'T12D-%'");
        // The scheme test's createDB.sql has a plain CREATE DATABASE, which would fail if
        // t12d_scratch survived an earlier run.
        jdbc.execute("drop database if exists t12d_scratch");
        // These are the app's project folder, the subscription's ftp folder and the template's
        // folder, which are the places the tests write into.
        for (String dir : new String[] {"work/project/T12DA", "work/ssh/work/ftp/T12DS", "work/template/T12DTPL-template"}) {
            FileUtils.deleteQuietly(new File(dir));
        }
        FileUtils.deleteQuietly(ROOT);
    }

    /** 登记任务模板与任务并执行 */
    private String run(Class<?> taskClass, String taskId) throws Exception {
        // The task type is T12D- plus the simple class name, so clean() can remove it with a LIKE
        // pattern. The template maps that type to the class's full name.
        mvc.perform(json(post("/api/paas/task/template"), "{\"taskType\":\"T12D-" + taskClass.getSimpleName() + "\",\"taskClass\":\"" + taskClass.getName() + "\"}"));
        mvc.perform(json(post("/api/paas/task/info"), "{\"taskId\":\"" + taskId + "\",\"taskType\":\"T12D-" + taskClass.getSimpleName() + "\",\"taskName\":\"t12d\",\"appId\":\"T12DA\",\"envId\":\"T12DENV\",\"subsId\":\"T12DS\"}"));
        return exec(taskId);
    }

    /** 执行任务, 等到任务结束(每次结束写一条历史), 返回任务状态 */
    private String exec(String taskId) throws Exception {
        // Each finished run adds one history row, so runs are detected by counting rows before and
        // after the call. Comparing counts also works for a second run of the same task.
        String his = "select count(*) from paas_task_his where task_id = ?";
        int runs = jdbc.queryForObject(his, Integer.class, taskId);
        // The trigger call is expected to answer rows 0 at once, while the run itself goes on
        // after the response.
        mvc.perform(get("/api/paas/task/info/exec").param("taskId", taskId)).andExpect(jsonPath("$.rows").value(0));
        // Polls at most 150 times at 100 ms, about 15 seconds. On a rerun with runs 1, the loop
        // stops as soon as the count reads 2. On timeout it falls through and returns the stored
        // state, so the caller's assertion fails.
        for (int i = 0; i < 150 && jdbc.queryForObject(his, Integer.class, taskId) == runs; i++) {
            Thread.sleep(100);
        }
        return jdbc.queryForObject("select task_state from paas_task_info where task_id = ?", String.class, taskId);
    }

    private static void write(File file, String content) throws Exception {
        FileUtils.writeStringToFile(file, content, StandardCharsets.UTF_8);
    }

    @Test
    void schemeIsCreatedAndItsScriptsPushedToTheAppRepository() throws Exception {
        // createDB.sql creates and selects the database, and createTb.sql then adds one table to
        // it.
        write(new File(SQL, "createDB.sql"), "CREATE DATABASE t12d_scratch;\nUSE t12d_scratch;\n");
        write(new File(SQL, "createTb.sql"), "CREATE TABLE t12d_user (id int primary key, name varchar(32));\n");
        // The test expects state 6 once the scheme task has run the scripts.
        assertEquals("6", run(CreateDbSchemeTask.class, "T12D-CDB1"));
        assertEquals(1, jdbc.queryForObject("select count(*) from information_schema.tables where table_schema = 't12d_scratch' and table_name = 't12d_user'", Integer.class));
        File clone = Files.createTempDirectory("t12dclone").toFile();
        // Cloning the app repository over HTTP shows that the task pushed the scripts, not only
        // ran them.
        Git.cloneRepository().setURI("http://127.0.0.1:" + port + "/t12dgrp/t12dapp.git").setDirectory(clone).call().close();
        assertTrue(new File(clone, "sql/createTb.sql").exists());
        FileUtils.deleteQuietly(clone);
    }

    /** 基础数据写入应用库; 再跑一次时主键冲突, 任务记为失败并留下原因 */
    @Test
    void baseDataIsInsertedOnceAndAFailingScriptFailsTheTask() throws Exception {
        // The database and table are created directly, because this task only runs the insert
        // script.
        jdbc.execute("create database t12d_scratch");
        jdbc.execute("create table t12d_scratch.t12d_user (id int primary key, name varchar(32))");
        // The script has no USE line; t12d_user exists only in t12d_scratch, the database named by
        // the app row's biz_db_name.
        write(new File(SQL, "initBase.sql"), "INSERT INTO t12d_user VALUES (1, 'alice'), (2, 'bob');\n");
        assertEquals("6", run(InitDbBaseTask.class, "T12D-IDB1"));
        assertEquals(2, jdbc.queryForObject("select count(*) from t12d_scratch.t12d_user", Integer.class));
        // Reusing id 1, which the first run already inserted, makes the second run fail on the
        // primary key.
        write(new File(SQL, "initBase.sql"), "INSERT INTO t12d_user VALUES (1, 'alice');\n");
        // exec alone is enough because the template and task are already registered. The test
        // expects state 7 and MariaDB's duplicate-key text in the error message.
        assertEquals("7", exec("T12D-IDB1"));
        assertTrue(jdbc.queryForObject("select task_error_msg from paas_task_info where task_id = 'T12D-IDB1'", String.class).contains("Duplicate entry"));
    }

    /** 制品从 ftp 工具取下, 配置文件由应用属性生成, 与启动脚本一起传到应用服务器并启动 */
    @Test
    void appIsDeployedWithItsGeneratedConfigAndStarted() throws Exception {
        // The artifact sits under the ftp folder named after subscription T12DS, at the
        // /pkg/t12d.jar path that is later sent as filePath.
        write(new File("work/ssh/work/ftp/T12DS/pkg/t12d.jar"), "jar");
        // The start script gets the jar path as $1, greps port from config/application.properties
        // beside it and writes the match to <jar>.started.
        write(new File("work/template/T12DTPL-template/T12DTPL-script/startJarApp.sh"), "grep port \"$(dirname \"$1\")/config/application.properties\" > \"$1.started\"\n");
        jdbc.update("insert into paas_subs_tool (tool_id, cba_code, env_id, tool_url) values ('T12DFTP', 'paas-tool-ftp', 'peds', '127.0.0.1')");
        // ${port} is expected to be filled from the app parameter port below, giving
        // server.port=8089.
        jdbc.update("insert into paas_apps_properties (record_keyid, app_id, file_name, prop_name, prop_value) values ('T12DP1', 'T12DA', 'application.properties', 'server.port', '${port}')");
        jdbc.update("insert into paas_apps_param (app_id, param_code, param_value) values ('T12DA', 'port', '8089')");
        // Deploy details for the task id are posted before the task is registered and run.
        mvc.perform(json(post("/api/paas/task/appdeploy"), "{\"taskId\":\"T12D-DEP1\",\"filePath\":\"/pkg/t12d.jar\"}"));
        assertEquals("6", run(AppDeployTask.class, "T12D-DEP1"));
        // The deployment lands under deploy_root plus the task id, here ROOT/T12D-DEP1, and the
        // grep output shows the generated property line.
        assertEquals("server.port=8089\n", FileUtils.readFileToString(new File(ROOT, "T12D-DEP1/t12d.started"), StandardCharsets.UTF_8));
        assertEquals(ROOT + "/T12D-DEP1/t12d.jar", jdbc.queryForObject("select app_deploy_path from paas_deploy_info where app_id = 'T12DA'", String.class));
    }
}
