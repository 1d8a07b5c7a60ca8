package com.lorrevo.allinflow.executor.plugin.deploy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.AllinPaasNginxSyncPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.AppConfigFilePlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.AppBaseDataDeployPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.AppDeployFontWebPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.AppDeployWarJarPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.AppJarDeployPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.AppServerAllotPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.FadpaasPagePreviewPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.SaasNginxSyncPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.ShellExecutePlugin;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Deploy plugins: files go to server T19-ECS through the SSH stand-in (its folder takes the place of the server), the
 * start script comes from the application template's script folder, the built artefacts from the build folder or from
 * the flow's source repository (a git repository made for the run).
 */
@SpringBootTest
@AutoConfigureMockMvc
class DeployPluginsTest extends DeployFlowSupport {

    /**
     * Folder that takes the place of the server's file system: paths a plugin writes on the server
     * end up under it.
     */
    @Value("${ssh.stand-in.dir}")
    private String sshDir;

    /**
     * The deploy root inside that folder, matching the deploy_root environment parameter set in
     * files.
     */
    private File server;

    @BeforeEach
    void files() throws Exception {
        server = new File(sshDir, "t19-deploy");
        // Deletes every folder a test may write, so a file from an earlier test cannot make an
        // assertion pass.
        for (File f : new File[] {server, new File(sshDir, "t19-web"), new File(SdEnvUtil.BUILD_PATH, "t19-app"),
                new File(SdEnvUtil.TEMPLATE_PATH, "T19T-template"), new File(SdEnvUtil.BUILD_PATH, "T19-CFG-repo"), new File(SdEnvUtil.PROJECT_PATH, "t19-app"), new File("work/nginx/" + APP)}) {
            FileUtils.deleteQuietly(f);
        }
        // deploy_root is relative, so deployed files land in sshDir/t19-deploy and recorded paths
        // start with t19-deploy/; the start script written next records its first, third and
        // fourth arguments in started.txt.
        envParam("deploy_root", "t19-deploy");
        // the application template T19T as pulled: its script folder holds the start script
        file(new File(SdEnvUtil.TEMPLATE_PATH, "T19T-template/T19T-script/startJarApp.sh"), "echo \"start $1 $3 $4\" > started.txt\n");
    }

    @AfterEach
    void confs() {
        // plugin_id is compared as a number here, hence Integer.valueOf(CPN).
        jdbc.update("delete from plugin_shell_conf where plugin_id=?", Integer.valueOf(CPN));
        jdbc.update("delete from plugin_deploy_web where plugin_conf_id=?", TASK);
        jdbc.update("delete from paas_apps_properties where record_keyid like 'T19%'");
    }

    private String deployPath() {
        // Throws unless exactly one deploy row exists for the app and environment.
        return jdbc.queryForObject("select app_deploy_path from paas_deploy_info where app_id=? and env_id=?", String.class, APP, ENV);
    }

    @Test
    void jarDeployUploadsTheBuiltJarAndRunsTheStartScript() throws Exception {
        plugin(AppJarDeployPlugin.class);
        appParam("module", "t19-mod");
        // No jar exists in the build folder yet, so the run ends in '4' with a log line about the
        // missing jar.
        assertEquals("4", run("T19-JAR-ERR"));
        assertTrue(log("T19-JAR-ERR").contains("获取不到jar"));
        // an application without template has no script folder
        jdbc.update("update paas_apps_info set app_template_id=null where app_id=?", APP);
        assertEquals("4", run("T19-JAR-NOTPL"));
        assertTrue(log("T19-JAR-NOTPL").contains("无法获取运维模板所在目录"));
        jdbc.update("update paas_apps_info set app_template_id='T19T' where app_id=?", APP);

        // The jar sits at BUILD_PATH/<app code>/<module>/target/<module>.jar, here t19-app and the
        // module parameter t19-mod.
        file(new File(SdEnvUtil.BUILD_PATH, "t19-app/t19-mod/target/t19-mod.jar"), "t19-jar");
        assertEquals("9", run("T19-JAR"));
        assertEquals("t19-jar", read(new File(server, "t19-mod.jar")));
        // 'start $1 $3 $4' became module t19-mod, environment T19E and server port 18919, the
        // arguments the plugin passed.
        assertEquals("start t19-mod T19E 18919\n", read(new File(server, "started.txt")));
        assertEquals("t19-deploy/t19-mod.jar", deployPath());
        // The application's version is set to 0.0.1 by this deploy.
        assertEquals("0.0.1", jdbc.queryForObject("select app_version from paas_apps_info where app_id=?", String.class, APP));
    }

