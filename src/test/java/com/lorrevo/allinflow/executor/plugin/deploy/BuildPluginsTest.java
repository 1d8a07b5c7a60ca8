package com.lorrevo.allinflow.executor.plugin.deploy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.GradlePlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.MavenBuildCommonPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.devops.ant.AntBuildPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.devops.maven.TdpMavenPlugin;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;

/** Build plugins on a small project made for the run under the build folder: this machine's Maven, Ant (in process) and Gradle. */
@SpringBootTest
@AutoConfigureMockMvc
class BuildPluginsTest extends DeployFlowSupport {

    private File project;

    @BeforeEach
    void project() throws Exception {
        project = new File(SdEnvUtil.BUILD_PATH, "t19-app");
        FileUtils.deleteQuietly(project);
        // plugin versions pinned to ones the local repository holds, so the build also runs offline
        write("pom.xml", "<project xmlns=\"http://maven.apache.org/POM/4.0.0\"><modelVersion>4.0.0</modelVersion>"
                + "<groupId>t19</groupId><artifactId>t19-app</artifactId><version>1.0</version><properties>"
                + "<maven.compiler.source>17</maven.compiler.source><maven.compiler.target>17</maven.compiler.target>"
                + "<project.build.sourceEncoding>UTF-8</project.build.sourceEncoding></properties><build><plugins><plugin>"
                + "<groupId>org.apache.maven.plugins</groupId><artifactId>maven-jar-plugin</artifactId><version>3.4.1</version>"
                + "</plugin></plugins></build></project>");
        write("src/main/java/t/App.java", "package t; public class App { public static void main(String[] a) { System.out.println(\"t19\"); } }");
    }

    private void write(String name, String content) throws Exception {
        FileUtils.writeStringToFile(new File(project, name), content, StandardCharsets.UTF_8);
    }

    @Test
    void mavenBuildCommonPackagesTheProjectAndFailsWithoutPom() throws Exception {
        plugin(MavenBuildCommonPlugin.class);
        variable("local.path", "build");
        variable("maven.param", "-o -B package");
        assertEquals("9", run("T19-MVN"));
        assertTrue(new File(project, "target/t19-app-1.0.jar").isFile());
        assertTrue(log("T19-MVN").contains("maven plugin build success"));

        new File(project, "pom.xml").delete();
        assertEquals("4", run("T19-MVN-ERR"));
        assertEquals("4", taskState("T19-MVN-ERR"));
    }

    @Test
    void tdpMavenTakesTheAppsCompilerParameter() throws Exception {
        plugin(TdpMavenPlugin.class);
        jdbc.update("replace into paas_apps_param (app_id, param_code, param_group, param_value) values (?, 'maven_compiler', 'CPL', '-o -B compile')", APP);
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
        appParam("ant_compiler", "ant build");
        assertEquals("9", run("T19-ANT"));
        assertTrue(new File(project, "t19.jar").isFile());
        assertTrue(log("T19-ANT").contains("BUILD SUCCESSFUL"));
    }

    @Test
    void gradleRunsTheProjectsWrapper() throws Exception {
        plugin(GradlePlugin.class);
        write("build.gradle", "task hello { doLast { new File(projectDir, 'out.txt').text = 'gradle-t19' } }");
        // the project's wrapper hands over to this machine's Gradle (Debian package)
        write("gradlew", "#!/bin/sh\nexec gradle --offline \"$@\"\n");
        appParam("gradle_command", "hello");
        assertEquals("9", run("T19-GRADLE"));
        assertEquals("gradle-t19", FileUtils.readFileToString(new File(project, "out.txt"), StandardCharsets.UTF_8));
    }
}
