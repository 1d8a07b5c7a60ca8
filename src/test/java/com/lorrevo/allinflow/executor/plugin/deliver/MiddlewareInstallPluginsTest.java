/*
 * Drives the middleware install and remote operation plugins as single-node flows. The database is
 * seeded with environment T20IENV, which has the app host and a second host on port 29200, and
 * environment T20IENV2, which has none. It also holds middleware app T20IAPP on template T20ITPL
 * and its deployment unit. Each package folder under the template path gets a script that writes
 * its arguments into installed.txt in its first argument. installed then reads back what each
 * plugin passed: the install folder first, then any addresses. Both environments point deploy_root
 * at one absolute work folder. clean removes that folder, the package and template folders, the
 * git group folder and the project checkouts. Most tests succeed once, then break one input to see
 * the batch stop in state 4.
 */
package com.lorrevo.allinflow.executor.plugin.deliver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;
import org.eclipse.jgit.api.Git;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * 中间件安装与远程运维插件: 各自作为流程节点运行, 命令经 SSH 替身在本机执行 (部署根目录为 work/ssh/T20I 的绝对路径),
 * 安装模板放在 tdp.template.path (./work/template/) 下, 其脚本把收到的参数写入 installed.txt
 */
@SpringBootTest
@AutoConfigureMockMvc
class MiddlewareInstallPluginsTest extends PluginFlowSupport {

    /**
     * T is the template root, and package folders under it are named after middleware and version
     * with a -medium suffix.
     */
    static final String ENV = "T20IENV", ECS = "T20IECS", APP = "T20IAPP", TPL = "T20ITPL", T = "./work/template/";
    static final String SCRIPT = "echo \"$*\" > \"$1/installed.txt\"\n";
    /**
     * Kept absolute because the same path is stored as deploy_root and used to build the expected
     * strings, whatever the working directory.
     */
    static final File ROOT = new File("work/ssh/T20I").getAbsoluteFile();
    /**
     * Codes of the git settings that the config-generation test writes into the 'paas' environment
     * and clean removes.
     */
    static final String[] GIT = {"git.dev.template.store.username", "git.dev.template.store.password", "git.prjtemplate.branch.name"};

    /**
     * Port of the local git server, used to build the template repository URL.
     */
    @Value("${gitlab.stand-in.port}")
    int gitPort;

    @BeforeEach
    void data() throws Exception {
        clean();
        jdbc.update("insert into paas_env_info (env_id, env_name, arch_type) values (?, 'T20', 'D02')", ENV);
        // T20IENV2 gets a deploy root but no hosts, so a run in it fails on the missing host
        // rather than on the root.
        jdbc.update("insert into paas_env_info (env_id, env_name) values ('T20IENV2', 'T20 无主机')");
        for (String env : new String[] {ENV, "T20IENV2"}) {
            jdbc.update("insert into paas_env_param (param_code, env_id, param_value) values ('deploy_root', ?, ?)", env, ROOT.getPath());
        }
        // Host of the app's deployment unit T20IDU. Its ecs_port 28081 is the port the dubbo-admin
        // config and the generated config file are expected to carry.
        jdbc.update("insert into paas_ecs_info (ecs_id, ecs_ip, ecs_name, ecs_login_user, ecs_port, env_id, subs_id, app_id, paas_du_id) "
                + "values (?, '127.0.0.1', 'T20主机', 'root', '28081', ?, 'T20SUBS', ?, 'T20IDU')", ECS, ENV, APP);
        jdbc.update("insert into paas_ecs_info (ecs_id, ecs_ip, ecs_port, env_id, paas_du_id) values ('T20IECSES', '127.0.0.1', '29200', ?, 'G000005')", ENV);
        // The project folder follows app_code, as work/project/t20_mid.app. The expected install
        // folder t20-mid-app is that code with '_' and '.' replaced by '-'.
        jdbc.update("insert into paas_apps_info (app_id, app_code, app_name, subs_id, app_template_id, app_category, app_type) values (?, 't20_mid.app', 'T20中间件', 'T20SUBS', ?, 'M', 'T')", APP, TPL);
        jdbc.update("insert into paas_apps_du (app_id, paas_du_id, env_id) values (?, 'T20IDU', ?)", APP, ENV);
        // Pairs of package folder prefix and script path inside it. The TPL entry holds only a
        // readme, which the middleware app test expects in the install folder.
        String[][] medium = {{"zookeeper3.7.0", "install.sh"}, {"rabbitmq3.7.3", "installRabbit.sh"}, {"jdk1.8.0_40", "install.sh"},
                {"mysql5.7.36", "installMysql.sh"}, {"fastdfs5.0.12", "installFastdfs.sh"}, {"apollo1.9.2", "installApollo.sh"},
                {"elasticsearch8.3.3", "elasticsearch/install.sh"}, {"kibana8.3.3", "kibana/install.sh"}, {"filebeats8.3.3", "filebeats/install.sh"},
                {TPL, "readme.txt"}};
        for (String[] m : medium) {
            write(T + m[0] + "-medium/" + m[1], SCRIPT);
        }
        // The template's script folder. install.sh records its arguments, deployConfig.sh leaves
        // configured.txt in its first argument, and T20op.sh writes its arguments to ops.txt in
        // the working directory.
        write(T + TPL + "-template/" + TPL + "-script/install.sh", SCRIPT);
        write(T + TPL + "-template/" + TPL + "-script/deployConfig.sh", "echo configured > \"$1/configured.txt\"\n");
        write(T + TPL + "-template/" + TPL + "-script/T20op.sh", "echo \"$*\" > ops.txt\n");
    }

