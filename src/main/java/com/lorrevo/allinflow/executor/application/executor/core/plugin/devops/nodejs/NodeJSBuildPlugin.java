/*
 * Builds a Node.js front end for the batch's application by running nvm and an npm command in a
 * shell. doReadConfigureFromDB resolves the batch and its application and three settings: the
 * build command, the Node version and a module subdirectory. These come from the task's plugin
 * record when one exists, otherwise from application parameters with defaults. execute then finds
 * the directory holding package.json under the repository's local path and runs the command there,
 * while validate checks the same task record.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.devops.nodejs;

import com.lorrevo.allinflow.deliver.console.facade.PluginNodejsConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginNodejsConfDTO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsParamService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsParamDTO;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.TerminalExecUtil;
import com.lorrevo.allinflow.executor.facade.dto.ValidateRtnDTO;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.io.File;
import java.io.FileFilter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class NodeJSBuildPlugin extends AbstractPlugin {

    private PaasAppsInfo appInfo = null;

    private BatInstBatch batchInst;

    String npmCommand = "";

    String nodejsVersion = "";

    /**
     * Blank means execute searches for package.json instead of using a fixed subdirectory.
     */
    String frontModule = "";

    @Override
    public boolean validate(String batchId, String taskId, ValidateRtnDTO message) {
        PluginNodejsConfService service = SpringContextUtils.getBean(PluginNodejsConfService.class);
        PluginNodejsConfDTO param = new PluginNodejsConfDTO();
        param.setPluginConfId(taskId);
        param = service.queryByPk(param);
        if (param == null) {
            return false;
        }
        // A null message is replaced by a local object, so the messages are still checked but the
        // caller never sees them.
        if (message == null) {
            message = new ValidateRtnDTO();
        }
        message.getMessage().addAll(param.validate());
        return CollectionUtils.isEmpty(message.getMessage());
    }

    @Override
    public boolean copyConfig(String batchId, String taskId, String newTaskId) {
        return super.copyConfig(batchId, taskId, newTaskId);
    }


    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = context.getSzBatchSn();


        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        this.batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);


        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        // The application is found through the batch instance's app id; both lookups are expected
        // to return a record.
        this.appInfo = paasAppsInfoDao.queryByAppId(this.batchInst.getAppId());


        PluginNodejsConfService service = SpringContextUtils.getBean(PluginNodejsConfService.class);
        PluginNodejsConfDTO param = new PluginNodejsConfDTO();
        param.setPluginConfId(context.getSzTaskId());
        param = service.queryByPk(param);
        // With a task record, its three values are taken as they are, even if null; the defaults
        // below apply only when no record exists.
        if (param != null) {
            this.npmCommand = param.getNpmCompiler();
            this.nodejsVersion = param.getNodejsVersion();
            this.frontModule = param.getModule();
        } else {
            PaasAppsParamService paasAppsParamService = SpringContextUtils.getBean(PaasAppsParamService.class);
            PaasAppsParamDTO paasAppsParam = new PaasAppsParamDTO();
            paasAppsParam.setAppId(this.appInfo.getAppId());
            paasAppsParam.setParamCode("npm_compiler");
            // Only the first returned value is used; with none, the command defaults to npm run
            // build.
            List<PaasAppsParamDTO> paasAppsParamList = paasAppsParamService.queryListByPage(paasAppsParam);
            if (CollectionUtils.isNotEmpty(paasAppsParamList)) {
                this.npmCommand = paasAppsParamList.get(0).getParamValue();
            } else {
                this.npmCommand = "npm run build";
            }

            // The same query object is reused with only the parameter code changed, so the app id
            // filter carries over.
            paasAppsParam.setParamCode("nodejs_version");
            paasAppsParamList = paasAppsParamService.queryListByPage(paasAppsParam);
            if (CollectionUtils.isNotEmpty(paasAppsParamList)) {
                this.nodejsVersion = paasAppsParamList.get(0).getParamValue();
            } else {
                this.nodejsVersion = "v16.15.1";
            }

            // With no font_module parameter, frontModule is empty and execute falls back to
            // searching for package.json.
            paasAppsParam.setParamCode("font_module");
            paasAppsParamList = paasAppsParamService.queryListByPage(paasAppsParam);
            if (CollectionUtils.isNotEmpty(paasAppsParamList)) {
                this.frontModule = paasAppsParamList.get(0).getParamValue();
            } else {
                this.frontModule = "";
            }
        }

        return true;
    }

    @Override
    public boolean execute() {
        // The repository path comes from the batch source in the context, not from
        // doReadConfigureFromDB.
        String projectPath = context.getBatBatchSource().getRepoLocalPath();

        try {
            String packageJsonName = "package.json";
            String fontModulePath = null;

            // Blank frontModule: look for a file named package.json in the project root, then in
            // each direct subdirectory. For example, root/web/package.json yields root/web when
            // root itself has none. Among subdirectories the first match in listFiles order wins,
            // and File does not define that order.
            if (!StringUtils.isNotBlank(this.frontModule)) {
                File rootDir = new File(projectPath);

                // A missing path or a plain file is rejected before listFiles is called.
                if (!rootDir.exists() || rootDir.isFile()) {
                    logger.error("应用工程目录为空!");
                    return false;
                }

                // 优先检测当前目录是否包含package.json
                File[] childFiles = rootDir.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        return pathname.isFile();
                    }
                });
                for (File file : childFiles) {
                    if (file.isFile() && StringUtils.equals(packageJsonName, file.getName())) {
                        fontModulePath = rootDir.getAbsolutePath();
                        break;
                    }
                }

                // 检测是否存在一层子目录的package.json
                if (fontModulePath == null) {
                    File[] childDirs = rootDir.listFiles(new FileFilter() {
                        @Override
                        public boolean accept(File pathname) {
                            return pathname.isDirectory();
                        }
                    });
                    for (File dir : childDirs) {
                        File[] childes = dir.listFiles(new FileFilter() {
                            @Override
                            public boolean accept(File pathname) {
                                return pathname.isFile();
                            }
                        });
                        for (File f : childes) {
                            if (f.isFile() && StringUtils.equals(packageJsonName, f.getName())) {
                                fontModulePath = dir.getAbsolutePath();
                                break;
                            }
                        }
                        // The inner break only leaves the file loop, so this stops the scan over
                        // further subdirectories once one has matched.
                        if (fontModulePath != null) {
                            break;
                        }
                    }
                }
            } else {
                // With frontModule set, no search happens: projectPath/frontModule is used and
                // must contain package.json directly.
                fontModulePath = new File(projectPath, this.frontModule).getAbsolutePath();
                // 判断当前目录是否包含package.json
                File packageJsonFile = new File(new File(projectPath, this.frontModule), "package.json");
                if (!packageJsonFile.exists()) {
                    logger.error("未找到package.json!");
                    return false;
                }
            }


            // Reached when the search found package.json neither at the root nor one level down.
            if (fontModulePath == null) {
                logger.error("未找到package.json!");
                return false;
            }

            logger.info("执行编译命令 " + String.format("source /root/.bashrc && cd %s && nvm install %s && nvm use %s && %s", fontModulePath, nodejsVersion, nodejsVersion, this.npmCommand));
            // One shell string sources /root/.bashrc so nvm is available, installs and selects
            // nodejsVersion, then runs npmCommand in the module directory. execute returns true
            // after this call unless it throws.
            TerminalExecUtil.localTerminalExec(new File(fontModulePath), logger::info, String.format("source /root/.bashrc && cd %s && nvm install %s && nvm use %s && %s", fontModulePath, nodejsVersion, nodejsVersion, this.npmCommand));
        } catch (Exception e) {
            // Any exception, including one from the shell call, is logged and turned into false.
            logger.error(e.getMessage(), e);
            return false;
        }
        return true;
    }

    /**
     * Detects Windows by a case-insensitive "win" in the os.name system property.
     */
    static boolean isWindows() {
        boolean isWindows = System.getProperty("os.name").toLowerCase().contains("win");
        return isWindows;
    }

    static String npm = isWindows() ? "npm.cmd" : "npm";

}
