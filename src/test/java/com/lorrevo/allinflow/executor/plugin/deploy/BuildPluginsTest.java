/*
 * Runs each build plugin as a flow against a small Maven project rewritten before every test under
 * SdEnvUtil.BUILD_PATH/t19-app. Each test selects the plugin, sets variables or app parameters,
 * then runs a serial number and expects "9" for a good build and "4" for a failing one, checking
 * files the build left or the batch log. The Git, ZJG and Node tests swap in sources (a cloned
 * repository, an unpacked module archive, a package in a subfolder) and check that the plugin
 * found them. After each test the template folder, the test user's profile row and the task's
 * Node.js configuration are removed.
 */
package com.lorrevo.allinflow.executor.plugin.deploy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.GradlePlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.MavenBuildCommonPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.devops.ant.AntBuildPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.devops.git.TdpGitPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.devops.nodejs.NodeJSBuildPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.devops.nodejs.ZJGNodeJSBuildPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.devops.maven.TdpMavenPlugin;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;

/** Build plugins on a small project made for the run under the build folder: this machine's Maven, Ant (in process) and Gradle. */
@SpringBootTest
@AutoConfigureMockMvc
class BuildPluginsTest extends DeployFlowSupport {

    /**
     * Recreated before every test, so each test starts from the same pom.xml and App.java.
     */
    private File project;

    @BeforeEach
    void project() throws Exception {
        project = new File(SdEnvUtil.BUILD_PATH, "t19-app");
        // Removes the previous run's outputs (target, out.txt, dist.txt, a clone) so each
        // assertion reflects this run only.
        FileUtils.deleteQuietly(project);
        // plugin versions pinned to ones the local repository holds, so the build also runs offline
        write("pom.xml", "<project xmlns=\"http://maven.apache.org/POM/4.0.0\"><modelVersion>4.0.0</modelVersion>"
                + "<groupId>t19</groupId><artifactId>t19-app</artifactId><version>1.0</version><properties>"
                + "<maven.compiler.source>17</maven.compiler.source><maven.compiler.target>17</maven.compiler.target>"
                + "<project.build.sourceEncoding>UTF-8</project.build.sourceEncoding></properties><build><plugins><plugin>"
                + "<groupId>org.apache.maven.plugins</groupId><artifactId>maven-jar-plugin</artifactId><version>3.4.1</version>"
                + "</plugin></plugins></build></project>");
        // A single class with main; the Maven tests look for its compiled App.class and the jar
        // built from it.
        write("src/main/java/t/App.java", "package t; public class App { public static void main(String[] a) { System.out.println(\"t19\"); } }");
    }

    /** the node_modules archive of template T19T, which the ZJG build reads relative to the working folder */
    private static final File ZJG_TEMPLATE = new File("T19T-template");

    @AfterEach
    void rows() {
        FileUtils.deleteQuietly(ZJG_TEMPLATE);
        // Removes the profile row the Git test inserts, so the next run again starts without a
        // linked account.
        jdbc.update("delete from allincloud_db.s_user_profile where actorno='T19U'");
        jdbc.update("delete from plugin_nodejs_conf where plugin_conf_id=?", TASK);
    }

    private void write(String name, String content) throws Exception {
        // Paths are relative to the project, and commons-io creates missing parent folders, e.g.
        // for src/main/java/t.
        FileUtils.writeStringToFile(new File(project, name), content, StandardCharsets.UTF_8);
    }

    @Test
    void mavenBuildCommonPackagesTheProjectAndFailsWithoutPom() throws Exception {
        plugin(MavenBuildCommonPlugin.class);
        variable("local.path", "build");
        // "package" runs through compile and jar, giving target/t19-app-1.0.jar from the pom's
        // artifactId and version.
        variable("maven.param", "-B package");
        assertEquals("9", run("T19-MVN"));
        assertTrue(new File(project, "target/t19-app-1.0.jar").isFile());
        assertTrue(log("T19-MVN").contains("maven plugin build success"));

        // Without pom.xml Maven has no project, so the second run must suspend with both batch and
        // task state "4".
        new File(project, "pom.xml").delete();
        assertEquals("4", run("T19-MVN-ERR"));
        assertEquals("4", taskState("T19-MVN-ERR"));
    }

    @Test
    void tdpMavenTakesTheAppsCompilerParameter() throws Exception {
        plugin(TdpMavenPlugin.class);
        // "replace into" overwrites any earlier value; the compile goal stops before packaging, so
        // App.class exists and the jar does not.
        jdbc.update("replace into paas_apps_param (app_id, param_code, param_group, param_value) values (?, 'maven_compiler', 'CPL', '-B compile')", APP);
        assertEquals("9", run("T19-TDPMVN"));
        assertTrue(new File(project, "target/classes/t/App.class").isFile());
        assertFalse(new File(project, "target/t19-app-1.0.jar").exists());
    }

    @Test
    void antRunsTheBuildFileInProcess() throws Exception {
        plugin(AntBuildPlugin.class);
        // paths from the build file's folder (the test JVM's basedir property would override the project's)
        write("build.xml", "<project name=\"t19\" default=\"build\"><dirname property=\"p\" file=\"${ant.file}\"/><target name=\"build\">"
                + "<mkdir dir=\"${p}/out\"/><javac srcdir=\"${p}/src/main/java\" destdir=\"${p}/out\" includeantruntime=\"false\"/>"
                + "<jar destfile=\"${p}/t19.jar\" basedir=\"${p}/out\"/></target></project>");
        // "ant build" names the build file's default target, which compiles into out and jars into
        // t19.jar.
        appParam("ant_compiler", "ant build");
        assertEquals("9", run("T19-ANT"));
        assertTrue(new File(project, "t19.jar").isFile());
        assertTrue(log("T19-ANT").contains("BUILD SUCCESSFUL"));
    }