    @AfterEach
    void clean() throws Exception {
        cleanFlows("I");
        jdbc.update("delete from paas_env_info where env_id like 'T20I%'");
        jdbc.update("delete from paas_env_param where env_id like 'T20I%'");
        jdbc.update("delete from paas_ecs_info where ecs_id like 'T20I%'");
        jdbc.update("delete from paas_apps_info where app_id like 'T20I%'");
        jdbc.update("delete from paas_apps_du where app_id like 'T20I%'");
        jdbc.update("delete from paas_apps_param where app_id like 'T20I%'");
        jdbc.update("delete from paas_deploy_info where app_id like 'T20I%' or app_deploy_id like 'T20I%'");
        jdbc.update("delete from paas_template_info where app_template_id like 'T20I%'");
        for (String p : GIT) {
            // Deletes by code alone, whatever value the generation test wrote.
            jdbc.update("delete from paas_env_param where param_code=? and env_id='paas'", p);
        }
        FileUtils.deleteDirectory(new File("./work/gitlab/t20grp"));
        FileUtils.deleteDirectory(new File("./work/project/" + APP));
        FileUtils.deleteDirectory(ROOT);
        for (String d : new String[] {"zookeeper3.7.0", "rabbitmq3.7.3", "jdk1.8.0_40", "mysql5.7.36", "fastdfs5.0.12", "apollo1.9.2",
                "elasticsearch8.3.3", "kibana8.3.3", "filebeats8.3.3", "dubbo-admin0.3.0", TPL}) {
            FileUtils.deleteDirectory(new File(T + d + "-medium"));
        }
        FileUtils.deleteDirectory(new File(T + TPL + "-template"));
        FileUtils.deleteDirectory(new File("./work/project/t20_mid.app"));
    }

    /**
     * Reads the recorded arguments for a folder under ROOT, trimmed of echo's newline. It fails
     * the test if the script never ran there.
     */
    private static String installed(String dir) throws Exception {
        File f = new File(ROOT, dir + "/installed.txt");
        assertTrue(f.exists(), "installed " + f);
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim();
    }

    @Test
    void zookeeperIsInstalledFromItsTemplateAndAMissingPackageFails() throws Exception {
        flow("IZK", "deliver.ZKInstallPlugin");
        // Removes the package made in setup, so the first run fails and logs the missing package.
        FileUtils.deleteDirectory(new File(T + "zookeeper3.7.0-medium"));
        batch("T20IZK-1", "IZK", ENV, ECS, APP, null);
        assertEquals("4", run("T20IZK-1", "IZK"));
        assertTrue(log("T20IZK-1").contains("zookeeper 安装包不存在"));
        write(T + "zookeeper3.7.0-medium/install.sh", SCRIPT);
        batch("T20IZK-2", "IZK", ENV, ECS, APP, null);
        assertEquals("9", run("T20IZK-2", "IZK"));
        // Only the install folder is passed, ROOT/zookeeper.
        assertEquals(ROOT + "/zookeeper", installed("zookeeper"));
    }