    @Test
    void warJarDeployTakesTheJarFromTheFlowsSourceRepository() throws Exception {
        plugin(AppDeployWarJarPlugin.class);
        appParam("module", "t19-mod");
        appParam("jvm", "-Xmx64m");
        // The jar comes from the flow's cloned source repository, not from the build folder.
        source("t19-mod/target/t19-mod.jar", "t19-war-jar");
        assertEquals("9", run("T19-WARJAR"));
        assertEquals("t19-war-jar", read(new File(server, "t19-mod.jar")));
        // Both $3 and $4 are empty in this run, which leaves two spaces before the newline.
        assertEquals("start t19-mod  \n", read(new File(server, "started.txt")));
        // The log states that the database is not initialised in this run.
        assertTrue(log("T19-WARJAR").contains("本次是否初始化数据库标识为否"));
    }

    @Test
    void fontWebUploadsTheSourcesBuiltPagesToTheConfiguredPath() throws Exception {
        plugin(AppDeployFontWebPlugin.class);
        // The source holds web/dist/index.html and web/dist/js/app.js; deploySrc web/dist is the
        // copied folder, so its contents land directly in t19-web with js/ kept.
        source("web/dist/index.html", "<h1>t19</h1>", "web/dist/js/app.js", "var t19;");
        post("/api/plugin/deploy/web", "{\"pluginConfId\":\"" + TASK + "\",\"deployPath\":\"t19-web\",\"deploySrc\":\"web/dist\"}");
        assertEquals("9", run("T19-WEB"));
        assertEquals("<h1>t19</h1>", read(new File(sshDir, "t19-web/index.html")));
        assertEquals("var t19;", read(new File(sshDir, "t19-web/js/app.js")));
        // The recorded path is deploy_root followed by the configured deployPath.
        assertEquals("t19-deploy/t19-web", deployPath());
    }

    @Test
    void configFileSetsTheAppsPropertiesInTheSourcesConfigFiles() throws Exception {
        plugin(AppConfigFilePlugin.class);
        appParam("database_name", "t19db");
        jdbc.update("insert into paas_apps_properties (record_keyid, app_id, file_name, file_type, prop_name, prop_value) values"
                + " ('T19-PROP', ?, 'application.properties', 'properties', 't19.db.url', 'jdbc:mysql://db/${database_name}')", APP);
        // Only application.properties is named by the property row, so other.properties must come
        // back unchanged.
        source("src/main/resources/application.properties", "server.port=8080\nt19.db.url=none\ncas.client-host-url=x\n",
                "src/main/resources/other.properties", "t19.db.url=none\n");
        assertEquals("9", run("T19-CFG"));
        // The plugin edits the source clone placed under BUILD_PATH as <serial number>-repo.
        File resources = new File(SdEnvUtil.BUILD_PATH, "T19-CFG-repo/src/main/resources");
        // server.port keeps its value, t19.db.url is replaced, and cas.client-host-url is
        // rewritten with port 18919 from the server row.
        assertEquals("server.port=8080\nt19.db.url=jdbc:mysql://db/t19db\ncas.client-host-url=http://null:18919\n", read(new File(resources, "application.properties")));
        assertEquals("t19.db.url=none\n", read(new File(resources, "other.properties")));
    }

    @Test
    void shellRunsTheConfiguredScriptOnTheServer() throws Exception {
        plugin(ShellExecutePlugin.class);
        appParam("deploy_type", "jar");
        // No shell configuration for the plugin yet, so the run ends in '4' with the log naming
        // the missing script parameter.
        assertEquals("4", run("T19-SH-ERR"));
        assertTrue(log("T19-SH-ERR").contains("插件未配置脚本参数"));

        // The script runs in the server folder: it creates t19-deploy and writes t19- plus the
        // shell arithmetic 6*7 = 42.
        post("/api/plugin/shell/conf", "{\"pluginId\":" + CPN + ",\"taskId\":\"" + TASK + "\",\"shellContent\":\"mkdir -p t19-deploy && echo t19-$((6*7)) > t19-deploy/shell.txt\"}");
        assertEquals("9", run("T19-SH"));
        assertEquals("t19-42\n", read(new File(server, "shell.txt")));
    }

    @Test
    void serverAllotGivesTheAppsServerTheNextFreePort() throws Exception {
        plugin(AppServerAllotPlugin.class);
        // With only T19-ECS in place the run ends in '4', logging that no application server is
        // allotted.
        assertEquals("4", run("T19-ALLOT-ERR"));
        assertTrue(log("T19-ALLOT-ERR").contains("该应用未分配应用服务器"));

        envParam("logging_path", "/var/log/t19/");
        // Second server row for the app with paas_du_id D000001 and no port yet.
        jdbc.update("insert into paas_ecs_info (ecs_id, ecs_ip, env_id, subs_id, app_id, paas_du_id) values ('T19-ECS2', 't19-host', ?, 'T19S', ?, 'D000001')", ENV, APP);
        assertEquals("9", run("T19-ALLOT"));
        // No deploy row uses t19-host, so the plugin starts from 8081 and writes it to both the
        // server and the deploy row.
        assertEquals("8081", jdbc.queryForObject("select ecs_port from paas_ecs_info where ecs_id='T19-ECS2'", String.class));
        Map<String, Object> row = jdbc.queryForMap("select app_port, app_log_path, ecs_id from paas_deploy_info where app_id=?", APP);
        assertEquals("8081", row.get("app_port"));
        // The log path is logging_path followed by the app code: /var/log/t19/ + t19-app.
        assertEquals("/var/log/t19/t19-app", row.get("app_log_path"));
    }

