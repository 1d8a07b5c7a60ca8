/*
 * Copies a front-end app's project files into a preview web root. doReadConfigureFromDB loads the
 * batch, the app named by the batch's app id, and the root from property
 * fadpaas.preview.nginx.root. execute then copies PROJECT_PATH/<wrapped app code>, or its
 * deploy_src subdirectory when that parameter is set, into <root>/<appId>, skipping .git entries.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsParam;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.framework.beans.core.spring.SpringPropertyUtils;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 前端页面预览部署插件, nginx
 */
public class FadpaasPagePreviewPlugin extends AbstractPlugin {

    private PaasAppsInfo appInfo = null;

    private BatInstBatch batchInst;

    /**
     * Empty until doReadConfigureFromDB reads the property; execute uses it as the deployment
     * root.
     */
    private String ngPath = "";

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        appInfo = paasAppsInfoDao.queryByAppId(batchInst.getAppId());

        ngPath = SpringPropertyUtils.getProperty("fadpaas.preview.nginx.root");
        return true;
    }

    /**
     * The connection is used only to read the deploy_src parameter; any exception from it or from
     * copying returns false, and the finally block closes the connection.
     */
    @Override
    public boolean execute() {
        logger.info("预览前端应用，部署到NG:" + appInfo.getAppCode());
        
        Connection conn = null;
        try {
            conn = getPluginConnection();
            String deployRootDir = this.ngPath;
            deployFontWeb(deployRootDir, conn);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return false;
        } finally {
            if (conn != null) {
                closePluginConnection(conn);
            }
        }
        return true;
    }

    /**
     * Deletes BUILD_PATH/<wrapped app code>; deleteQuietly returns false instead of throwing when
     * the deletion fails.
     */
    private boolean cleanBuildDir() {
        String rootPath = SdEnvUtil.BUILD_PATH;
        String appCode = SdEnvUtil.wrapperAppCode(appInfo.getAppCode());
        File targetDir = new File(rootPath + File.separator + appCode + File.separator);
        return FileUtils.deleteQuietly(targetDir);
    }

    /**
     * The target always ends in the app id; e.g. root /srv/preview, app id A1 and deploy_src dist
     * copy PROJECT_PATH/<code>/dist into /srv/preview/A1. The method always returns true, and
     * failures surface as exceptions.
     */
    private boolean deployFontWeb(String deployRootDir, Connection conn) throws Exception {

        PaasAppsParamDao paasAppsParamDao = new PaasAppsParamDao(conn);
        PaasAppsParam deploy_src = paasAppsParamDao.queryPaasAppsParamByCode(appInfo.getAppId(), "deploy_src");
        String deployPath = deployRootDir;
        String rootPath = SdEnvUtil.PROJECT_PATH;
        String appCode = SdEnvUtil.wrapperAppCode(appInfo.getAppCode());
        deployPath = deployPath + "/" + appInfo.getAppId();
        File rootDir = new File(rootPath + File.separator + appCode + File.separator);
        if (deploy_src != null && StringUtils.isNotBlank(deploy_src.getParamValue())) {
            rootDir = new File(rootDir, deploy_src.getParamValue());
        }
        uploadDir(rootDir, deployPath);
        return true;
    }

    /**
     * Recursively mirrors root under targetPath: each subdirectory maps to targetPath/<name> and
     * files are copied into targetPath, skipping .git at every level; a non-directory root is
     * copied into targetPath as a single file.
     */
    private void uploadDir(File root, String targetPath) throws Exception {
        if (root.isDirectory()) {
            File[] subFiles = root.listFiles();
            for (File subFile : subFiles) {
                if (subFile.getName().equals(".git")) {
                    continue;
                }
                if (subFile.isDirectory()) {
                    uploadDir(subFile, targetPath + "/" + subFile.getName());
                } else {
                    // The target directory is created only when a file lands in it, so a source
                    // directory with no files anywhere below it produces no target directory.
                    File dir = new File(targetPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    org.apache.commons.io.FileUtils.copyToDirectory(subFile, dir);
                }
            }
        } else {
            File dir = new File(targetPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            org.apache.commons.io.FileUtils.copyToDirectory(root, dir);
        }
    }
}