    @Test
    void rabbitMqGetsTheHostAddressAndAnEnvironmentWithoutDeployRootFails() throws Exception {
        flow("IRMQ", "deliver.RabbitMQInstallPlugin");
        batch("T20IRMQ-1", "IRMQ", ENV, ECS, APP, null);
        assertEquals("9", run("T20IRMQ-1", "IRMQ"));
        // The host ip follows the install folder as the second argument.
        assertEquals(ROOT + "/rabbitmq 127.0.0.1", installed("rabbitmq"));
        // A script exiting with 3 must fail the step, so a nonzero exit stops the batch in state
        // 4.
        write(T + "rabbitmq3.7.3-medium/installRabbit.sh", "exit 3\n");
        batch("T20IRMQ-3", "IRMQ", ENV, ECS, APP, null);
        assertEquals("4", run("T20IRMQ-3", "IRMQ"));
        // T20IENV3 has no rows at all and so no deploy_root.
        batch("T20IRMQ-2", "IRMQ", "T20IENV3", ECS, APP, null);
        assertEquals("4", run("T20IRMQ-2", "IRMQ"));
    }

    @Test
    void jdkFindsTheAppHostWhenTheBatchNamesNoneAndFailsWithoutAnyHost() throws Exception {
        flow("IJDK", "deliver.JDKInstallPlugin");
        // No host is given. ECS is the only host tied to T20IAPP, and the expected install shows
        // it was used.
        batch("T20IJDK-1", "IJDK", ENV, null, APP, null);
        assertEquals("9", run("T20IJDK-1", "IJDK"));
        assertEquals(ROOT + "/jdk1.8.0_40", installed("jdk1.8.0_40"));
        // Both host and app are unknown, so no host can be found.
        batch("T20IJDK-2", "IJDK", ENV, "T20INONE", "T20INOAPP", null);
        assertEquals("4", run("T20IJDK-2", "IJDK"));
    }

    @Test
    void mysqlIsInstalledAndAMissingPackageFails() throws Exception {
        flow("IMY", "deliver.MysqlInstallPlugin");
        batch("T20IMY-1", "IMY", ENV, ECS, APP, null);
        assertEquals("9", run("T20IMY-1", "IMY"));
        assertEquals(ROOT + "/mysql", installed("mysql"));
        FileUtils.deleteDirectory(new File(T + "mysql5.7.36-medium"));
        batch("T20IMY-2", "IMY", ENV, ECS, APP, null);
        assertEquals("4", run("T20IMY-2", "IMY"));
        assertTrue(log("T20IMY-2").contains("mysql安装包不存在"));
    }

    @Test
    void fastdfsIsInstalledOnTheAppHost() throws Exception {
        flow("IFDFS", "deliver.FastdfsInstallPlugin");
        batch("T20IFDFS-1", "IFDFS", ENV, null, APP, null);
        assertEquals("9", run("T20IFDFS-1", "IFDFS"));
        assertEquals(ROOT + "/fastdfs", installed("fastdfs"));
    }

    @Test
    void apolloIsInstalled() throws Exception {
        flow("IAPO", "deliver.ApolloInstallPlugin");
        batch("T20IAPO-1", "IAPO", ENV, ECS, APP, null);
        assertEquals("9", run("T20IAPO-1", "IAPO"));
        assertEquals(ROOT + "/apollo", installed("apollo"));
    }

