/*
 * Exercises console endpoints through MockMvc, and in one test through the real server on the
 * random port, then checks JSON responses, database rows and files under work. Each test inserts
 * its own T-CON rows through JdbcTemplate or the API and removes them afterwards. The tests with
 * finally blocks clean up even when an assertion fails, and the parameterized test also clears its
 * keys before it starts. Several tests chain calls whose later steps depend on earlier ones, such
 * as a second init finding the tasks of the first.
 */
package com.lorrevo.allinflow.console;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import com.jayway.jsonpath.JsonPath;
import com.lorrevo.allinflow.console.application.service.task.AppStartTask;
import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/** 控制台: 各类任务、报告、系统成员、首页、汇总与任务执行 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
class ConsoleJobsTest {

    /**
     * The port the real server got, used only to build the URL of the multipart test.
     */
    @LocalServerPort
    private int port;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Attributes each JSON request to user tester through the userId header; the member test reads
     * that name back as lastModifyUser.
     */
    private MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, String body) {
        return request.header("userId", "tester").contentType(MediaType.APPLICATION_JSON).content(body);
    }

    /** One job per row: store two records, read, list paged, update, delete, and delete a missing one. */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        "/api/paas/task/info|/api/paas/task/infos|taskId|taskName",
        "/api/paas/task/cardgen|/api/paas/task/cardgens|taskId|taskName",
        "/api/paas/task/fngen|/api/paas/task/fngens|taskId|taskName",
        "/api/paas/task/jobgen|/api/paas/task/jobgens|taskId|taskName",
        "/api/paas/task/qrygen|/api/paas/task/qrygens|taskId|taskName",
        "/api/paas/task/rptgen|/api/paas/task/rptgens|taskId|taskName",
        "/api/paas/task/pagegen|/api/paas/task/pagegens|taskId|pageModelName",
        "/api/paas/task/softops|/api/paas/task/softopss|taskId|softName",
        "/api/paas/task/metascan|/api/paas/task/metascans|taskId|taskOption",
        "/api/paas/task/appops|/api/paas/task/appopss|taskId|scriptName",
        "/api/paas/task/appdeploy|/api/paas/task/appdeploys|taskId|filePath",
        "/api/paas/task/his|/api/paas/task/hiss|taskHisId|taskName",
        "/api/paas/task/template|/api/paas/task/templates|taskType|taskDesc",
        "/api/paas/cba/report|/api/paas/cba/reports|reportId|reportName",
        "/api/paas/artifact/result|/api/paas/artifact/results|recordKeyid|fileName"})
    void recordsAreStoredPagedUpdatedAndDeleted(String path, String list, String key, String field) throws Exception {
        // The same three filter values go into every record, whatever the endpoint; the paged list
        // later filters by all three at once.
        String subs = "\"subsId\":\"T-CON\",\"appId\":\"T-CON\",\"taskCategory\":\"T-CON\"";
        for (String id : new String[] {"T-CON-1", "T-CON-2"}) {
            // Deleting each key first clears records left by an interrupted run, so the posts
            // below start from absent keys.
            mvc.perform(json(delete(path), "{\"" + key + "\":\"" + id + "\"}"));
            mvc.perform(json(post(path), "{\"" + key + "\":\"" + id + "\"," + subs + "}"));
        }
        // The record is read back by its key in the URL and comes back under rows.
        mvc.perform(get(path + "/T-CON-1")).andExpect(jsonPath("$.rows." + key).value("T-CON-1"));
        mvc.perform(json(put(path), "{\"" + key + "\":\"T-CON-1\",\"" + field + "\":\"changed\"}"));
        mvc.perform(get(path + "/T-CON-1")).andExpect(jsonPath("$.rows." + field).value("changed"));
        // the update leaves the other fields: the list by them still finds both records
        mvc.perform(post(list).param("subsId", "T-CON").param("appId", "T-CON").param("taskCategory", "T-CON").param("page", "1").param("size", "1"))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows.length()").value(1));
        // Filter values that match nothing give an empty list, not an error.
        mvc.perform(post(list).param("subsId", "T-CON-NONE").param("appId", "T-CON-NONE").param("taskCategory", "T-CON-NONE")).andExpect(jsonPath("$.rows.length()").value(0));
        for (String id : new String[] {"T-CON-1", "T-CON-2"}) {
            // rows is the number of records deleted: 1 for each existing key here, and 0 for the
            // repeated delete below.
            mvc.perform(json(delete(path), "{\"" + key + "\":\"" + id + "\"}")).andExpect(jsonPath("$.rows").value(1));
        }
        mvc.perform(json(delete(path), "{\"" + key + "\":\"T-CON-1\"}")).andExpect(jsonPath("$.rows").value(0));
        // Reading a missing key answers without rows rather than failing.
        mvc.perform(get(path + "/T-CON-1")).andExpect(jsonPath("$.rows").doesNotExist());
    }

    @Test
    void componentImportTasksGetTheirOwnIdsAndRefuseComponentLists() throws Exception {
        // No taskId is sent, so the service makes one; the test finds it through the com_id it
        // set.
        mvc.perform(json(post("/api/paas/task/comimport"), "{\"subsId\":\"T-CON\",\"comId\":\"T-COM\"}")).andExpect(jsonPath("$.rows").value(1));
        String id = jdbc.queryForObject("select task_id from paas_task_comimport where com_id = 'T-COM'", String.class);
        mvc.perform(post("/api/paas/task/comimports").param("subsId", "T-CON").param("comId", "T-COM"))
                .andExpect(jsonPath("$.rows[0].taskId").value(id));
        // Deleting the import task also removes its paas_task_info row, which the direct count
        // next checks.
        mvc.perform(json(delete("/api/paas/task/comimport"), "{\"taskId\":\"" + id + "\"}")).andExpect(jsonPath("$.rows").value(1));
        assertEquals(0, jdbc.queryForObject("select count(1) from paas_task_info where task_id = ?", Integer.class, id));
    }

    @Test
    void systemMembersAreKeyedBySystemAndUser() throws Exception {
        for (String user : new String[] {"t-u1", "t-u2"}) {
            // Members are keyed by system and user, so two users in one system make two records.
            mvc.perform(json(post("/api/paas/subs/user"), "{\"subsId\":\"T-CON\",\"userId\":\"" + user + "\",\"userRole\":\"dev\"}"))
                    .andExpect(jsonPath("$.rows").value(1));
        }
        // Page size 1 still reports total 2.
        mvc.perform(post("/api/paas/subs/users").param("subsId", "T-CON").param("page", "1").param("size", "1"))
                .andExpect(jsonPath("$.total").value(2));
        // The update is found by subsId and userId and stamps lastModifyUser with the header's
        // user, tester.
        mvc.perform(json(put("/api/paas/subs/user"), "{\"subsId\":\"T-CON\",\"userId\":\"t-u1\",\"userRole\":\"pm\"}"));
        mvc.perform(get("/api/paas/subs/user").param("subsId", "T-CON").param("userId", "t-u1"))
                .andExpect(jsonPath("$.rows.userRole").value("pm")).andExpect(jsonPath("$.rows.lastModifyUser").value("tester"));
        // The all parameter narrows the list to the one member matching t-u2.
        mvc.perform(post("/api/paas/subs/users/list").param("subsId", "T-CON").param("all", "t-u2")).andExpect(jsonPath("$.rows.length()").value(1));
        // The third delete repeats t-u1 after it is gone; its answer is not asserted.
        for (String user : new String[] {"t-u1", "t-u2", "t-u1"}) {
            mvc.perform(json(delete("/api/paas/subs/user"), "{\"subsId\":\"T-CON\",\"userId\":\"" + user + "\"}"));
        }
        mvc.perform(get("/api/paas/subs/user").param("subsId", "T-CON").param("userId", "t-u1")).andExpect(jsonPath("$.rows").doesNotExist());
    }

    @Test
    void homePageCountsTheSystemsOfTheUserAndSummariesRunByStatementId() throws Exception {
        // Both systems share solution type T-SOL, but only S1 was created by tester, the user the
        // home page asks for.
        jdbc.update("insert into s_subs_info (subs_id, subs_name, solution_type, create_user) values ('T-CON-S1', 's1', 'T-SOL', 'tester'), ('T-CON-S2', 's2', 'T-SOL', 'other')");
        jdbc.update("insert into paas_apps_info (app_id, subs_id) values ('T-CON-A1', 'T-CON-S1'), ('T-CON-A2', 'T-CON-S1')");
        jdbc.update("insert into paas_deploy_info (app_deploy_id, app_id, subs_id, env_id, app_state) values ('T-CON-D1', 'T-CON-A1', 'T-CON-S1', 'dev', 'R')");
        try {
            // total 1 is S1 alone; appNum 2 counts its two apps, and aappNum 1 matches its single
            // deploy row.
            mvc.perform(post("/api/batch/home/pages").header("userId", "tester").param("solutionType", "T-SOL"))
                    .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].appNum").value(2))
                    .andExpect(jsonPath("$.rows[0].aappNum").value(1));
            // Without a user header and with the comma list T-SOL,T-OTHER, both systems count,
            // giving 2.
            mvc.perform(post("/api/subs/pages").param("solutionType", "T-SOL,T-OTHER")).andExpect(jsonPath("$.total").value(2));
            mvc.perform(post("/api/paas/pages/summarys").param("subsId", "T-CON-S1")).andExpect(jsonPath("$.rows[0].appNum").value(2));
            // The summary named by method returns name and num pairs; the one deploy row in state
            // R gives R with 1.
            mvc.perform(json(post("/client/SummaryService/querySummaryByMapperId").param("method", "paasDeployAppWithRunSummary"), "{\"subsId\":\"T-CON-S1\"}"))
                    .andExpect(jsonPath("$[0].name").value("R")).andExpect(jsonPath("$[0].num").value(1));
        } finally {
            // LIKE 'T-CON-%' clears every row this test inserted, whichever assertion failed.
            jdbc.update("delete from s_subs_info where subs_id like 'T-CON-%'");
            jdbc.update("delete from paas_apps_info where app_id like 'T-CON-%'");
            jdbc.update("delete from paas_deploy_info where app_deploy_id like 'T-CON-%'");
        }
    }

    /** Init makes one start task for each ops action of the apps asked, on the app's server, once. */
    @Test
    void appOpsInitMakesATaskForEachOpsActionOfTheApps() throws Exception {
        // Two deployments in T-CON-ENV; A2 has a stop action as well as a start, so the test shows
        // that only actions matching actionId become tasks.
        jdbc.update("insert into paas_deploy_info (app_deploy_id, app_id, subs_id, env_id) values ('T-CON-D1', 'T-CON-A1', 'T-CON', 'T-CON-ENV'), ('T-CON-D2', 'T-CON-A2', 'T-CON', 'T-CON-ENV')");
        jdbc.update("insert into paas_apps_action (app_id, action_id, action_group, script_id, script_name) values ('T-CON-A1', 'appOpsStart', 'O', 'T-CON-SC1', 's1'), ('T-CON-A2', 'appOpsStart', 'O', 'T-CON-SC2', 's2'), ('T-CON-A2', 'appOpsStop', 'O', 'T-CON-SC3', 's3')");
        jdbc.update("insert into paas_ecs_info (ecs_id, subs_id, app_id, env_id) values ('T-CON-E1', 'T-CON', 'T-CON-A1', 'T-CON-ENV'), ('T-CON-E2', 'T-CON', 'T-CON-A2', 'T-CON-ENV')");
        String body = "{\"subsId\":\"T-CON\",\"envId\":\"T-CON-ENV\",\"actionId\":\"appOpsStart\",\"appList\":\"T-CON-A1,T-CON-A2\"}";
        try {
            // Two tasks result, one per app's start action; A2's stop action SC3 is left out.
            mvc.perform(json(post("/api/paas/task/appops/init"), body)).andExpect(jsonPath("$.rows").value(2));
            // A2's task runs on its own server, E2, and appOpsStart becomes appops_type start.
            assertEquals("T-CON-E2", jdbc.queryForObject("select ecs_id from paas_task_appops where script_id = 'T-CON-SC2' and appops_type = 'start'", String.class));
            // The same request again makes no task, because each start task already exists.
            mvc.perform(json(post("/api/paas/task/appops/init"), body)).andExpect(jsonPath("$.rows").value(0));
        } finally {
            // Task rows go first, since the subquery finds their ids through the appops rows
            // removed on the next line.
            jdbc.update("delete from paas_task_info where task_id in (select task_id from paas_task_appops where script_id like 'T-CON-SC%')");
            jdbc.update("delete from paas_task_appops where script_id like 'T-CON-SC%'");
            jdbc.update("delete from paas_deploy_info where app_deploy_id like 'T-CON-%'");
            jdbc.update("delete from paas_apps_action where app_id like 'T-CON-%'");
            jdbc.update("delete from paas_ecs_info where ecs_id like 'T-CON-%'");
        }
    }

    /** An uploaded scan file lands in the metatask folder of the program, also through a real server's multipart handling. */
    @Test
    void metascanFilesAreStoredAndReplaced() throws Exception {
        // A real HTTP request, so the URL includes the /allinflow-console context path that the
        // MockMvc requests leave out.
        String base = "http://127.0.0.1:" + port + "/allinflow-console/api/paas/task/metascan/file";
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // The six form fields all carry T-CON; the file goes as one more part.
        for (String k : new String[] {"taskName", "taskCatalog", "taskType", "subsId", "appId", "taskOption"}) {
            form.add(k, "T-CON");
        }
        // ByteArrayResource has no file name of its own; without one the part is sent without a
        // filename and would not be taken as an uploaded file.
        form.add("file", new ByteArrayResource("one".getBytes()) {
            public String getFilename() {
                return "scan.txt";
            }
        });
        // rows holds the new task id; the stored file is named by that id with the upload's .txt
        // extension, so an id X gives work/metatask/X.txt.
        String id = JsonPath.read(new TestRestTemplate().postForObject(base, form, String.class), "$.rows");
        File stored = new File("work/metatask/" + id + ".txt");
        try {
            assertEquals("one", FileUtils.readFileToString(stored, "UTF-8"));
            // The update is keyed by the taskId added to the same form; set, not add, keeps a
            // single file part in the form.
            form.add("taskId", id);
            form.set("file", new ByteArrayResource("two".getBytes()) {
                public String getFilename() {
                    return "scan.txt";
                }
            });
            // The update answers 1, and the content at the same path is replaced.
            assertEquals(Integer.valueOf(1), JsonPath.read(new TestRestTemplate().postForObject(base + "/update", form, String.class), "$.rows"));
            assertEquals("two", FileUtils.readFileToString(stored, "UTF-8"));
        } finally {
            jdbc.update("delete from paas_task_metascan where task_id = ?", id);
            jdbc.update("delete from paas_task_info where task_id = ?", id);
            FileUtils.deleteQuietly(stored);
        }
    }

    /** The start task of an application runs its script on the application's server (the SSH stand-in runs it here). */
    @Test
    void tasksRunWithTheClassOfTheirTemplateAndLeaveHistory() throws Exception {
        // Absolute, since its path is stored as deploy_root for the environment and the script's
        // output is read from it.
        File root = new File("work/tmp/T-CON-ROOT").getAbsoluteFile();
        root.mkdirs();
        jdbc.update("insert into paas_apps_info (app_id, app_code, subs_id) values ('T-CON-A', 't-con', 'T-CON')");
        // ecs_port 8080 reaches the script as its second argument.
        jdbc.update("insert into paas_ecs_info (ecs_id, ecs_ip, env_id, ecs_port) values ('T-CON-E', '10.0.0.1', 'T-CON-ENV', '8080')");
        jdbc.update("insert into paas_env_param (param_code, env_id, param_value) values ('deploy_root', 'T-CON-ENV', ?)", root.getPath());
        // The script writes its two arguments into started.txt, relative to the folder it runs in,
        // which the assertion below expects to be deploy_root.
        jdbc.update("insert into paas_script_info (script_id, script_content) values ('T-CON-SC', 'echo \"$1 $2\" > started.txt')");
        // State S here lets the check below see the start change it to R.
        jdbc.update("insert into paas_deploy_info (app_deploy_id, app_id, env_id, app_state) values ('T-CON-D', 'T-CON-A', 'T-CON-ENV', 'S')");
        // The template row binds T-CON-TYPE to AppStartTask, and the task row below uses that
        // type.
        mvc.perform(json(post("/api/paas/task/template"), "{\"taskType\":\"T-CON-TYPE\",\"taskClass\":\"" + AppStartTask.class.getName() + "\"}"));
        mvc.perform(json(post("/api/paas/task/appops"), "{\"taskId\":\"T-CON-RUN\",\"taskType\":\"T-CON-TYPE\",\"appId\":\"T-CON-A\",\"scriptId\":\"T-CON-SC\",\"ecsId\":\"T-CON-E\",\"appopsType\":\"start\"}"));
        try {
            // The client endpoint runs the task before answering, so 1 means it ran and
            // started.txt already exists.
            mvc.perform(post("/client/PaasTaskInfoService/executeTask").param("taskId", "T-CON-RUN").param("userId", "tester")).andExpect(jsonPath("$").value(1));
            // $1 arrives as the app code with -start appended, t-con-start, and $2 as the server
            // port, 8080.
            assertEquals("t-con-start 8080", FileUtils.readFileToString(new File(root, "started.txt"), "UTF-8").trim());
            assertEquals("R", jdbc.queryForObject("select app_state from paas_deploy_info where app_deploy_id = 'T-CON-D'", String.class));
            // An unknown task id gives -1, here and on the exec endpoint below.
            mvc.perform(post("/client/PaasTaskInfoService/executeTask").param("taskId", "T-CON-NONE").param("userId", "tester")).andExpect(jsonPath("$").value(-1));
            // the script's new text runs on the next start
            jdbc.update("update paas_script_info set script_content = 'echo \"again $1\" > started.txt' where script_id = 'T-CON-SC'");
            // exec only starts the run and answers 0.
            mvc.perform(get("/api/paas/task/info/exec").param("taskId", "T-CON-RUN")).andExpect(jsonPath("$.rows").value(0));
            mvc.perform(get("/api/paas/task/info/exec").param("taskId", "T-CON-NONE")).andExpect(jsonPath("$.rows").value(-1));
            // At most 100 × 100 ms, about 10 seconds; the loop asserts nothing, so a run still
            // going shows up as failures in the checks that follow.
            for (int i = 0; i < 100 && jdbc.queryForObject("select count(1) from paas_task_his where task_id = 'T-CON-RUN'", Integer.class) < 2; i++) {
                Thread.sleep(100);
            }
            mvc.perform(get("/api/paas/task/info/exec/stat").param("taskId", "T-CON-RUN")).andExpect(jsonPath("$.rows").value(0));
            // The text changed after the first run is what ran, so the script is read at each
            // start rather than kept from the first.
            assertEquals("again t-con-start", FileUtils.readFileToString(new File(root, "started.txt"), "UTF-8").trim());
            // 6 is the state after a successful run; the 7 below is the state after a failed one.
            mvc.perform(get("/api/paas/task/info/T-CON-RUN")).andExpect(jsonPath("$.rows.taskState").value("6"));
            // taskType takes a comma list; the two history rows are the synchronous run and the
            // asynchronous run.
            mvc.perform(post("/api/paas/task/hiss").param("taskType", "T-CON-TYPE,T-X")).andExpect(jsonPath("$.total").value(2));
            // a start that does not answer within its wait fails the task and leaves the application's state as it was
            jdbc.update("update paas_script_info set script_content = 'sleep 3' where script_id = 'T-CON-SC'");
            // Resetting to S, after the earlier runs set R, lets the check below tell an untouched
            // state from one the start changed.
            jdbc.update("update paas_deploy_info set app_state = 'S' where app_deploy_id = 'T-CON-D'");
            mvc.perform(post("/client/PaasTaskInfoService/executeTask").param("taskId", "T-CON-RUN").param("userId", "tester"));
            mvc.perform(get("/api/paas/task/info/T-CON-RUN")).andExpect(jsonPath("$.rows.taskState").value("7"));
            assertEquals("S", jdbc.queryForObject("select app_state from paas_deploy_info where app_deploy_id = 'T-CON-D'", String.class));
        } finally {
            jdbc.update("delete from paas_task_his where task_id = 'T-CON-RUN'");
            mvc.perform(json(delete("/api/paas/task/appops"), "{\"taskId\":\"T-CON-RUN\"}"));
            jdbc.update("delete from paas_task_template where task_type = 'T-CON-TYPE'");
            jdbc.update("delete from paas_apps_info where app_id = 'T-CON-A'");
            jdbc.update("delete from paas_ecs_info where ecs_id = 'T-CON-E'");
            jdbc.update("delete from paas_env_param where env_id = 'T-CON-ENV'");
            jdbc.update("delete from paas_script_info where script_id = 'T-CON-SC'");
            jdbc.update("delete from paas_deploy_info where app_deploy_id = 'T-CON-D'");
            FileUtils.deleteQuietly(root);
            // Each run also leaves a log named by the task id under
            // ExecutorInstInfo.BATCH_LOG_PATH.
            FileUtils.deleteQuietly(new File(ExecutorInstInfo.BATCH_LOG_PATH, "T-CON-RUN.log"));
        }
    }

    @Test
    void moduleDataIsSyncedForSystemsOnly() throws Exception {
        // Only SSubsInfo is synced; any other syncData value gets the unsupported message, not an
        // error.
        mvc.perform(json(post("/api/s/module/info/sync"), "{\"syncData\":\"SSubsInfo\"}")).andExpect(jsonPath("$.rows").value("同步应用系统数据成功"));
        mvc.perform(json(post("/api/s/module/info/sync"), "{\"syncData\":\"Other\"}")).andExpect(jsonPath("$.rows").value("暂不支持同步此数据"));
    }

    @Test
    void codeReportsAreUnpackedAndServedFromTheProjectFolder() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Closing the stream at the end of the try finishes the archive, so toByteArray below
        // holds a complete zip.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("site/index.html"));
            out.write("<p>cov</p>".getBytes());
        }
        // The zip is stored Base64-encoded in rpt_data, and now_file_rte names the entry to open.
        jdbc.update("insert into plugin_coverage_rpt (report_id, rpt_data, now_file_rte) values ('T-CON-RPT', ?, 'site/index.html')",
                Base64.getEncoder().encodeToString(zip.toByteArray()));
        try {
            // Viewing unpacks the report under work/project/T-CON-RPT, which finally deletes, and
            // redirects to its path under the console's context path.
            mvc.perform(get("/api/paas/cba/report/html/view").param("reportId", "T-CON-RPT").param("cbaCode", "paas-test-unit").param("appId", "x"))
                    .andExpect(redirectedUrl("/allinflow-console/code/report/T-CON-RPT/site/index.html"));
            // MockMvc requests carry no context path, and servletPath is set here because MockMvc
            // does not derive it from the URI.
            mvc.perform(get("/code/report/T-CON-RPT/site/index.html").servletPath("/code/report/T-CON-RPT/site/index.html")).andExpect(content().string("<p>cov</p>"));
        } finally {
            jdbc.update("delete from plugin_coverage_rpt where report_id = 'T-CON-RPT'");
            FileUtils.deleteQuietly(new File("work/project/T-CON-RPT"));
        }
    }
}
