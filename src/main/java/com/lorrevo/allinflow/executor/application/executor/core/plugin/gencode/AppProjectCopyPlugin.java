/*
 * Copies an app's project template into the projects directory under the app's wrapped code,
 * renaming template text to that code. The framework must call doReadConfigureFromDB before
 * execute, because execute reads the appInfo field that the former loads through the batch
 * record's app id. Any existing output directory is deleted first, and the copied .git directory
 * is deleted last, so a rerun starts from a fresh copy.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.gencode;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsParam;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.util.MyFileUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.util.ProjectGenerateUtil;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class AppProjectCopyPlugin extends AbstractPlugin {

    private PaasAppsInfo appInfo = null;
    private List<PaasAppsParam> appsParam = null;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // Resolves the app in two steps: the batch serial number from the plugin context selects
        // the batch instance, and that batch's app id then selects the app info.
        String batchSerialNo = this.context.getSzBatchSn();

        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        BatInstBatch batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);

        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        this.appInfo = paasAppsInfoDao.queryByAppId(batchInst.getAppId());
        return Boolean.TRUE;
    }
    @Override
    public boolean execute() {
        logger.info("调用初始化应用原型工程插件,复制并替换应用模板，生成{}工程" + this.appInfo.getAppCode());
        String appCode = SdEnvUtil.wrapperAppCode(this.appInfo.getAppCode());
        // PROJECT_PATH is joined to the code without a separator, so it must already end with one
        // for the project to land inside that directory.
        String outFilePath = SdEnvUtil.PROJECT_PATH + appCode;
        // 目标目录已存在则先删除
        if(MyFileUtil.checkFileExist(outFilePath)) {
            try {
                FileUtils.forceDelete(new File(outFilePath));
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        // 获取项目模板目录
        String appTemplateId = this.appInfo.getAppTemplateId();
        String srcStr = appTemplateId + "-template";
        // For template id abc this is TEMPLATE_PATH/abc-template/abc-project, and the copy
        // replaces the text abc-template with the wrapped app code.
        String srcFilePath = SdEnvUtil.TEMPLATE_PATH + File.separator + appTemplateId + "-template" + File.separator + appTemplateId + "-project";

        String replaceStr = appCode;

        ProjectGenerateUtil.copyAndRenameProject(srcFilePath, outFilePath ,srcStr , replaceStr);

        // 删除Git目录
        try {
            FileUtils.deleteDirectory(new File(outFilePath + File.separator + ".git"));
            return true;
        } catch (IOException e) {
            this.logger.error("复制目录异常 " + outFilePath, e);
            return false;
        }
    }

}