    @Test
    void dubboAdminConfigIsRewrittenForTheHostAndAnEnvironmentWithoutHostsFails() throws Exception {
        flow("IDA", "deliver.DAInstallPlugin");
        // Any content will do, because the test checks only that the file is copied.
        write(T + "dubbo-admin0.3.0-medium/dubbo-admin-0.3.0.jar", "not a jar");
        // The plugin must rewrite server.port to the host's 28081 and group to dubbo, while the
        // registry line is not asserted.
        write(T + "dubbo-admin0.3.0-medium/config/application.properties", "server.port=8081\nregistry=127.0.0.1:2181\ngroup=sofa-rpc\n");
        batch("T20IDA-1", "IDA", ENV, ECS, APP, null);
        assertEquals("9", run("T20IDA-1", "IDA"));
        String conf = FileUtils.readFileToString(new File(ROOT, "dubbo-admin/config/application.properties"), StandardCharsets.UTF_8);
        assertTrue(conf.contains("server.port=28081") && conf.contains("group=dubbo"), conf);
        assertTrue(new File(ROOT, "dubbo-admin/dubbo-admin-0.3.0.jar").exists());
        // T20IENV2 has no hosts, so the registry address is empty and the log says so.
        batch("T20IDA-2", "IDA", "T20IENV2", ECS, APP, null);
        assertEquals("4", run("T20IDA-2", "IDA"));
        assertTrue(log("T20IDA-2").contains("注册中心地址为空"));
    }

    @Test
    void middlewareAppIsInstalledAndRecordedAsDeployedThenItsConfigFileIsDeployed() throws Exception {
        flow("IMID", "deliver.MiddleAppInstallPlugin");
        batch("T20IMID-1", "IMID", ENV, ECS, APP, "{}");
        assertEquals("9", run("T20IMID-1", "IMID"));
        String path = ROOT + "/t20-mid-app";
        assertEquals(path, installed("t20-mid-app"));
        assertTrue(new File(path, "readme.txt").exists());
        // The install is recorded as a deploy row in state R for this app, environment and host,
        // with the install folder as path.
        assertEquals(path, jdbc.queryForObject("select app_deploy_path from paas_deploy_info where app_id=? and env_id=? and app_state='R' and ecs_id=?",
                String.class, APP, ENV, ECS));

        flow("ICFG", "deliver.MiddleAppConfigFileDeployPlugin");
        // Config file name and relative folder. The file is looked for in the project folder and
        // must arrive in conf under the install folder.
        jdbc.update("insert into paas_apps_param (app_id, param_code, param_value) values (?, 'config.file.name', 'app.conf'), (?, 'config.file.path', 'conf')", APP, APP);
        batch("T20ICFG-1", "ICFG", ENV, ECS, APP, "{}");
        // app.conf has not been written yet, so the first deploy fails.
        assertEquals("4", run("T20ICFG-1", "ICFG"));
        assertTrue(log("T20ICFG-1").contains("配置文件不存在"));
        write("./work/project/t20_mid.app/app.conf", "port=1\n");
        batch("T20ICFG-2", "ICFG", ENV, ECS, APP, "{}");
        assertEquals("9", run("T20ICFG-2", "ICFG"));
        assertTrue(new File(path, "conf/app.conf").exists());
        assertTrue(new File(path, "configured.txt").exists());
        // Still a single deploy row, so deploying the config file adds no record.
        assertEquals(1, jdbc.queryForObject("select count(*) from paas_deploy_info where app_id=?", Integer.class, APP));
    }

    @Test
    void middlewareAppWithoutOpsScriptsFails() throws Exception {
        // Without the template folder there are no scripts, and the failed install must write no
        // deploy row.
        FileUtils.deleteDirectory(new File(T + TPL + "-template"));
        flow("IMID", "deliver.MiddleAppInstallPlugin");
        batch("T20IMID-2", "IMID", ENV, ECS, APP, "{}");
        assertEquals("4", run("T20IMID-2", "IMID"));
        assertTrue(log("T20IMID-2").contains("中间件应用安装包不存在"));
        assertEquals(0, jdbc.queryForObject("select count(*) from paas_deploy_info where app_id=?", Integer.class, APP));
    }

