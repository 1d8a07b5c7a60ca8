/*
 * Generates an application's configuration file for one environment and writes it into the local
 * project directory named after the app code. doReadConfigureFromDB must run first, because it
 * loads the batch instance, the application and the environment id that execute reads. execute
 * gets a file name and content pair from MiddleAppConfigFileGenerate and removes the environment
 * suffix from the name. It then writes the content as UTF-8, overwriting any existing file. Any
 * exception makes it return false.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deliver;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatBatchInfoConfigDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.MiddleAppConfigFileGenerate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.io.IOUtils;

public class MiddleAppConfigFileGenPlugin extends AbstractPlugin {


    private BatInstBatch opsLog;

    private PaasAppsInfo appInfo = null;
    private Map<String, Object> extParam;
    private String actionId;
    private String actionShell;
    private String envId;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // 从数据库获取配置信息
        String batchSerialNo = context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        BatBatchInfoConfigDao batBatchInfoConfigDao = new BatBatchInfoConfigDao(conn);

        //查询作业流水实例信息
        opsLog = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        batBatchInfoConfigDao.queryWithKeys(opsLog.getBatchId());

        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        appInfo = paasAppsInfoDao.queryByAppId(opsLog.getAppId());

        extParam = batInstBatchDao.getExtParam(opsLog);
        actionId = MapUtils.getString(extParam, "actionId");
        actionShell = MapUtils.getString(extParam, "actionShell");
        envId = opsLog.getEnvId();

        return true;
    }

    @Override
    public boolean execute() {
        boolean flag = true;

        Connection conn = null;
        OutputStream out = null;
        try {

            MiddleAppConfigFileGenerate fileGenTool = new MiddleAppConfigFileGenerate();
            // Element 0 is the file name and element 1 is the file content.
            String[] configs = fileGenTool.obtainDeployConfigFile(appInfo.getAppId(), envId, context.getConnPool());

            String content = configs[1];
            String fileName = configs[0];
            // Every occurrence of -envId is removed; for example, app-dev.properties with env dev
            // becomes app.properties.
            fileName = fileName.replace("-" + envId, "");

            File appDir = new File(SdEnvUtil.PROJECT_PATH + File.separator + appInfo.getAppCode());
            // mkdirs creates any missing parent directories of the project path as well.
            if(!appDir.exists()) {
                appDir.mkdirs();
            }
            String filePath = appDir.getAbsolutePath() + File.separator + fileName;
            // FileOutputStream truncates an existing file, so each run replaces the previous
            // output.
            out = new FileOutputStream(new File(filePath));

            IOUtils.write(content, out, "UTF-8");
            out.flush();

        } catch (Exception e) {
            logger.error("生成中间件应用配置文件" + e.getMessage(), e);
            flag = false;
        } finally {
            if(conn != null) {
                closePluginConnection(conn);
            }
            // closeQuietly accepts a null stream, which covers a failure before the stream was
            // opened.
            IOUtils.closeQuietly(out);
        }
        return flag;
    }
}
