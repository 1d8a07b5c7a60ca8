/*
 * Drives the console's repository-backed endpoints through MockMvc against a GitLab server reached
 * on the configured port, whose repositories this test writes as bare Git directories under
 * gitlabDir. Before each test, rows() clears leftovers, builds a template repository and an app
 * repository, and inserts the Git parameters, template, environment, app and app parameters that
 * point at them. clean() removes the same rows and folders afterwards. Assertions read the
 * responses, the files the console writes under work, and the remote repositories themselves.
 */
package com.lorrevo.allinflow.console;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorrevo.allinflow.console.application.service.task.NginxDeployTask;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.apache.commons.io.FileUtils;
import org.eclipse.jgit.api.Git;
import org.gitlab4j.api.GitLabApi;
import org.gitlab4j.api.models.User;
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

/** 应用与模板仓库(GitLab 替身)上的作业: 集成属性、组件源码拉取、中间件配置、模板代码生成、nginx 部署与新应用建库 */
@SpringBootTest
@AutoConfigureMockMvc
class AppRepoJobsTest {

    /**
     * Absolute, because the same path is stored as deploy_root and the assertion compares it with
     * the path that install.sh echoes.
     */
    private static final File ROOT = new File("work/tmp/T12-ROOT").getAbsoluteFile();

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;
    @Value("${gitlab.stand-in.port}")
    private int port;
    @Value("${gitlab.stand-in.dir}")
    private File gitlabDir;

    private String host() {
        return "http://127.0.0.1:" + port;
    }