    @Test
    void gradleRunsTheProjectsWrapper() throws Exception {
        plugin(GradlePlugin.class);
        // The hello task writes out.txt, whose content proves the task ran.
        write("build.gradle", "task hello { doLast { new File(projectDir, 'out.txt').text = 'gradle-t19' } }");
        // the project's wrapper hands over to this machine's Gradle (Debian package)
        write("gradlew", "#!/bin/sh\nexec gradle --offline \"$@\"\n");
        appParam("gradle_command", "hello");
        assertEquals("9", run("T19-GRADLE"));
        assertEquals("gradle-t19", FileUtils.readFileToString(new File(project, "out.txt"), StandardCharsets.UTF_8));
        // An unknown task makes Gradle fail, which the flow must report as "4".
        appParam("gradle_command", "t19-no-such-task");
        assertEquals("4", run("T19-GRADLE-ERR"));
    }

    @Test
    void tdpGitClonesTheAppsRepositoryWithTheUsersAccount() throws Exception {
        plugin(TdpGitPlugin.class);
        // Set before the runs so the instance carries the creating user T19U.
        extParam = "{\"createUserId\":\"T19U\"}";
        repo(ORIGIN, "README.md", "t19-git");
        // The app's repository URL becomes the local ORIGIN folder as a file URI.
        jdbc.update("update paas_apps_info set app_git_url=? where app_id=?", ORIGIN.getAbsoluteFile().toURI().toString(), APP);
        jdbc.update("insert ignore into paas_env_param (param_code, env_id, param_value) values ('git.push.branch.name', 'paas', 'master')");
        // With no profile row for T19U the plugin stops with a message asking the user to link a
        // Git account in personal settings.
        assertEquals("4", run("T19-GIT-ERR"));
        assertTrue(log("T19-GIT-ERR").contains("请在个人设置关联git账号信息"));

        jdbc.update("insert into allincloud_db.s_user_profile (actorno, git_username, git_password) values ('T19U', 't19', 't19')");
        assertEquals("9", run("T19-GIT"));
        assertEquals("t19-git", FileUtils.readFileToString(new File(project, "README.md"), StandardCharsets.UTF_8));
        // The missing pom.xml shows the project folder now holds the clone rather than the test's
        // Maven project.
        assertFalse(new File(project, "pom.xml").exists());
    }

    @Test
    void zjgNodeJsUnpacksTheTemplatesModulesAndRunsNpm() throws Exception {
        plugin(ZJGNodeJSBuildPlugin.class);
        write("package.json", "{\"name\":\"t19\",\"version\":\"1.0.0\",\"scripts\":{\"build\":\"node -e \\\"require('fs').writeFileSync('dist.txt', require('t19'))\\\"\"}}");
        write(".env.production", "BASE=/REPLACE_APP_PATH/");
        appParam("npm_compiler", "npm run build");
        // Without the template's module archive the build cannot require 't19', so this run must
        // fail.
        assertEquals("4", run("T19-ZJG-ERR"));

        File parts = new File(ZJG_TEMPLATE, "T19T-project");
        parts.mkdirs();
        // The archive holds module t19 and a .bin entry; the build script writes require('t19')
        // into dist.txt, so "t19-npm" there proves the archive was unpacked into node_modules.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(parts, "node_modules.zipaa")))) {
            zip.putNextEntry(new ZipEntry("node_modules/t19/index.js"));
            zip.write("module.exports = 't19-npm';".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("node_modules/.bin/t19"));
            zip.write("#!/bin/sh\n".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("9", run("T19-ZJG"));
        assertEquals("t19-npm", FileUtils.readFileToString(new File(project, "dist.txt"), StandardCharsets.UTF_8));
        // The REPLACE_APP_PATH placeholder in .env.production must be replaced by t19-app.
        assertEquals("BASE=/t19-app/", FileUtils.readFileToString(new File(project, ".env.production"), StandardCharsets.UTF_8).trim());
    }

    @Test
    void nodeJsBuildFindsThePackageInTheFlowsSource() throws Exception {
        plugin(NodeJSBuildPlugin.class);
        // Configures the task with npm command, Node version v18 and module folder web.
        post("/api/plugin/nodejs/conf", "{\"pluginConfId\":\"" + TASK + "\",\"npmCompiler\":\"npm run build\",\"nodejsVersion\":\"v18\",\"module\":\"web\"}");
        source("README.md", "no package");
        assertEquals("4", run("T19-NODE-ERR"));
        // The source has no package.json, so the log must say none was found.
        assertTrue(log("T19-NODE-ERR").contains("未找到package.json"));

        // The package now sits under web/, the configured module folder.
        repo(ORIGIN, "web/package.json", "{\"name\":\"t19\",\"version\":\"1.0.0\",\"scripts\":{\"build\":\"echo built\"}}");
        assertEquals("9", run("T19-NODE"));
        // The command joins nvm install and nvm use for the configured version with the configured
        // npm command.
        assertTrue(log("T19-NODE").contains("nvm install v18 && nvm use v18 && npm run build"));
    }
}