    @Test
    void serverAllotContinuesAfterTheHighestPortInUseOnTheServer() throws Exception {
        plugin(AppServerAllotPlugin.class);
        jdbc.update("insert into paas_ecs_info (ecs_id, ecs_ip, env_id, subs_id, app_id, paas_du_id) values ('T19-ECS2', 't19-host', ?, 'T19S', ?, 'D000001')", ENV, APP);
        // Another app already uses 9005 on t19-host, so the allotted port is 9005 + 1 = 9006; its
        // T19 deploy id lets clean remove it.
        jdbc.update("insert into paas_deploy_info (app_deploy_id, app_id, ecs_ip, app_port) values ('T19-OTHER', 'T19B', 't19-host', '9005')");
        assertEquals("9", run("T19-ALLOT2"));
        assertEquals("9006", jdbc.queryForObject("select app_port from paas_deploy_info where app_id=?", String.class, APP));
    }

    @Test
    void pagePreviewCopiesTheProjectsPagesUnderTheNginxRoot() throws Exception {
        plugin(FadpaasPagePreviewPlugin.class);
        appParam("deploy_src", "dist");
        // deploy_src names the folder dist under PROJECT_PATH/<app code>; it does not exist yet,
        // so the run ends in '4'.
        assertEquals("4", run("T19-PREVIEW-ERR"));

        file(new File(SdEnvUtil.PROJECT_PATH, "t19-app/dist/index.html"), "<p>preview</p>");
        assertEquals("9", run("T19-PREVIEW"));
        // The pages are copied into work/nginx/<app id>.
        assertEquals("<p>preview</p>", read(new File("work/nginx/" + APP + "/index.html")));
    }

    @Test
    void baseDataDeployOnlyLogsItsStart() throws Exception {
        plugin(AppBaseDataDeployPlugin.class);
        assertEquals("9", run("T19-BASE"));
        // The plugin only logs its start with the app id and finishes with '9'.
        assertTrue(log("T19-BASE").contains("执行部署应用[T19A]基础数据插件开始"));
    }

    @Test
    void nginxSyncWritesTheProxyBlockForLinkedApps() throws Exception {
        plugin(AllinPaasNginxSyncPlugin.class);
        // linked_saas is not set, so the plugin only logs that the app is not linked and ends with
        // '9'.
        assertEquals("9", run("T19-NGX-OFF"));
        assertTrue(log("T19-NGX-OFF").contains("应用不挂接到研发云"));

        jdbc.update("update paas_apps_info set linked_saas='Y' where app_id=?", APP);
        // The conf file is named by app id under /usr/local/nginx/conf/apps; the finally block
        // deletes it even when an assertion fails.
        File conf = new File("/usr/local/nginx/conf/apps", APP + ".conf");
        try {
            // no nginx here to reload: the conf is written, then the step fails
            assertEquals("4", run("T19-NGX"));
            assertTrue(read(conf).contains("proxy_pass http://127.0.0.1:18919;"));
        } finally {
            FileUtils.deleteQuietly(conf);
        }
    }

    @Test
    void saasNginxSyncPostsTheProxyBlockToThePortal() throws Exception {
        plugin(SaasNginxSyncPlugin.class);
        jdbc.update("update paas_apps_info set linked_saas='Y' where app_id=?", APP);
        AtomicReference<String> body = new AtomicReference<>();
        HttpServer portal = portal("/client/s/subs/info/sync/nginx", body);
        try {
            // The portal URL with its chosen port is stored on the environment, which is where the
            // plugin reads the address to post to.
            jdbc.update("update paas_env_info set env_apps_portal=? where env_id=?", "http://127.0.0.1:" + portal.getAddress().getPort(), ENV);
            assertEquals("9", run("T19-SAASNGX"));
        } finally {
            // stop(0) closes the portal without waiting for open exchanges; the body was already
            // captured by then.
            portal.stop(0);
        }
        // The posted body carries the app id and the same proxy block the other nginx plugin
        // writes to file.
        assertTrue(body.get().contains("\"appId\":\"T19A\""));
        assertTrue(body.get().contains("proxy_pass http://127.0.0.1:18919;"));
    }
}