    /**
     * Marks every JSON request as coming from user tester via the userId header;
     * newAppGetsItsGitLabProject makes sure GitLab knows that user.
     */
    private MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, String body) {
        return request.header("userId", "tester").contentType(MediaType.APPLICATION_JSON).content(body);
    }

    /** 在替身的目录中放一个裸仓库, files: 路径, 内容, 路径, 内容... */
    private void repo(String path, String... files) throws Exception {
        // The commit is built in a temporary work tree and then cloned bare into the served
        // directory; deleting the old bare copy first means each run starts from a single fresh
        // commit.
        File work = Files.createTempDirectory("t05repo").toFile(), bare = new File(gitlabDir, path);
        FileUtils.deleteQuietly(bare);
        try (Git git = Git.init().setInitialBranch("master").setDirectory(work).call()) {
            // files alternates path and content, so an odd count throws on files[i + 1];
            // repo("g/p.git", "a.txt", "x") yields one commit holding a.txt with the text x.
            for (int i = 0; i < files.length; i += 2) {
                FileUtils.writeStringToFile(new File(work, files[i]), files[i + 1], StandardCharsets.UTF_8);
            }
            git.add().addFilepattern(".").call();
            git.commit().setMessage("t05").setAuthor("t", "t@t").call();
        }
        Git.cloneRepository().setBare(true).setURI(work.toURI().toString()).setDirectory(bare).call().close();
        FileUtils.deleteQuietly(work);
    }

    @BeforeEach
    void rows() throws Exception {
        // Clearing first removes rows and folders left by a run that stopped before clean() could
        // run, so the inserts below start from a known state.
        clean();
        // install.sh, pom.xml and App.java under T05TPL-project feed the nginx and generation
        // tests; T05TPL-code/nginx.conf.vm is rendered by the config test, where the app's port
        // 8088 wins over the default 80.
        repo("t05grp/t05tpl.git", "T05TPL-project/install.sh", "echo \"installed in $1\" > \"$1/installed.txt\"\n",
                "T05TPL-project/pom.xml", "<artifactId>T05TPL-template</artifactId>\n", "T05TPL-project/src/main/java/xxxxx/web/App.java", "package xxxxx.web;\n",
                "T05TPL-code/nginx.conf.vm", "server_name ${appInfo.appCode};\nlisten ${port!\"80\"};\n");
        // application.properties yields server.port and a URL with extra equals signs, while its
        // comment line yields nothing; the yml yields only spring.application.name, and
        // config/nginx-T05ENV.conf is what deploy/config returns.
        repo("t05grp/t05app.git", "application.properties", "server.port=8080\nspring.datasource.url=jdbc:x?a==b=\n# note\n",
                "sub/application.yml", "profiles:\n  - dev\nspring:\n  application:\n    name: t05\n", "config/nginx-T05ENV.conf", "from repo\n");
        // Each row is code, value and group, all written for env_id paas: Git credentials, token,
        // host, branch names, and the remote paths of the template repository and of its group.
        String[][] params = {{"git.type", "gitlab", "git.user"}, {"git.host.url", host(), "git.user"}, {"git.open.api.access_token", "t05-token", "git.user"},
                {"git.username", "t05user", "git.user"}, {"git.password", "t05-pw", "git.user"}, {"git.push.branch.name", "master", "git.user"},
                {"git.dev.template.store.username", "t05user", "git.user"}, {"git.dev.template.store.password", "t05-pw", "git.user"},
                {"git.prjtemplate.branch.name", "master", "git.user"}, {"git.sdtemplate.branch.name", "master", "git.user"},
                {"git.sdtemplate.remote.path", host() + "/t05grp/t05tpl.git", "git.user"},
                {"git.allinpaas.product.remote.path", host() + "/t05grp", "git.allinpaas.product"}, {"git.allinpaas.product.branch.name", "master", "git.allinpaas.product"}};
        for (String[] p : params) {
            // REPLACE overwrites an existing row with the same unique key, such as the git.type
            // row, which clean() keeps because its value matches none of its patterns.
            jdbc.update("REPLACE INTO paas_env_param (param_code, env_id, param_value, param_group) VALUES (?, 'paas', ?, ?)", p[0], p[1], p[2]);
        }
        jdbc.update("insert into paas_template_info (app_template_id, app_template_git_url) values ('T05TPL', ?)", host() + "/t05grp/t05tpl.git");
        jdbc.update("insert into paas_env_info (env_id, env_name) values ('T05ENV', 'e')");
        jdbc.update("insert into paas_apps_info (app_id, app_code, subs_id, app_template_id, app_git_url, app_type) values ('T05A', 't05app', 'T05S', 'T05TPL', ?, 'T05X')",
                host() + "/t05grp/t05app.git");
        jdbc.update("insert into paas_apps_param (app_id, param_code, param_value) values ('T05A', 'config.file.name', 'nginx.conf'), ('T05A', 'port', '8088'), ('T06A', 'package_prefix', 'org.t06')");
    }

    @AfterEach
    void clean() {
        // AND binds before OR, so this removes the paas rows holding the test user, password or
        // token, the rows in any environment whose value starts with host(), and every T05ENV row,
        // deploy_root included.
        jdbc.update("delete from paas_env_param where env_id = 'paas' and param_value in ('t05user', 't05-pw', 't05-token') or param_value like concat(?, '%') or env_id = 'T05ENV'", host());
        jdbc.update("delete from paas_template_info where app_template_id = 'T05TPL'");
        jdbc.update("delete from paas_env_info where env_id = 'T05ENV'");
        jdbc.update("delete from paas_apps_info where subs_id = 'T05S'");
        jdbc.update("delete from paas_apps_param where app_id in ('T05A', 'T06A')");
        jdbc.update("delete from paas_ecs_info where ecs_id = 'T12E'");
        jdbc.update("delete from paas_task_template where task_type = 'T12-NGX'");
        jdbc.update("delete from paas_task_info where task_id = 'T12-NGX1'");
        jdbc.update("delete from paas_task_his where task_id = 'T12-NGX1'");
        for (String dir : new String[] {"work/project/T05A", "work/project/T06A", "work/project/T06B", "work/project/T05A-remote", "work/template/T05TPL-template", "work/facenter/T05A"}) {
            FileUtils.deleteQuietly(new File(dir));
        }
        FileUtils.deleteQuietly(ROOT);
    }

    private static void await(BooleanSupplier cond) throws InterruptedException {
        // Polls for up to 150 × 100 ms, about 15 seconds, stops early once the condition holds,
        // and lets one last check after the loop decide.
        for (int i = 0; i < 150 && !cond.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(cond.getAsBoolean());
    }

    @Test
    void propertiesAreReadFromTheAppRepository() throws Exception {
        // Three rows result: the two properties, with the URL cut only at its first equals sign to
        // give jdbc:x?a==b=, and spring.application.name from the yml, whose profiles list adds no
        // row; propDesc keeps the file path.
        mvc.perform(post("/api/paas/apps/propertie/load/file").param("appId", "T05A")).andExpect(jsonPath("$.rows.length()").value(3))
                .andExpect(jsonPath("$.rows[1].propValue").value("jdbc:x?a==b=")).andExpect(jsonPath("$.rows[2].propName").value("spring.application.name"))
                .andExpect(jsonPath("$.rows[2].propDesc").value("/sub/application.yml"));
    }

    @Test
    void componentSourceIsPulledIntoTheCodeFolderOnce() throws Exception {
        // The first pull clones into work/facenter/T05A; the check=true call must follow it, since
        // it answers 仓库已存在 only because that folder now exists.
        mvc.perform(json(post("/api/portal/paas/apps/info/pull/repo"), "{\"appId\":\"T05A\"}")).andExpect(jsonPath("$.rows").value("拉取成功"));
        assertTrue(new File("work/facenter/T05A/application.properties").exists());
        mvc.perform(json(post("/api/portal/paas/apps/info/pull/repo").param("check", "true"), "{\"appId\":\"T05A\"}")).andExpect(jsonPath("$.rows").value("仓库已存在"));
        mvc.perform(json(post("/api/portal/paas/apps/info/pull/repo"), "{\"appId\":\"T05NONE\"}")).andExpect(jsonPath("$.rows").value("应用不存在"));
    }

    @Test
    void middlewareConfigIsRenderedEditedAndTakenFromTheRepository() throws Exception {
        // The template is rendered with appCode t05app and port 8088, and the file name
        // nginx-T05ENV.conf joins config.file.name nginx.conf and the environment id.
        mvc.perform(get("/api/portal/paas/apps/info/config").param("appId", "T05A").param("envId", "T05ENV"))
                .andExpect(jsonPath("$.rows").value("{\"content\":\"server_name t05app;\\nlisten 8088;\\n\",\"fileType\":\"conf\",\"fileName\":\"nginx-T05ENV.conf\"}"));
        // Saving writes into the app's project folder, not the repository, so deploy/config below
        // still returns the repository text from repo.
        mvc.perform(json(post("/api/portal/paas/apps/info/config"), "{\"appId\":\"T05A\",\"envId\":\"T05ENV\",\"fileName\":\"nginx-T05ENV.conf\",\"content\":\"edited\"}"));
        assertEquals("edited", FileUtils.readFileToString(new File("work/project/T05A/config/nginx-T05ENV.conf"), StandardCharsets.UTF_8));
        mvc.perform(get("/api/portal/paas/apps/info/deploy/config").param("appId", "T05A").param("envId", "T05ENV"))
                .andExpect(jsonPath("$.rows").value("{\"content\":\"from repo\\n\",\"fileType\":\"conf\",\"fileName\":\"nginx-T05ENV.conf\"}"));
        // An appId of .., which as a path segment would leave the project folder, is refused.
        mvc.perform(get("/api/portal/paas/apps/info/config").param("appId", "..").param("envId", "T05ENV")).andExpect(jsonPath("$.message").value("参数不合法!"));
    }

    @Test
    void templateProjectIsGeneratedUnderTheAppPackage() throws Exception {
        // beanName picks the generator; package_prefix org.t06 plus appCode t06_app, split at the
        // underscore, gives package org.t06.t06.app.web and the matching folder, and the
        // artifactId becomes t06-app.
        mvc.perform(json(post("/client/TemplateGenAppCodeService/execute").param("beanName", "backendS01AppGenCodeServiceImpl"),
                "{\"appId\":\"T06A\",\"appCode\":\"t06_app\",\"appTemplateId\":\"T05TPL\"}"));
        assertEquals("package org.t06.t06.app.web;\n", FileUtils.readFileToString(new File("work/project/T06A/src/main/java/org/t06/t06/app/web/App.java"), StandardCharsets.UTF_8));
        assertEquals("<artifactId>t06-app</artifactId>\n", FileUtils.readFileToString(new File("work/project/T06A/pom.xml"), StandardCharsets.UTF_8));
        // A dot in appCode t06.b also becomes a hyphen in the artifactId, and this delegate
        // answers true.
        mvc.perform(json(post("/client/TemplateGenDelegateService/copyTemplateProjectGen").param("beanName", "backendAppGenCodeServiceImpl"),
                "{\"appId\":\"T06B\",\"appCode\":\"t06.b\",\"appTemplateId\":\"T05TPL\"}")).andExpect(jsonPath("$").value(true));
        assertEquals("<artifactId>t06-b</artifactId>\n", FileUtils.readFileToString(new File("work/project/T06B/pom.xml"), StandardCharsets.UTF_8));
        // An unknown bean name fails inside the request, and the exception propagates out of
        // mvc.perform instead of becoming an error response.
        assertThrows(Exception.class, () -> mvc.perform(json(post("/client/TemplateGenDelegateService/copyTemplateProjectGen").param("beanName", "noSuchBean"), "{}")));
    }

    /** nginx 部署任务: 模板的安装包传到应用所在服务器(SSH 替身在本机执行)并安装, 应用的配置推回应用仓库 */
    @Test
    void nginxIsInstalledOnTheServerAndItsConfigPushed() throws Exception {
        ROOT.mkdirs();
        // This local edit, not the repository copy from repo, is what must end up installed and
        // pushed.
        FileUtils.writeStringToFile(new File("work/project/T05A/config/nginx-T05ENV.conf"), "edited\n", StandardCharsets.UTF_8);
        jdbc.update("insert into paas_ecs_info (ecs_id, ecs_ip, env_id, app_id) values ('T12E', '10.0.0.12', 'T05ENV', 'T05A')");
        jdbc.update("insert into paas_env_param (param_code, env_id, param_value) values ('deploy_root', 'T05ENV', ?)", ROOT.getPath());
        mvc.perform(json(post("/api/paas/task/template"), "{\"taskType\":\"T12-NGX\",\"taskClass\":\"" + NginxDeployTask.class.getName() + "\"}"));
        mvc.perform(json(post("/api/paas/task/info"), "{\"taskId\":\"T12-NGX1\",\"taskType\":\"T12-NGX\",\"taskName\":\"nginx\",\"appId\":\"T05A\",\"envId\":\"T05ENV\"}"));
        // exec only starts the run and answers 0, so completion is awaited through task_state; 6
        // is also the state ConsoleJobsTest sees after a successful run.
        mvc.perform(get("/api/paas/task/info/exec").param("taskId", "T12-NGX1")).andExpect(jsonPath("$.rows").value(0));
        await(() -> "6".equals(jdbc.queryForObject("select task_state from paas_task_info where task_id = 'T12-NGX1'", String.class)));
        // install.sh receives ROOT/t05app/ as $1, that is, deploy_root plus the app code t05app.
        assertEquals("installed in " + ROOT + "/t05app/\n", FileUtils.readFileToString(new File(ROOT, "t05app/installed.txt"), StandardCharsets.UTF_8));
        // The installed file takes its name from config.file.name, nginx.conf, and its text from
        // the local project edit.
        assertEquals("edited\n", FileUtils.readFileToString(new File(ROOT, "t05app/nginx.conf"), StandardCharsets.UTF_8));
        File clone = Files.createTempDirectory("t12clone").toFile();
        // A fresh clone shows that the edit was pushed over the repository's from repo text.
        Git.cloneRepository().setURI(host() + "/t05grp/t05app.git").setDirectory(clone).call().close();
        assertEquals("edited\n", FileUtils.readFileToString(new File(clone, "config/nginx-T05ENV.conf"), StandardCharsets.UTF_8));
        FileUtils.deleteQuietly(clone);
    }

    /** 新登记的应用由初始化任务在 GitLab 上建出它的项目 */
    @Test
    void newAppGetsItsGitLabProject() throws Exception {
        GitLabApi api = new GitLabApi(host(), "t05-token");
        if (api.getUserApi().getUser("tester") == null) {
            // 登录服务的替身不给邮箱: 操作人已有 GitLab 账号
            api.getUserApi().createUser(new User().withUsername("tester").withName("tester").withEmail("tester@example.com"), "t05-password", false);
        }
        // A time-based name gives each run a project path that no earlier run has created.
        String name = "t12app" + System.currentTimeMillis();
        mvc.perform(json(post("/api/portal/paas/apps/info"), "{\"subsId\":\"T05S\",\"appCode\":\"t12\",\"appType\":\"T05X\",\"appCategory\":\"B\",\"appGitUrl\":\""
                + host() + "/t12grp/" + name + ".git\"}"));
        // getProject throws while the project is missing, so an exception counts as not yet and
        // keeps the polling going.
        await(() -> {
            try {
                return api.getProjectApi().getProject("t12grp", name) != null;
            } catch (Exception e) {
                return false;
            }
        });
    }
}
