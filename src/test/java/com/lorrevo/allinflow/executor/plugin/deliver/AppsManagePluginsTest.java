/*
 * Each test seeds rows for two apps, T20AAPP and T20AOTHER, and builds a one-plugin flow with the
 * support methods. It creates a batch instance for T20AAPP, runs it, then counts rows to show that
 * the plugin removed the batch app's data and kept the other app's. Tables written with the
 * allinrdm_db. prefix live in a second schema and are reached through the same JdbcTemplate. clean
 * runs before and after every test and deletes by the T20A prefix on app_id, srv_model_id or
 * object_id, so every seeded id starts with T20A. The Maven test also writes a minimal pom under
 * work/project.
 */
package com.lorrevo.allinflow.executor.plugin.deliver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;

/** 应用管理插件: 按批次实例的应用删除其设计与交付记录 (只删该应用的行), 以及应用的 Maven 构建; 各自作为流程节点运行 */
@SpringBootTest
@AutoConfigureMockMvc
class AppsManagePluginsTest extends PluginFlowSupport {

    /**
     * R is the schema qualifier placed before the names of design tables.
     */
    static final String APP = "T20AAPP", OTHER = "T20AOTHER", R = "allinrdm_db.";

    @BeforeEach
    @AfterEach
    void clean() throws Exception {
        // Every flow id in this class starts with A, and that is the letter passed here.
        cleanFlows("A");
        for (String t : new String[] {"paas_apps_param", "paas_apps_properties", "paas_apps_sql", "paas_apps_action", "paas_apps_du", "paas_apps_info",
                "s_subs_datasource", "paas_task_info", R + "srv_error_mapping", R + "srv_model_package", R + "srv_model_info", R + "model_table_info",
                R + "model_folder_info"}) {
            // The table name is concatenated into the SQL, not bound. Only the fixed names from
            // this array reach it.
            jdbc.update("delete from " + t + " where app_id like 'T20A%'");
        }
        for (String t : new String[] {"osrv_eval_var", "osrv_eval_isrv", "osrv_arrange_var", "osrv_arrange_section", "osrv_arrange_table", "srv_eval_func",
                "srv_model_validate", "srv_model_condition", "srv_model_inout"}) {
            jdbc.update("delete from " + R + t + " where srv_model_id like 'T20A%'");
        }
        jdbc.update("delete from " + R + "model_table_field where object_id like 'T20A%'");
        jdbc.update("delete from " + R + "model_table_index where object_id like 'T20A%'");
        jdbc.update("delete from paas_task_metascan where task_id like 'T20A%'");
        // FileUtils.deleteDirectory does nothing when the folder is absent, so this also works
        // before any project has been written.
        FileUtils.deleteDirectory(new File("./work/project/T20Amvn"));
    }

    /**
     * Counts rows with bound arguments for the values. The table name and the where text are
     * spliced into the SQL as given.
     */
    private int count(String table, String where, Object... args) {
        return jdbc.queryForObject("select count(*) from " + table + " where " + where, Integer.class, args);
    }

    @Test
    void appBuildSettingsOfTheBatchAppAreDeletedAndOtherAppsKept() throws Exception {
        // Both apps get the same five kinds of rows, so each table can show removal for one app
        // and survival for the other.
        for (String a : new String[] {APP, OTHER}) {
            jdbc.update("insert into paas_apps_param (app_id, param_code, param_value) values (?, 'module', 'm')", a);
            jdbc.update("insert into paas_apps_properties (record_keyid, app_id, prop_name) values (?, ?, 'p')", a + "P", a);
            jdbc.update("insert into paas_apps_sql (record_keyid, app_id, sql_content) values (?, ?, 'select 1')", a + "S", a);
            jdbc.update("insert into paas_apps_action (app_id, action_id) values (?, 'start')", a);
            // Two deployment units per app. The log check below expects the count 2, the batch
            // app's units alone.
            jdbc.update("insert into paas_apps_du (app_id, paas_du_id, env_id) values (?, 'DU1', 'E1'), (?, 'DU2', 'E1')", a, a);
        }
        flow("APARAM", "apps.AppMgrDelAppParam");
        // Only the app is given, and the environment, host and ext arguments stay null.
        batch("T20APARAM-1", "APARAM", null, null, APP, null);
        assertEquals("9", run("T20APARAM-1", "APARAM"));
        for (String t : new String[] {"paas_apps_param", "paas_apps_properties", "paas_apps_sql", "paas_apps_action", "paas_apps_du"}) {
            // The table name serves as the assertion message, so a failure names the table.
            assertEquals(0, count(t, "app_id=?", APP), t);
            assertTrue(count(t, "app_id=?", OTHER) > 0, t);
        }
        assertTrue(log("T20APARAM-1").contains("删除应用部署单元 2"));
    }