    @Test
    void remoteOpUploadsTheActionScriptRunsItForTheModuleAndMarksTheAppStopped() throws Exception {
        // A service app, category S, on the same template, whose module parameter is expected as
        // the action script's first argument.
        jdbc.update("insert into paas_apps_info (app_id, app_code, subs_id, app_template_id, app_category) values ('T20IWEB', 't20_web', 'T20SUBS', ?, 'S')", TPL);
        jdbc.update("insert into paas_apps_param (app_id, param_code, param_value) values ('T20IWEB', 'module', 't20-web-boot')");
        jdbc.update("insert into paas_deploy_info (app_deploy_id, app_id, env_id, app_state) values ('T20IDEP', 'T20IWEB', ?, 'R')", ENV);
        flow("IOPSstop", "deliver.OpsRemoteAppOpCommonPlugin");
        // ext names the host, environment, deploy record and action script for the operation.
        String ext = "{\"ecsId\":\"" + ECS + "\",\"envId\":\"" + ENV + "\",\"appDeployId\":\"T20IDEP\",\"actionShell\":\"T20op.sh\"}";
        batch("T20IOPS-1", "IOPSstop", ENV, ECS, "T20IWEB", ext);
        assertEquals("9", run("T20IOPS-1", "IOPSstop"));
        assertTrue(new File(ROOT, "T20op.sh").exists());
        // ops.txt shows up in ROOT, so the uploaded script ran with the deploy root as its working
        // directory and got the module and environment id.
        assertEquals("t20-web-boot " + ENV, FileUtils.readFileToString(new File(ROOT, "ops.txt"), StandardCharsets.UTF_8).trim());
        // The flow ids IOPSstop and IOPSstart differ only in their suffix, and the state goes from
        // R to S here and from S to R in the next test.
        assertEquals("S", jdbc.queryForObject("select app_state from paas_deploy_info where app_deploy_id='T20IDEP'", String.class));

        // An unknown deploy id makes the same operation fail.
        batch("T20IOPS-2", "IOPSstop", ENV, ECS, "T20IWEB", ext.replace("T20IDEP", "T20INODEP"));
        assertEquals("4", run("T20IOPS-2", "IOPSstop"));
    }

    @Test
    void remoteOpOnAMiddlewareRunsTheScriptInItsInstallFolder() throws Exception {
        new File(ROOT, "t20-mid-app").mkdirs();
        // The middleware's own T20op.sh sits in its install folder. As the recording script, it
        // shows the folder it was given.
        write(ROOT + "/t20-mid-app/T20op.sh", SCRIPT);
        jdbc.update("insert into paas_deploy_info (app_deploy_id, app_id, env_id, app_state) values ('T20IDEP', ?, ?, 'S')", APP, ENV);
        flow("IOPSstart", "deliver.OpsRemoteAppOpCommonPlugin");
        String ext = "{\"ecsId\":\"" + ECS + "\",\"envId\":\"" + ENV + "\",\"appDeployId\":\"T20IDEP\",\"actionShell\":\"T20op.sh\"}";
        batch("T20IOPS-3", "IOPSstart", ENV, ECS, APP, ext);
        assertEquals("9", run("T20IOPS-3", "IOPSstart"));
        assertEquals(ROOT + "/t20-mid-app", installed("t20-mid-app"));
        // No ops.txt, so the template's T20op.sh was not run for the middleware app.
        assertFalse(new File(ROOT, "ops.txt").exists());
        assertEquals("R", jdbc.queryForObject("select app_state from paas_deploy_info where app_deploy_id='T20IDEP'", String.class));

        // a script that fails fails the step and leaves the state
        write(ROOT + "/t20-mid-app/T20op.sh", "exit 3\n");
        // Reset to S, so that an unchanged S after the failing run shows the state was left alone.
        jdbc.update("update paas_deploy_info set app_state='S' where app_deploy_id='T20IDEP'");
        batch("T20IOPS-4", "IOPSstart", ENV, ECS, APP, ext);
        assertEquals("4", run("T20IOPS-4", "IOPSstart"));
        assertEquals("S", jdbc.queryForObject("select app_state from paas_deploy_info where app_deploy_id='T20IDEP'", String.class));
    }

    @Test
    void elasticsearchIsDeployedToTheBatchHost() throws Exception {
        flow("IES", "aplpaas.ElasticsearchDeployPlugin");
        batch("T20IES-1", "IES", ENV, ECS, APP, null);
        assertEquals("9", run("T20IES-1", "IES"));
        assertEquals(ROOT + "/elasticsearch", installed("elasticsearch"));
    }

    @Test
    void kibanaIsPointedAtTheElasticsearchHostOfTheEnvironment() throws Exception {
        flow("IKB", "aplpaas.KibanaDeployPlugin");
        batch("T20IKB-1", "IKB", ENV, ECS, APP, null);
        assertEquals("9", run("T20IKB-1", "IKB"));
        // Kibana receives the second host's ip:port after its install folder.
        assertEquals(ROOT + "/kibana 127.0.0.1:29200", installed("kibana"));
    }

