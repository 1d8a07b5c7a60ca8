/*
 * Runs the git plugins end to end against the GitLab server at HOST. Repositories are pushed there
 * once, and database rows give each plugin its app, template, subsystem and user. Each test runs a
 * one-node flow, then checks the result: it reads a cloned file under work/, or clones the remote
 * back to see what was pushed. Several tests run a plugin again after deleting a row or a column
 * value, to check that it hangs in state 4 or falls back to another source. gitParams stores the
 * env git settings the plugins read; cleanRows in the base class deletes them.
 */
package com.lorrevo.allinflow.executor.plugin.docs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.eclipse.jgit.api.Git;
import org.gitlab4j.api.GitLabApi;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;

/** git 插件: 经 JGit 由 GitLab 替身拉取(应用、模板、介质、组件、产品仓库)和推送(本地仓库、生成的工程) */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
class GitPluginsTest extends PluginFlowTestBase {

    /**
     * GIT prefixes plugin class names in the git package; REPO is the base URL of the t21grp group
     * that holds the seeded repositories.
     */
    static final String GIT = PKG + "git.", REPO = HOST + "/t21grp/";

    /**
     * Static because JUnit creates a new test instance for each test; it limits repos() to one
     * seeding per class load.
     */
    static boolean seeded;

    /** 替身随程序的上下文启动, 故在第一个测试前而非 BeforeAll 中建仓库 */
    static void repos() throws Exception {
        if (seeded) {
            return;
        }
        seeded = true;
        // Each repo gets one README.md containing its name plus " readme"; the tests compare a
        // clone against that text.
        for (String name : new String[] {"t21app", "t21sd", "t21tpl", "t21push"}) {
            seedRepo("t21grp", name, Map.of("README.md", text(name + " readme")));
        }
        // Deletes every local clone target the tests assert on, so a clone from an earlier run
        // cannot satisfy an assertion.
        for (String dir : new String[] {"work/build/t21app", "work/build/t21-shop", "work/template/t21sd", "work/template/T21TPL-template",
                "work/template/t21tpl-medium", "work/template/t21sdk", "work/project/t21-shop", "work/project/t21-shop-remote", "work/build/t21push", "work/project/t21app"}) {
            FileUtils.deleteQuietly(new File(dir));
        }
    }

    @BeforeEach
    void rows() throws Exception {
        // Must come before the inserts; only the first call seeds, later calls return at once.
        repos();
        // Calls the AfterEach cleanup first, so rows left by an aborted run do not collide with
        // the fixed-key inserts.
        clean();
        // Adds template credentials, the sd-template and push repo URLs, the branches and the
        // local build root to the base GIT settings; every code is recorded, so cleanRows can
        // delete it.
        gitParams(new String[][] {{"git.dev.template.store.username", "t21user"}, {"git.dev.template.store.password", "t21-pw"},
                {"git.sdtemplate.remote.path", REPO + "t21sd.git"}, {"git.sdtemplate.branch.name", "master"}, {"git.prjtemplate.branch.name", "master"},
                {"git.remote.path", REPO + "t21push.git"}, {"git.branch.name", "master"}, {"git.local.path", "./work/build"}});
        jdbc.update("insert into s_subs_info (subs_id, subs_code, subs_name) values ('T21SUBS', 't21subs', 'T21系统')");
        // Template id is upper-case T21TPL here; the project-template pull is expected to clone
        // into work/template/T21TPL-template, keeping that case.
        jdbc.update("insert into paas_apps_info (app_id, app_code, app_name, app_template_id, subs_id, app_git_url) "
                + "values ('T21APP', 't21_shop', '商城', 'T21TPL', 'T21SUBS', ?)", REPO + "t21app.git");
        // T21SDK points at the t21sd repo; the SDK and prod tests read its README to tell which
        // repo was cloned.
        jdbc.update("insert into paas_apps_info (app_id, app_code, app_name, subs_id, app_git_url) values ('T21SDK', 't21sdk', '组件', 'T21SUBS', ?)", REPO + "t21sd.git");
        jdbc.update("insert into paas_template_info (app_template_id, app_template_name, app_template_git_url) values ('T21TPL', 'T21模板', ?)", REPO + "t21tpl.git");
        // The user and profile rows give t21user git credentials; the SDK test's second run uses
        // an actor with no rows, to reach state 4.
        jdbc.update("insert into allincloud_db.s_user (actorno, actorname, usermail) values ('t21user', 'T21', 't21user@example')");
        jdbc.update("insert into allincloud_db.s_user_profile (actorno, git_username, git_password) values ('t21user', 't21user', 't21-pw')");
    }