    @Test
    void domainServicesOfTheAppAreDeleted() throws Exception {
        // No rows are seeded for this plugin, so only a completed batch is checked.
        flow("AISRV", "apps.AppMgrDelAppIsrv");
        batch("T20AISRV-1", "AISRV", null, null, APP, null);
        assertEquals("9", run("T20AISRV-1", "AISRV"));
    }

    @Test
    void errorMappingsOfTheAppAreDeleted() throws Exception {
        // Two mappings for the batch app and one for the other, so the log must report 2 deleted.
        jdbc.update("insert into " + R + "srv_error_mapping (record_keyid, app_id) values ('T20AE1', ?), ('T20AE2', ?), ('T20AE3', ?)", APP, APP, OTHER);
        flow("AERR", "apps.AppMgrDelAppError");
        batch("T20AERR-1", "AERR", null, null, APP, null);
        assertEquals("9", run("T20AERR-1", "AERR"));
        assertEquals(0, count(R + "srv_error_mapping", "app_id=?", APP));
        assertEquals(1, count(R + "srv_error_mapping", "app_id=?", OTHER));
        assertTrue(log("T20AERR-1").contains("删除应用错误码 2"));
    }

    @Test
    void composedServicesOfTheFourCatalogsAreDeletedWithTheirParts() throws Exception {
        // The counts below hold if C, F, B and S are deleted while X is kept. Then one model, one
        // inout row and one arrange variable remain, all of them X's. Evaluation variables and
        // arrange table rows stay at two, X's plus those of S.
        for (String c : new String[] {"C", "F", "B", "S", "X"}) {
            // Each model's id is also the key of its part rows, so the like 'T20AM%' counts cover
            // the parts of all five models.
            String m = "T20AM" + c;
            jdbc.update("insert into " + R + "srv_model_info (srv_model_id, app_id, srv_model_catalog) values (?, ?, ?)", m, APP, c);
            jdbc.update("insert into " + R + "srv_model_inout (record_key_id, srv_model_id) values (?, ?)", m, m);
            jdbc.update("insert into " + R + "osrv_arrange_var (domain_var_id, srv_model_id) values (?, ?)", m, m);
            jdbc.update("insert into " + R + "osrv_eval_var (record_keyid, srv_model_id) values (?, ?)", m, m);
            jdbc.update("insert into " + R + "osrv_arrange_table (table_row_id, srv_model_id) values (?, ?)", m, m);
        }
        // A catalog C model of the other app, which must survive even though C is a deleted
        // catalog.
        jdbc.update("insert into " + R + "srv_model_info (srv_model_id, app_id, srv_model_catalog) values ('T20AOC', ?, 'C')", OTHER);
        flow("AOSRV", "apps.AppMgrDelAppOsrv");
        batch("T20AOSRV-1", "AOSRV", null, null, APP, null);
        assertEquals("9", run("T20AOSRV-1", "AOSRV"));
        assertEquals(1, count(R + "srv_model_info", "app_id=?", APP));
        assertEquals(1, count(R + "srv_model_info", "app_id=?", OTHER));
        assertEquals(1, count(R + "srv_model_inout", "srv_model_id like 'T20AM%'"));
        assertEquals(1, count(R + "osrv_arrange_var", "srv_model_id like 'T20AM%'"));
        // catalog S keeps its assignments and arrange table rows: only variables and parameters go with it
        assertEquals(2, count(R + "osrv_eval_var", "srv_model_id like 'T20AM%'"));
        assertEquals(2, count(R + "osrv_arrange_table", "srv_model_id like 'T20AM%'"));
    }

    @Test
    void appPackageInfoDataSourcesAndCollectionTasksAreDeleted() throws Exception {
        jdbc.update("insert into " + R + "srv_model_package (package_id, app_id) values ('T20AK1', ?), ('T20AK2', ?)", APP, OTHER);
        jdbc.update("insert into paas_apps_info (app_id, app_code) values (?, 't20a'), (?, 't20o')", APP, OTHER);
        jdbc.update("insert into s_subs_datasource (subs_id, subs_ds_code, app_id) values ('T20SUBS', 'T20ADS1', ?), ('T20SUBS', 'T20ADS2', ?)", APP, OTHER);
        // T20AT1 and T20AT2 belong to the batch app, but only T20AT1 is a metascan task. T20AT3 is
        // the other app's metascan task.
        jdbc.update("insert into paas_task_info (task_id, task_type, app_id) values ('T20AT1', 'metascan', ?), ('T20AT2', 'appdeploy', ?), ('T20AT3', 'metascan', ?)", APP, APP, OTHER);
        jdbc.update("insert into paas_task_metascan (task_id, ds_code) values ('T20AT1', 'T20ADS1'), ('T20AT3', 'T20ADS2')");
        flow("APKG", "apps.AppMgrDelAppPackage");
        batch("T20APKG-1", "APKG", null, null, APP, null);
        assertEquals("9", run("T20APKG-1", "APKG"));
        assertEquals(0, count(R + "srv_model_package", "app_id=?", APP));
        assertEquals(0, count("paas_apps_info", "app_id=?", APP));
        assertEquals(0, count("s_subs_datasource", "app_id=?", APP));
        assertEquals(0, count("paas_task_metascan", "task_id='T20AT1'"));
        // The one task left for the batch app is T20AT2, the appdeploy task.
        assertEquals(1, count("paas_task_info", "app_id=?", APP));
        assertEquals(1, count("paas_task_metascan", "task_id='T20AT3'"));
        assertEquals(1, count("paas_apps_info", "app_id=?", OTHER));
    }

