/*
 * Runs the database and portal plugins against a scratch database t19_scratch on the local MariaDB
 * and against HTTP listeners made per test. Before each test the scratch() cleanup runs first.
 * Then server T19-DB, the app's database parameters and two scripts are registered in
 * paas_apps_sql: stage "2" creates and fills t19_t, and stage "3" uses the ${appCode} placeholder.
 * After each test the same cleanup drops the database and deletes every T19 row the tests add.
 * Database tests check tables in the scratch database and configuration flags, and portal tests
 * check the request body the listener captured.
 */
package com.lorrevo.allinflow.executor.plugin.deploy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.AllinPaasSyncPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.AppDicDataDeployPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.AppMysqlDeployPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.AppPushDataToPortalPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.DBAppMysqlSQLDeployPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.SaasSyncPlugin;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Database and portal plugins: the application's database is a scratch database of this machine's MariaDB (reached as
 * server T19-ECS, 127.0.0.1), its scripts come from paas_apps_sql and the template repository; the portal is an HTTP
 * listener made for the run.
 */
@SpringBootTest
@AutoConfigureMockMvc
class DbDeployPluginsTest extends DeployFlowSupport {

    private static final String DB = "t19_scratch";

    @BeforeEach
    void database() {
        // Running the cleanup first clears leftovers of an aborted earlier run before new rows are
        // inserted.
        scratch();
        jdbc.update("insert into paas_ecs_info (ecs_id, ecs_ip, env_id, subs_id, app_id, paas_du_id) values ('T19-DB', '127.0.0.1', ?, 'T19S', ?, 'G000001')", ENV, APP);
        appParam("database_name", DB);
        appParam("database_ip", "127.0.0.1");
        appParam("database_username", "root");
        appParam("database_password", "");
        // Stage "2" script: creates t19_t and inserts row (1, 'deploy').
        jdbc.update("insert into paas_apps_sql (record_keyid, app_id, execute_order, sql_content, execute_stage) values ('T19-SQL1', ?, 1, ?, '2')", APP,
                "create table t19_t (id int, name varchar(20));\ninsert into t19_t values (1, 'deploy');");
        // Stage "3" script: its ${appCode} placeholder resolves to t19-app in the SaaS sync test's
        // posted body.
        jdbc.update("insert into paas_apps_sql (record_keyid, app_id, execute_order, sql_content, execute_stage) values ('T19-SQL2', ?, 2, ?, '3')", APP,
                "insert into apps values ('${appCode}');");
    }

    @AfterEach
    void scratch() {
        jdbc.execute("drop database if exists " + DB);
        org.apache.commons.io.FileUtils.deleteQuietly(new File("work/t19-template-origin"));
        jdbc.update("delete from paas_apps_sql where record_keyid like 'T19%'");
        jdbc.update("delete from plugin_mysql_conf where plugin_conf_id=?", TASK);
        jdbc.update("delete from plugin_deploy_java where plugin_conf_id=?", TASK);
        jdbc.update("delete from paas_template_info where app_template_id='T19T'");
        jdbc.update("delete from allinrdm_db.dict_option_enum where dict_id like 'T19%'");
        jdbc.update("delete from allinrdm_db.dict_option_info where dict_id like 'T19%'");
        jdbc.update("delete from allinrdm_db.model_table_info where object_id='T19-OTHER'");
        jdbc.update("delete from paas_template_param where app_template_id='apps-console-portal' and param_value='t19-portal'");
    }

    private int count(String sql) {
        // Returns the single count value for the SQL, unboxed to int.
        return jdbc.queryForObject(sql, Integer.class);
    }

    @Test
    void sqlDeployRunsTheAppsDeployScriptsOnItsDatabase() throws Exception {
        plugin(DBAppMysqlSQLDeployPlugin.class);
        // Before any plugin_mysql_conf row exists, the log must report that the task's parameter
        // configuration is empty.
        assertEquals("4", run("T19-DBSQL-ERR"));
        assertTrue(log("T19-DBSQL-ERR").contains("获取任务参数配置为空"));

        jdbc.execute("create database " + DB);
        // without the database_name parameter the application's own business database name counts
        jdbc.update("delete from paas_apps_param where app_id=? and param_code='database_name'", APP);
        // With database_name removed, the app's biz_db_name takes its place as the target
        // database.
        jdbc.update("update paas_apps_info set biz_db_name=? where app_id=?", DB, APP);
        // initData "Y" asks for the data scripts; the run resets it to "N", as checked below.
        post("/api/plugin/mysql/conf", "{\"pluginConfId\":\"" + TASK + "\",\"initData\":\"Y\"}");
        // the scripts run on the database of each listed server (T19-DB), whatever the application's parameter names
        appParam("database_ip", "t19-none.invalid");
        assertEquals("9", run("T19-DBSQL"));
        assertEquals("deploy", jdbc.queryForObject("select name from " + DB + ".t19_t where id=1", String.class));
        assertEquals("N", jdbc.queryForObject("select init_data from plugin_mysql_conf where plugin_conf_id=?", String.class, TASK));
        // The deploy record must name server T19-DB for the app with state 'R'.
        assertEquals("T19-DB", jdbc.queryForObject("select ecs_id from paas_deploy_info where app_id=? and app_state='R'", String.class, APP));
    }