    @Test
    void filebeatsMarksTheHostsLogAgentAndAMissingScriptFails() throws Exception {
        flow("IFB", "aplpaas.FileBeatsDeployPlugin");
        batch("T20IFB-1", "IFB", ENV, ECS, APP, null);
        assertEquals("9", run("T20IFB-1", "IFB"));
        // Filebeats receives that same address twice.
        assertEquals(ROOT + "/filebeats 127.0.0.1:29200 127.0.0.1:29200", installed("filebeats"));
        // A successful run marks the app host's log_agent as Y.
        assertEquals("Y", jdbc.queryForObject("select log_agent from paas_ecs_info where ecs_id=?", String.class, ECS));
        FileUtils.deleteDirectory(new File(T + "filebeats8.3.3-medium"));
        batch("T20IFB-2", "IFB", ENV, ECS, APP, null);
        assertEquals("4", run("T20IFB-2", "IFB"));
        assertTrue(log("T20IFB-2").contains("filebeats 安装脚本不存在"));
    }

    @Test
    void opsLogUpdatesReadTheBatchInstance() throws Exception {
        flow("IOLOG", "deliver.OpsLogUpdatePlugin");
        batch("T20IOLOG-1", "IOLOG", ENV, ECS, APP, null);
        assertEquals("9", run("T20IOLOG-1", "IOLOG"));
        flow("IALOG", "deliver.APPOpsLogUpdatePlugin");
        batch("T20IALOG-1", "IALOG", ENV, ECS, APP, null);
        assertEquals("9", run("T20IALOG-1", "IALOG"));
    }

    @Test
    void middlewareConfigFileIsGeneratedFromTheTemplateRepositoryAndAMissingTemplateFails() throws Exception {
        String[] values = {"t20", "", "master"};
        // The values line up with the codes in GIT by index.
        for (int i = 0; i < GIT.length; i++) {
            jdbc.update("REPLACE INTO paas_env_param (param_code, env_id, param_value, param_group) VALUES (?, 'paas', ?, 'git.user')", GIT[i], values[i]);
        }
        flow("IGEN", "deliver.MiddleAppConfigFileGenPlugin");
        batch("T20IGEN-1", "IGEN", ENV, ECS, APP, "{}");
        // There is no template row for TPL yet, so fetching the config template fails.
        assertEquals("4", run("T20IGEN-1", "IGEN"));
        assertTrue(log("T20IGEN-1").contains("获取配置文件模板异常"));

        File work = new File("./work/tmp/T20Itpl");
        FileUtils.deleteDirectory(work);
        try (Git git = Git.init().setDirectory(work).call()) {
            // The template uses placeholders for the app code and for the deployment unit's
            // ECS_PORT, and the expected output below fills them with t20_mid.app and 28081.
            write(work + "/" + TPL + "-code/app.conf.vm", "appCode=${appInfo.appCode}\nport=${T20IDU.ECS_PORT}\n");
            git.add().addFilepattern(".").call();
            git.commit().setMessage("T20 template").setAuthor("t20", "t20@example.org").call();
        }
        // The bare clone lands in work/gitlab/t20grp/t20tpl.git, which the template row below
        // names as t20grp/t20tpl.git on the git port.
        Git.cloneRepository().setBare(true).setURI(work.toURI().toString()).setDirectory(new File("./work/gitlab/t20grp/t20tpl.git")).call().close();
        FileUtils.deleteDirectory(work);
        jdbc.update("insert into paas_template_info (app_template_id, app_template_git_url) values (?, ?)", TPL, "http://127.0.0.1:" + gitPort + "/t20grp/t20tpl.git");
        batch("T20IGEN-2", "IGEN", ENV, ECS, APP, "{}");
        assertEquals("9", run("T20IGEN-2", "IGEN"));
        // The rendered file is written into the app's project folder.
        assertEquals("appCode=t20_mid.app\nport=28081\n", FileUtils.readFileToString(new File("./work/project/t20_mid.app/app.conf"), StandardCharsets.UTF_8));
    }
}
