/*
 * Compiles an application's checked-out project with Ant. doReadConfigureFromDB loads the batch,
 * its application and the ant_compiler command line. execute turns that command line into Ant
 * arguments that point at the project's build.xml under the shared build path and at a per-batch
 * log file, and hands them to AntMain.start with this class's class loader.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.devops.ant;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsParam;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class AntBuildPlugin extends AbstractPlugin {

    private PaasAppsInfo appInfo = null;
    private BatInstBatch batchInst;
    String antCompiler = "";

    @Override
    protected boolean doReadConfigureFromDB(Connection conn,
                                            String szConfIdentify) throws SQLException {
        // 创建批次 Dao对象
        String batchSerialNo = context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);

        // 添加最新 APP信息
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        appInfo = paasAppsInfoDao.queryByAppId(batchInst.getAppId());

        PaasAppsParamDao paasAppsParamDao = new PaasAppsParamDao(conn);
        PaasAppsParam paasAppsParam = new PaasAppsParam();
        paasAppsParam.setAppId(appInfo.getAppId());
        paasAppsParam.setParamCode("ant_compiler");
        // Only the first matching row is used; with none, the command defaults to ant -d build.
        List<PaasAppsParam> paasAppsParamList = paasAppsParamDao.queryPaasAppsParamList(paasAppsParam);
        if (CollectionUtils.isNotEmpty(paasAppsParamList)) {
            antCompiler = paasAppsParamList.get(0).getParamValue();
        } else {
            antCompiler = "ant -d build";
        }

        return true;
    }

    @Override
    public boolean execute() {
        boolean flag = true;

        logger.info("调用Ant编译插件，编译应用: " + appInfo.getAppCode());

        String projectBuildXmlPath = SdEnvUtil.BUILD_PATH + SdEnvUtil.wrapperAppCode(appInfo.getAppCode()) + File.separator + "build.xml";

        logger.info("build.xml 文件：" + projectBuildXmlPath);
        logger.info("ant 编译命令：" + antCompiler);

        File buildFile = new File(projectBuildXmlPath);

        // Strips a leading ant word, along with any whitespace before it, so only options and
        // targets remain; the lookahead leaves a word such as antx untouched. Example: "ant -d
        // build" becomes " -d build", which the split below turns into -d and build, since
        // commons-lang3 split drops empty tokens.
        String command = antCompiler.replaceFirst("^\\s*ant(?=\\s|$)", "");
        String[] commands = StringUtils.split(command, " ");
        // The first four slots hold the build-file and log-file options, and the remaining words
        // follow them; for the example this gives -buildfile, the build.xml path, -logfile, the
        // log path, -d, build.
        String[] antArgs = new String[4 + commands.length];
        antArgs[0] = "-buildfile";
        antArgs[1] = buildFile.getAbsolutePath();
        // Each batch logs to its own file named after the batch serial number.
        String fullLogFileName = ExecutorInstInfo.BATCH_LOG_PATH + File.separator + batchInst.getBatchSerialNo() + ".log";

        antArgs[2] = "-logfile";
        antArgs[3] = fullLogFileName;

        System.arraycopy(commands, 0, antArgs, 4, commands.length);
        AntMain.start(antArgs, null, this.getClass().getClassLoader());
        return flag;
    }
}