    @Test
    void mysqlDeployCreatesTheDatabaseAndRunsTheTemplatesInitScript() throws Exception {
        plugin(AppMysqlDeployPlugin.class);
        // the application's own server (T19-ECS) holds its database here
        jdbc.update("delete from paas_ecs_info where ecs_id='T19-DB'");
        post("/api/plugin/deploy/java", "{\"pluginConfId\":\"" + TASK + "\",\"initData\":\"Y\"}");
        // The template's repository is not registered yet, so this run must fail.
        assertEquals("4", run("T19-MYSQL-ERR"));

        File origin = new File("work/t19-template-origin");
        // The template's init script sits under T19T-script and adds row (2, 'template').
        repo(origin, "T19T-script/init_data.sql", "insert into t19_t values (2, 'template');");
        jdbc.update("insert into paas_template_info (app_template_id, app_template_git_url) values ('T19T', ?)", origin.getAbsoluteFile().toURI().toString());
        for (String code : new String[] {"git.dev.template.store.username", "git.dev.template.store.password", "git.prjtemplate.branch.name"}) {
            // "username" also ends with "name", so both the username and branch parameters get
            // "master" and only the password gets "t19".
            jdbc.update("insert ignore into paas_env_param (param_code, env_id, param_value) values (?, 'paas', ?)", code, code.endsWith("name") ? "master" : "t19");
        }
        // another application's model table: this app has no ref_db_appid, so no model tables of its own
        jdbc.update("insert into allinrdm_db.model_table_info (object_id, object_code, object_type, app_id) values ('T19-OTHER', 't19_other', 1201, 'T19-OTHER-APP')");
        assertEquals("9", run("T19-MYSQL"));
        // The other application's model table must not be created in this app's database.
        assertEquals(0, count("select count(*) from information_schema.tables where table_schema='" + DB + "' and table_name='t19_other'"));
        // Two rows: id 1 from the app's own script and id 2 from the template's init script.
        assertEquals(2, count("select count(*) from " + DB + ".t19_t"));
        assertEquals("template", jdbc.queryForObject("select name from " + DB + ".t19_t where id=2", String.class));
        assertEquals("N", jdbc.queryForObject("select init_data from plugin_deploy_java where plugin_conf_id=?", String.class, TASK));
    }

    @Test
    void dicDataDeployWritesTheAppsDictionariesIntoItsDatabase() throws Exception {
        plugin(AppDicDataDeployPlugin.class);
        jdbc.execute("create database " + DB);
        jdbc.execute("create table " + DB + ".s_dic (enname varchar(20), cnname varchar(20), opttype varchar(20), memo varchar(20))");
        // A preexisting row with the same dictionary type; after the run exactly two t19_sex rows
        // remain, so it is gone and only M and F are left.
        jdbc.update("insert into " + DB + ".s_dic values ('old', '旧', 't19_sex', '')");
        jdbc.update("insert into allinrdm_db.dict_option_info (dict_id, dict_code, dict_name, app_id) values ('T19-D1', 't19_sex', '性别', ?)", APP);
        jdbc.update("insert into allinrdm_db.dict_option_enum (dict_id, option_code, option_name, option_order) values ('T19-D1', 'M', '男', 1), ('T19-D1', 'F', '女', 2)");
        assertEquals("9", run("T19-DIC"));
        assertEquals(2, count("select count(*) from " + DB + ".s_dic where opttype='t19_sex'"));
        assertEquals("男", jdbc.queryForObject("select cnname from " + DB + ".s_dic where enname='M'", String.class));
    }

    @Test
    void saasSyncPostsTheAppAndItsResolvedScriptsToThePortal() throws Exception {
        plugin(SaasSyncPlugin.class);
        jdbc.update("update paas_apps_info set linked_saas='Y' where app_id=?", APP);
        // Holds the request body the listener received, read after the run.
        AtomicReference<String> body = new AtomicReference<>();
        HttpServer portal = portal("/client/s/subs/info/sync", body);
        try {
            // The portal URL uses the listener's assigned port; the finally block stops the
            // listener even when the run fails.
            jdbc.update("update paas_env_info set env_apps_portal=? where env_id=?", "http://127.0.0.1:" + portal.getAddress().getPort(), ENV);
            assertEquals("9", run("T19-SAAS"));
        } finally {
            portal.stop(0);
        }
        // The body carries the stage "3" script with ${appCode} resolved to the app code t19-app.
        assertTrue(body.get().contains("insert into apps values ('t19-app');"));
        assertTrue(body.get().contains("\"appAccessUrl\":\"/allinsaas/apps/index.html?appId=T19A\""));
    }

    @Test
    void allinPaasSyncPassesTheFlowOn() throws Exception {
        plugin(AllinPaasSyncPlugin.class);
        // Only the final state is checked: the flow must reach "9".
        assertEquals("9", run("T19-PAASSYNC"));
    }

    @Test
    void pushToPortalPostsTheAppToThePortalFoundThroughItsServer() throws Exception {
        plugin(AppPushDataToPortalPlugin.class);
        // The template parameter module t19-portal gives the path under which the listener expects
        // the sync request.
        jdbc.update("insert into paas_template_param (app_template_id, param_code, param_value) values ('apps-console-portal', 'module', 't19-portal')");
        AtomicReference<String> body = new AtomicReference<>();
        HttpServer portal = portal("/t19-portal/api/s/subs/info/sync", body);
        try {
            // A portal server row T19-ACP in the test environment points at the listener's port.
            jdbc.update("insert into paas_ecs_info (ecs_id, ecs_ip, ecs_port, env_id, paas_du_id) values ('T19-ACP', '127.0.0.1', ?, ?, 'ACP')",
                    String.valueOf(portal.getAddress().getPort()), ENV);
            assertEquals("9", run("T19-PUSH"));
        } finally {
            portal.stop(0);
        }
        assertTrue(body.get().contains("\"appId\":\"T19A\""));
        // The body must name app T19A and its access URL under /t19-app.
        assertTrue(body.get().contains("\"appAccessUrl\":\"http://127.0.0.1:18919/t19-app\""));
    }
}