    @AfterEach
    void clean() {
        cleanRows();
        jdbc.update("delete from paas_template_info where app_template_id like 'T21%'");
        jdbc.update("delete from paas_adapter_pipeline where pipeline_template_id like 'T21%'");
        jdbc.update("delete from plugin_git_conf where plugin_conf_id like 'T21%'");
    }

    private static String read(String path) throws Exception {
        return FileUtils.readFileToString(new File(path), StandardCharsets.UTF_8);
    }

    /** 由替身克隆 url, 返回其中 path 的内容 */
    private static String remote(String url, String path) throws Exception {
        File dir = new File("work/t21-seed/clone");
        FileUtils.deleteQuietly(dir);
        Git.cloneRepository().setURI(url).setDirectory(dir).call().close();
        return read(new File(dir, path).getPath());
    }

    @Test
    void pullRepoCommonClonesTheAppRepoIntoTheChosenRootAndHangsWithoutRepository() throws Exception {
        // Task param local.path "build" makes the first clone land in work/build/t21app.
        flow("PULL", GIT + "GitPullRepoCommonPlugin", Map.of("branch.name", "git.push.branch.name", "local.path", "build"));
        batch("T21-PULL", "T21SUBS", "T21APP", "{}");
        assertEquals("9", run("PULL", "T21-PULL"));
        assertEquals("t21app readme", read("work/build/t21app/README.md"));

        // T21PULLN1 is the node id that flow("PULL", ...) builds; without local.path the plugin
        // clones into work/project instead.
        jdbc.update("delete from flow_conf_variable where task_id = 'T21PULLN1' and param_code = 'local.path'");
        batch("T21-PULL2", "T21SUBS", "T21APP", "{}");
        assertEquals("9", run("PULL", "T21-PULL2"));
        assertEquals("t21app readme", read("work/project/t21app/README.md"));

        // With no app git URL, the plugin hangs and the batch ends in state 4.
        jdbc.update("update paas_apps_info set app_git_url = null where app_id = 'T21APP'");
        batch("T21-PULL3", "T21SUBS", "T21APP", "{}");
        assertEquals("4", run("PULL", "T21-PULL3"));
    }

    @Test
    void templatePullsCloneTheSdTemplateTheProjectTemplateAndTheMedium() throws Exception {
        flow("SDT", GIT + "GitPullSdTemplatePlugin", Map.of());
        batch("T21-SDT", "T21SUBS", "T21APP", "{}");
        assertEquals("9", run("SDT", "T21-SDT"));
        assertEquals("t21sd readme", read("work/template/t21sd/README.md"));

        flow("PTPL", GIT + "GitPullProjectTempPlugin", Map.of());
        batch("T21-PTPL", "T21SUBS", "T21APP", "{}");
        assertEquals("9", run("PTPL", "T21-PTPL"));
        assertEquals("t21tpl readme", read("work/template/T21TPL-template/README.md"));

        flow("MED", GIT + "GitPullAloneMediumUrlPlugin", Map.of());
        batch("T21-MED", "T21SUBS", "T21APP", "{}");
        // Without a paas_adapter_pipeline row for T21MED the medium pull hangs; once the row links
        // it to T21TPL, the template repo is cloned into work/template/t21tpl-medium.
        assertEquals("4", run("MED", "T21-MED"));
        jdbc.update("insert into paas_adapter_pipeline (pipeline_template_id, adapter_app_templateid) values ('T21MED', 'T21TPL')");
        batch("T21-MED2", "T21SUBS", "T21APP", "{}");
        assertEquals("9", run("MED", "T21-MED2"));
        assertEquals("t21tpl readme", read("work/template/t21tpl-medium/README.md"));
    }

