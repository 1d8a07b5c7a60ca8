package com.lorrevo.allinflow.gitlab;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorrevo.allinflow.console.application.service.task.AppRepoPullTask;
import com.lorrevo.allinflow.console.application.service.task.AppRepoPushTaskImpl;
import com.lorrevo.allinflow.console.application.service.task.AppTemplateRepoPullTask;
import com.lorrevo.allinflow.console.application.service.task.CodeTemplateRepoPullTask;
import com.lorrevo.allinflow.console.application.service.task.ComBaseInfoRepoPullTask;
import com.lorrevo.allinflow.console.application.service.task.GitPullTask;
import com.lorrevo.allinflow.console.application.service.task.GitRepoPushQueueExecutor;
import com.lorrevo.allinflow.console.application.service.task.UserCommonRepoPullTask;
import com.lorrevo.allinflow.console.application.service.task.WikiRepoPushTaskImpl;
import com.lorrevo.allinflow.design.console.facade.SSubsInfoPortalService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.Slf4jAdapter;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import org.apache.commons.io.FileUtils;
import org.eclipse.jgit.api.Git;
import org.gitlab4j.api.GitLabApi;
import org.gitlab4j.api.GitLabApiException;
import org.gitlab4j.api.models.AccessLevel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/** 代码仓库: GitLab 替身上的建库、推送(队列)、分支列表与各拉取任务 */
@SpringBootTest
@AutoConfigureMockMvc
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GitLabJobsTest {

    /**
     * APP is both the pushed app repository and the pull source for every pull task, including the
     * template path in PARAMS.
     */
    static final String HOST = "http://127.0.0.1:8929", APP = HOST + "/h17grp/h17app.git";
    /**
     * clean() deletes these by code whatever their value, so any other value set for these codes
     * is lost after each test.
     */
    static final String[][] PARAMS = {{"git.type", "gitlab"}, {"git.host.url", HOST}, {"git.open.api.access_token", "h17-token"},
            {"git.username", "h17user"}, {"git.password", "h17-pw"}, {"git.push.branch.name", "master"}, {"git.push.remote.path", HOST + "/h17subs"},
            {"git.dev.template.store.username", "h17user"}, {"git.dev.template.store.password", "h17-pw"}, {"git.prjtemplate.branch.name", "master"},
            {"git.sdtemplate.branch.name", "master"}, {"git.sdtemplate.remote.path", APP}};
    /**
     * Static, so the push test and the pull test compare against the same text.
     */
    static final String CONTENT = "pushed " + System.currentTimeMillis();

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private SSubsInfoPortalService subsPortal;

    @BeforeEach
    void rows() {
        for (String[] p : PARAMS) {
            jdbc.update("REPLACE INTO paas_env_param (param_code, env_id, param_value, param_group) VALUES (?, 'paas', ?, 'git.user')", p[0], p[1]);
        }
        jdbc.update("REPLACE INTO s_subs_info (subs_id, subs_code, subs_name) VALUES ('T-H17', 'h17subs', 'h17')");
    }

    @AfterEach
    void clean() {
        for (String[] p : PARAMS) {
            jdbc.update("DELETE FROM paas_env_param WHERE param_code = ? AND env_id = 'paas'", p[0]);
        }
        jdbc.update("DELETE FROM s_subs_info WHERE subs_id = 'T-H17'");
    }

    @Test
    @Order(1)
    void subsystemRepositoryIsCreatedWithUserGroupAndMembers() throws Exception {
        // Creates the group with a wiki project and adds h17mate, and must report true.
        assertTrue(subsPortal.gitlabHandler("h17grp", "h17user", HOST, "h17-token", List.of("h17mate"), "h17应用系统"));
        GitLabApi api = new GitLabApi(HOST, "h17-token");
        assertEquals("h17应用系统", api.getGroupApi().getGroup("h17grp").getDescription());
        assertEquals("h17grp/h17grp-wiki", api.getProjectApi().getProject("h17grp", "h17grp-wiki").getPathWithNamespace());
        Integer mate = api.getUserApi().getUser("h17mate").getId();
        // Adding h17mate again must fail, showing the handler already made them a member.
        assertThrows(GitLabApiException.class, () -> api.getGroupApi().addMember("h17grp", mate, AccessLevel.MAINTAINER));
    }

    @Test
    @Order(2)
    void appAndWikiPushesLandInTheBareRepositories() throws Exception {
        // The wiki file sits beside the app folder, in the temporary directory's parent, not
        // inside it.
        File app = Files.createTempDirectory("h17app").toFile(), doc = new File(app.getParent(), "h17-wiki.md");
        FileUtils.writeStringToFile(new File(app, "README.md"), CONTENT, StandardCharsets.UTF_8);
        FileUtils.writeStringToFile(doc, CONTENT, StandardCharsets.UTF_8);
        PaasAppsInfoDTO appInfo = new PaasAppsInfoDTO();
        appInfo.setAppGitUrl(APP);
        // The app push goes through the queue executor, so the result is polled for below.
        GitRepoPushQueueExecutor.run(new AppRepoPushTaskImpl("h17user", app, APP, "h17 push", appInfo));
        // The wiki push is checked at once and lands in the subsystem's wiki repository, named
        // from subs code h17subs and git.push.remote.path.
        new WikiRepoPushTaskImpl("T-H17", "h17user", doc, "", "h17 wiki").execute();
        assertEquals(CONTENT, cloned(HOST + "/h17subs/h17subs-wiki.git", "h17-wiki.md"));
        // Re-clones up to 60 times, 500 ms apart, until README.md holds this run's CONTENT.
        for (int i = 0; i < 60 && !CONTENT.equals(cloned(APP, "README.md")); i++) {
            Thread.sleep(500);
        }
        assertEquals(CONTENT, cloned(APP, "README.md"));
    }

    @Test
    @Order(3)
    void branchListComesFromTheProject() throws Exception {
        // The branch list is read for APP with the token as password; master must come first.
        mvc.perform(post("/api/flow/conf/source/fetch/branchs").contentType(MediaType.APPLICATION_JSON)
                .content("{\"repoType\":\"git\",\"repoUrl\":\"" + APP + "\",\"userPwd\":\"h17-token\"}"))
                .andExpect(jsonPath("$.rows[0]").value("master"));
    }

    @Test
    @Order(4)
    void pullTasksBringOutThePushedFiles() throws Exception {
        AppRepoPullTask appPull = new AppRepoPullTask("h17app", APP);
        AppTemplateRepoPullTask templatePull = new AppTemplateRepoPullTask("h17tpl", APP);
        CodeTemplateRepoPullTask codePull = new CodeTemplateRepoPullTask();
        UserCommonRepoPullTask userPull = new UserCommonRepoPullTask("h17user", APP);
        ComBaseInfoRepoPullTask basePull = new ComBaseInfoRepoPullTask(APP);
        GitPullTask gitPull = new GitPullTask(APP, Slf4jAdapter.wrap(LoggerFactory.getLogger(GitPullTask.class)));
        // Clears the local work folders so every task clones afresh rather than reusing a
        // checkout.
        for (String dir : new String[] {"work/project", "work/template", "work/tmp"}) {
            FileUtils.deleteQuietly(new File(dir));
        }
        appPull.syncRun();
        templatePull.syncRun();
        codePull.syncRun();
        userPull.syncRun();
        basePull.syncRun();
        // The plain pull task reports success through its return value.
        assertTrue(gitPull.execute());
        for (String dir : new String[] {appPull.getAppPath(), templatePull.getAppTemplatePath(), codePull.getAppTemplatePath(),
                userPull.getGitRepoPath(), basePull.getLocalRepoPath(), gitPull.gitPath()}) {
            // Each task's local path must contain the README.md pushed in test 2.
            assertEquals(CONTENT, FileUtils.readFileToString(new File(dir, "README.md"), StandardCharsets.UTF_8), dir);
        }
    }

    /**
     * Returns the file's text from a fresh clone, or null if the file is missing; the clone folder
     * is deleted in every case.
     */
    private static String cloned(String url, String file) throws Exception {
        File dir = Files.createTempDirectory("h17clone").toFile();
        try (Git git = Git.cloneRepository().setURI(url).setDirectory(dir).call()) {
            File f = new File(dir, file);
            return f.exists() ? FileUtils.readFileToString(f, StandardCharsets.UTF_8) : null;
        } finally {
            FileUtils.deleteQuietly(dir);
        }
    }
}
