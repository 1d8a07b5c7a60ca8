/*
 * Builds a front end for the batch's application from a prebuilt node_modules archive rather than
 * installing dependencies. doReadConfigureFromDB resolves the batch and application and takes the
 * npm command from application parameters, defaulting to npm run build. execute joins split
 * archive parts in a template directory named after the app's template id, extracts the result
 * into the app's build directory, makes node_modules/.bin executable, fills a placeholder in
 * .env.production and runs the command there. newFile maps each zip entry to a file and rejects
 * entries that resolve outside the destination.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.devops.nodejs;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatBatchInfoConfigDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsParam;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.TerminalExecUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class ZJGNodeJSBuildPlugin extends AbstractPlugin {

    private PaasAppsInfo appInfo = null;

    private BatInstBatch batchInst;

    String npmCommand = "";

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = context.getSzBatchSn();


        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        this.batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);


        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        this.appInfo = paasAppsInfoDao.queryByAppId(this.batchInst.getAppId());


        BatBatchInfoConfigDao batBatchInfoConfigDao = new BatBatchInfoConfigDao(conn);
        batBatchInfoConfigDao.queryWithKeys(this.batchInst.getBatchId());

        PaasAppsParamDao paasAppsParamDao = new PaasAppsParamDao(conn);
        PaasAppsParam paasAppsParam = new PaasAppsParam();
        paasAppsParam.setAppId(this.appInfo.getAppId());
        paasAppsParam.setParamCode("npm_compiler");
        List<PaasAppsParam> paasAppsParamList = paasAppsParamDao.queryPaasAppsParamList(paasAppsParam);
        if (CollectionUtils.isNotEmpty(paasAppsParamList)) {
            this.npmCommand = paasAppsParamList.get(0).getParamValue();
        } else {
            this.npmCommand = "npm run build";
        }

        return true;
    }

    @Override
    public boolean execute() {
        // Extraction target and also the working directory for the shell commands after
        // extraction.
        String projectPath = SdEnvUtil.BUILD_PATH + SdEnvUtil.wrapperAppCode(this.appInfo.getAppCode());
        Connection conn = null;
        try {

            conn = this.getPluginConnection();
            String appTemplateId = this.appInfo.getAppTemplateId();
            // A relative path, resolved against the process's working directory: for template id T
            // it is T-template/T-project.
            String localAgentPath = appTemplateId + "-template" + File.separator + appTemplateId + "-project";


            String opsPath = localAgentPath;
            String nodeModulesZipDir = opsPath + File.separator;
            File nodeModulesFile = new File(nodeModulesZipDir + File.separator + "node_modules.zip");

            // Concatenates every file whose name starts with node_modules.zipa, in the order the
            // shell lists them, into node_modules.zip inside the template directory.
            if (TerminalExecUtil.isWindows()) {
                TerminalExecUtil.localTerminalExec(new File(nodeModulesZipDir), logger::info, "type node_modules.zipa* > node_modules.zip");
            } else {
                TerminalExecUtil.localTerminalExec(new File(nodeModulesZipDir), logger::info, "cat node_modules.zipa* > node_modules.zip");
            }

            if (!nodeModulesFile.exists()) {
                logger.error(String.format("%s 未找到", nodeModulesFile.getAbsolutePath()));
                return false;
            }

            try (InputStream fileIn = new FileInputStream(nodeModulesFile); ZipInputStream zis = new ZipInputStream(fileIn);) {
                // Each entry is copied in 1 KB chunks through one shared buffer; read stops at the
                // end of the current entry.
                byte[] buffer = new byte[1024];
                ZipEntry zipEntry = zis.getNextEntry();
                File destDir = new File(projectPath);

                while (zipEntry != null) {
                    // newFile throws for an entry such as ../x, which aborts the whole extraction
                    // through the catch below.
                    File newFile = newFile(destDir, zipEntry);
                    if (zipEntry.isDirectory()) {
                        if (!newFile.isDirectory() && !newFile.mkdirs()) {
                            throw new IOException("Failed to create directory " + newFile);
                        }
                    } else {
                        // the archive may not list the parent directory, so create it
                        File parent = newFile.getParentFile();
                        if (!parent.isDirectory() && !parent.mkdirs()) {
                            throw new IOException("Failed to create directory " + parent);
                        }

                        // write file content
                        try (FileOutputStream fos = new FileOutputStream(newFile)) {
                            int len;
                            while ((len = zis.read(buffer)) > 0) {
                                fos.write(buffer, 0, len);
                            }
                        }
                    }
                    zipEntry = zis.getNextEntry();
                }
                zis.closeEntry();
            } catch (Exception zipE) {
                logger.error("解压失败 " + zipE.getMessage(), zipE);
                return false;
            }

            logger.info("node_modules解压成功");

            File homeDir = new File(projectPath);
            // The .bin scripts must be executable, and .env.production filled in, before the build
            // command runs.
            TerminalExecUtil.localTerminalExec(homeDir, logger::info, "chmod -R 755 node_modules/.bin");
            // Every REPLACE_APP_PATH in .env.production becomes the wrapped app code.
            TerminalExecUtil.localTerminalExec(homeDir, logger::info, String.format("sed -i 's/REPLACE_APP_PATH/%s/g' .env.production", SdEnvUtil.wrapperAppCode(this.appInfo.getAppCode())));
            // The command is split on spaces into separate arguments, so npm run build is passed
            // as npm, run, build.
            TerminalExecUtil.localTerminalExec(homeDir, logger::info, StringUtils.split(this.npmCommand, " "));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return false;
        } finally {
            // Runs on every path, including the early returns inside the try.
            if (null != conn) closePluginConnection(conn);
        }
        return true;
    }

    /**
     * Resolves the entry name against destinationDir and compares canonical paths. Requiring the
     * directory path plus a separator as prefix means that for /build/app a sibling such as
     * /build/app2 is rejected, and so is an entry that resolves to the directory itself.
     */
    public static File newFile(File destinationDir, ZipEntry zipEntry) throws IOException {
        File destFile = new File(destinationDir, zipEntry.getName());

        String destDirPath = destinationDir.getCanonicalPath();
        String destFilePath = destFile.getCanonicalPath();

        if (!destFilePath.startsWith(destDirPath + File.separator)) {
            throw new IOException("Entry is outside of the target dir: " + zipEntry.getName());
        }

        return destFile;
    }

}
