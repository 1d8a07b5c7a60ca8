/*
 * Builds an application with its Gradle wrapper, inside the application's build directory.
 * doReadConfigureFromDB must run before execute, because it fills the fields that execute reads.
 * It loads the application record for the batch serial number and reads the "gradle_command"
 * parameter, using "clean build war" when none is stored. It also fails unless the OpenJDK 11 home
 * directory exists. execute then runs the wrapper with that JAVA_HOME: on Windows through a
 * generated paasBuild.bat, elsewhere through one shell line.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy;

import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsParam;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.TerminalExecUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.IOUtils;

/**
 * 用于GRADLE编译
 */
public class GradlePlugin extends AbstractPlugin {

    private String pluginName = null;
    /**
     * Application record for the current batch; execute uses its app code to find the project
     * directory.
     */
    private PaasAppsInfo appInfo = null;
    private String taskName = null;
    private String javaHome = null;
    /**
     * Arguments placed after gradlew, either taken from the stored parameter or the default task
     * list.
     */
    private String gradleCommand = null;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {

        pluginName = context.getSzPluginName();
        final String batchSerialNo = context.getSzBatchSn();
        final PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        appInfo = paasAppsInfoDao.queryByBatchSerialNo(batchSerialNo);
        // The app code doubles as the task name, which is used only in the log line in execute.
        taskName = appInfo.getAppCode();

        final PaasAppsParamDao paasAppsParamDao = new PaasAppsParamDao(conn);
        PaasAppsParam paasAppsParam = new PaasAppsParam();
        paasAppsParam.setAppId(appInfo.getAppId());
        paasAppsParam.setParamCode("gradle_command");

        // Only the first matching row is used, so any further "gradle_command" rows for the same
        // app are ignored.
        List<PaasAppsParam> paasAppsParamList = paasAppsParamDao.queryPaasAppsParamList(paasAppsParam);
        if(CollectionUtils.isNotEmpty(paasAppsParamList))
            gradleCommand = paasAppsParamList.get(0).getParamValue();
        else
            gradleCommand = "clean build war";

        // The JDK is fixed to the OpenJDK 11 constant; a missing directory stops configuration and
        // logs the property to set.
        javaHome = SdEnvUtil.JAVA_HOME_OPENJDK_11;
        if(!new File(javaHome).exists()) {
            this.logger.error("请配置openjdk.11.java.home");
            return false;
        }
        return true;
    }

    @Override
    public boolean execute()  {
        logger.info("编译应用: " + taskName);

        // The path ends in File.separator, so the script name can be appended directly on Windows.
        String projectPath = SdEnvUtil.BUILD_PATH + SdEnvUtil.wrapperAppCode(appInfo.getAppCode()) + File.separator;
        logger.info("gradle 命令："  + gradleCommand);
        boolean flag = true;
        if (TerminalExecUtil.isWindows()) {
            OutputStream out = null;
            String batFileName = "paasBuild.bat";
            try {
                out = new FileOutputStream(new File(projectPath + batFileName));
                // With the default command, the script's second line becomes ".\gradlew.bat clean
                // build war", run after JAVA_HOME is set for that script.
                String batContent = String.format("set JAVA_HOME=%s\n.\\gradlew.bat %s", javaHome, gradleCommand);
                IOUtils.write(batContent, out, "UTF-8");
            } catch (Exception e) {
                logger.error(e.getMessage());
                return false;
            } finally {
                // The stream is closed before the script runs, so the whole file is on disk when
                // it executes.
                IOUtils.closeQuietly(out);
            }
            // The script runs in the project directory and its output lines go to logger.info; the
            // boolean it returns becomes the plugin result.
            flag = TerminalExecUtil.localTerminalExec(new File(projectPath), logger::info, "paasBuild.bat");

        } else {
            // Separating the commands with ";" means the export and the build still run if chmod
            // fails, and chmod lets the wrapper run even when its execute bit is not set.
            flag = TerminalExecUtil.localTerminalExec(new File(projectPath), logger::info, String.format("chmod 755 gradlew ; export JAVA_HOME=\"%s\" ; ./gradlew %s",
                javaHome, gradleCommand));

        }
        return flag;
    }

}