    @Test
    void sdkComPullUsesTheUsersGitAccountAndHangsWithoutOne() throws Exception {
        flow("SDK", GIT + "SDKComGitPullPlugin", Map.of());
        // extParam names the user whose profile holds the git account, and the sdk app whose repo
        // is cloned.
        batch("T21-SDK", "T21SUBS", "T21APP", "{\"createUserId\":\"t21user\",\"sdkId\":\"T21SDK\"}");
        assertEquals("9", run("SDK", "T21-SDK"));
        assertEquals("t21sd readme", read("work/template/t21sdk/README.md"));

        batch("T21-SDK2", "T21SUBS", "T21APP", "{\"createUserId\":\"t21nobody\",\"sdkId\":\"T21SDK\"}");
        assertEquals("4", run("SDK", "T21-SDK2"));
    }

    @Test
    void prodPullTakesTheTasksGitConfOrTheAppRepo() throws Exception {
        flow("PROD", GIT + "ProdPullRepoPlugin", Map.of());
        // plugin_conf_id equals node id T21PRODN1, so this conf belongs to that task; it points at
        // t21sd, not at the app repo.
        jdbc.update("insert into plugin_git_conf (plugin_conf_id, repo_url, branch_name, user_name, password) values ('T21PRODN1', ?, 'master', 't21user', 't21-pw')",
                REPO + "t21sd.git");
        batch("T21-PROD", "T21SUBS", "T21APP", "{\"createUserId\":\"t21user\"}");
        assertEquals("9", run("PROD", "T21-PROD"));
        assertEquals("t21sd readme", read("work/build/t21-shop/README.md"));

        // With the conf deleted and the earlier clone removed, the plugin falls back to the app
        // repo t21app, cloned into the same t21-shop directory.
        jdbc.update("delete from plugin_git_conf where plugin_conf_id = 'T21PRODN1'");
        FileUtils.deleteQuietly(new File("work/build/t21-shop"));
        batch("T21-PROD2", "T21SUBS", "T21APP", "{\"createUserId\":\"t21user\"}");
        assertEquals("9", run("PROD", "T21-PROD2"));
        assertEquals("t21app readme", read("work/build/t21-shop/README.md"));
    }

    @Test
    void pushCommitsTheLocalCloneToItsRemote() throws Exception {
        // Clones to work/build/t21push, which is git.local.path plus the repo name, and adds an
        // uncommitted file for the plugin to commit and push.
        Git.cloneRepository().setURI(REPO + "t21push.git").setDirectory(new File("work/build/t21push")).call().close();
        FileUtils.writeStringToFile(new File("work/build/t21push/NEW.md"), "t21 new", StandardCharsets.UTF_8);
        flow("PUSH", GIT + "GitPushPlugin", Map.of());
        batch("T21-PUSH", "T21SUBS", "T21APP", "{}");
        assertEquals("9", run("PUSH", "T21-PUSH"));
        assertEquals("t21 new", remote(REPO + "t21push.git", "NEW.md"));
    }

    @Test
    void checkRepoCreatesTheAppProjectAndPushSrvAppPushesTheGeneratedProject() throws Exception {
        flow("CHK", GIT + "GitPushCheckRepoPlugin", Map.of());
        batch("T21-CHK", "T21SUBS", "T21APP", "{\"createUserId\":\"t21user\"}");
        assertEquals("9", run("CHK", "T21-CHK"));
        // The check must have created project t21-shop under the group named by subs code t21subs.
        assertNotNull(new GitLabApi(HOST, "t21-token").getProjectApi().getProject("t21subs", "t21-shop"));

        // Written into the generated project directory; the push is later checked by cloning
        // t21subs/t21-shop.
        FileUtils.writeStringToFile(new File("work/project/t21-shop/src/Main.java"), "class Main {}", StandardCharsets.UTF_8);
        // 推送者为控制台的登录用户 (控制台加入扩展参数的 createUserId)
        flow("SRV", GIT + "GitPushSrvAppPlugin", Map.of());
        assertEquals("9", runFromConsole("SRV", "T21-SRV", "T21SUBS", "T21APP", "t21user"));
        assertEquals("class Main {}", remote(HOST + "/t21subs/t21-shop.git", "src/Main.java"));
        // After the push, the app's git URL must point at the new project.
        assertEquals(HOST + "/t21subs/t21-shop.git", jdbc.queryForObject("select app_git_url from paas_apps_info where app_id = 'T21APP'", String.class));

        // For the merge plugin only the final state is checked.
        flow("MRG", GIT + "RepoCodeMergePlugin", Map.of());
        batch("T21-MRG", "T21SUBS", "T21APP", "{}");
        assertEquals("9", run("MRG", "T21-MRG"));
    }
}