    @Test
    void projectModelTablesFieldsAndIndexesAreDeletedAndAnUnknownAppFails() throws Exception {
        // The app row is needed for the first run. This plugin deletes it, which is why the second
        // run below fails.
        jdbc.update("insert into paas_apps_info (app_id, app_code) values (?, 't20a')", APP);
        jdbc.update("insert into " + R + "model_table_info (object_id, object_code, app_id) values ('T20AO1', 't1', ?), ('T20AO2', 't2', ?)", APP, OTHER);
        // Fields and indexes refer to tables by object_id, so only those of T20AO1, the batch
        // app's table, should go.
        jdbc.update("insert into " + R + "model_table_field (field_id, object_id, field_code) values ('T20AF1', 'T20AO1', 'f'), ('T20AF2', 'T20AO2', 'f')");
        jdbc.update("insert into " + R + "model_table_index (object_id, index_name) values ('T20AO1', 'pk'), ('T20AO2', 'pk')");
        flow("AMODEL", "apps.AppMgrDelProjectModel");
        batch("T20AMODEL-1", "AMODEL", null, null, APP, null);
        assertEquals("9", run("T20AMODEL-1", "AMODEL"));
        assertEquals(0, count(R + "model_table_info", "app_id=?", APP));
        assertEquals(0, count(R + "model_table_field", "object_id='T20AO1'"));
        assertEquals(0, count(R + "model_table_index", "object_id='T20AO1'"));
        assertEquals(1, count(R + "model_table_field", "object_id='T20AO2'"));
        assertEquals(0, count("paas_apps_info", "app_id=?", APP));
        // Same app again, now without its paas_apps_info row, so the run stops in state 4.
        batch("T20AMODEL-2", "AMODEL", null, null, APP, null);
        assertEquals("4", run("T20AMODEL-2", "AMODEL"));
    }

    @Test
    void projectFoldersAreDeletedAndTheAppIsNotedOnTheBatch() throws Exception {
        jdbc.update("insert into paas_apps_info (app_id, app_code) values (?, 't20a')", APP);
        // Two folders for the batch app and one for the other app.
        jdbc.update("insert into " + R + "model_folder_info (folder_id, app_id) values ('T20AD1', ?), ('T20AD2', ?), ('T20AD3', ?)", APP, APP, OTHER);
        flow("AFOLD", "apps.AppMgrDelProjectPackage");
        batch("T20AFOLD-1", "AFOLD", null, null, APP, null);
        assertEquals("9", run("T20AFOLD-1", "AFOLD"));
        assertEquals(0, count(R + "model_folder_info", "app_id=?", APP));
        assertEquals(1, count(R + "model_folder_info", "app_id=?", OTHER));
        // The plugin stores the app id in the batch's ext_param as exactly this JSON text.
        assertEquals("{\"appId\":\"T20AAPP\"}", jdbc.queryForObject("select ext_param from bat_inst_batch where batch_serial_no='T20AFOLD-1'", String.class));
    }

    @Test
    void mavenBuildsTheBatchAppProjectAndAMissingProjectFails() throws Exception {
        // app_code T20Amvn names the project folder work/project/T20Amvn that the build runs in.
        jdbc.update("insert into paas_apps_info (app_id, app_code) values (?, 'T20Amvn')", APP);
        flow("AMVN", "apps.AppMavenBuildPlugin");
        batch("T20AMVN-1", "AMVN", null, null, APP, null);
        // No pom exists yet, so the build fails and the batch stops in state 4.
        assertEquals("4", run("T20AMVN-1", "AMVN"));
        // A minimal pom-packaging project, which Maven can build without any sources.
        write("./work/project/T20Amvn/pom.xml", "<project><modelVersion>4.0.0</modelVersion><groupId>t20</groupId><artifactId>t20-mvn</artifactId>"
                + "<version>1</version><packaging>pom</packaging></project>\n");
        batch("T20AMVN-2", "AMVN", null, null, APP, null);
        assertEquals("9", run("T20AMVN-2", "AMVN"));
        // BUILD SUCCESS is Maven's own summary line, and it reaches the batch log.
        assertTrue(log("T20AMVN-2").contains("BUILD SUCCESS"));
    }
}
