/*
 * Generates an app project from a template: it copies the template's project directory into the
 * projects directory, replaces template names and an xxxxx placeholder with the app code and a
 * package name, then turns each xxxxx directory into the matching nested package path.
 * doReadConfigureFromDB must run first to load appInfo by batch serial number. execute then opens
 * its own plugin connection to read the app's parameters and closes it in finally, before the
 * final .git deletion. Any failure is logged and reported as false.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.gencode;

import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsParam;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.util.MyFileUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.util.bean.FileReplacePattern;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.util.bean.ReplaceDirAndFileBean;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 应用模板
 */
public class AppProjectGenPlugin extends AbstractPlugin {

    private PaasAppsInfo appInfo = null;
    private List<PaasAppsParam> appsParam = null;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = this.context.getSzBatchSn();
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        this.appInfo = paasAppsInfoDao.queryByBatchSerialNo(batchSerialNo);
        return Boolean.TRUE;
    }

    @Override
    public boolean execute() {
        logger.info("调用初始化应用原型工程插件,复制并替换应用模板，生成{}工程" + this.appInfo.getAppCode());
        String appCode = SdEnvUtil.wrapperAppCode(this.appInfo.getAppCode());
        String outFilePath = SdEnvUtil.PROJECT_PATH + appCode;
        // 目标目录已存在则先删除
        if (MyFileUtil.checkFileExist(outFilePath)) {
            try {
                FileUtils.forceDelete(new File(outFilePath));
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        // 获取项目模板目录
        String appTemplateId = this.appInfo.getAppTemplateId();
        // srcStr holds the relative path <id>-template/<id>-project. It is appended to
        // TEMPLATE_PATH and also handed to the replace bean as the text to swap for the app code.
        String srcStr = appTemplateId + "-template" + File.separator + appTemplateId + "-project";
        String srcFilePath = SdEnvUtil.TEMPLATE_PATH + File.separator + srcStr;

        String replaceStr = appCode;
        Map<String, Object> appParams = null;
        Connection conn = null;
        try {
            conn = getPluginConnection();
            appParams = wrapAppsParam(this.appInfo.getAppId(), conn);
            // Without a package_prefix parameter the prefix falls back to com.lorrevo. With app
            // code order-svc the dashes become dots, giving the package com.lorrevo.order.svc.
            String package_prefix = MapUtils.getString(appParams, "package_prefix", "com.lorrevo");
            String newAppCode = StringUtils.replace( appCode, "-", ".");
            String replacePackage = package_prefix + "." + newAppCode;
            logger.info(String.format("从%s复制并重命令工程到%s...", srcFilePath, outFilePath));
            // Both paths are turned into absolute paths before they are handed to the replace
            // bean.
            srcFilePath = new File(srcFilePath).getAbsolutePath();
            outFilePath = new File(outFilePath).getAbsolutePath();

            ReplaceDirAndFileBean rdfb = new ReplaceDirAndFileBean(srcFilePath,outFilePath, srcStr, replaceStr);
            // Rewrites template names into the app code, with underscores and dots turned into
            // dashes; for example, order_svc becomes order-svc.
            rdfb.addFileReplacePattern(new FileReplacePattern("*", appTemplateId + "-template".replace(".","-") , replaceStr.replaceAll("_|\\.", "-")) );
            // Tagged fileContent, this pattern writes the package name into file contents wherever
            // xxxxx appears.
            rdfb.addFileReplacePattern(new FileReplacePattern("*", "xxxxx" , replacePackage ,"fileContent") );
            rdfb.setIgnorePostfix( "html,css,js" );
            rdfb.execute();
            logger.info(String.format("从%s复制并重命令工程到%s完成!", srcFilePath, outFilePath));

            String newDirPath = StringUtils.replace(replacePackage,".", File.separator);
            // 将占位目录替换为包路径目录
            File targetFile = new File(outFilePath);
            // Runs after the copy because it renames the xxxxx directories in the output tree.
            // With package com.lorrevo.order.svc, each one becomes com/lorrevo/order/svc.
            replaceMultipleDir(targetFile , "xxxxx" , newDirPath);

        }catch (Exception e){
            logger.error(e.getMessage(),e);
            return false;
        } finally {
            if(conn != null) {
                closePluginConnection(conn);
            }
        }
        // 删除Git目录
        try {
            FileUtils.deleteDirectory(new File(outFilePath + File.separator + ".git"));
            return true;
        } catch (IOException e) {
            this.logger.error("复制目录异常 " + outFilePath, e);
            return false;
        }
    }

    /**
     * 替换多级目录
     * @param root
     * @param srcStr
     * @param targetStr
     * @throws Exception
     */
    private void replaceMultipleDir(File root , String srcStr , String targetStr)throws Exception{
        // Walks the tree depth-first and skips .git. Each directory named srcStr is replaced by
        // the nested path targetStr, created under its parent. The loop iterates over the listing
        // taken before any move, so a new directory is reached only through the reassigned
        // subFile. That variable points at the deepest new level, so the search continues inside
        // the moved content.
        if (root.isDirectory()) {
            File[] subFiles = root.listFiles();
            for (File subFile : subFiles) {
                if( !subFile.getName().equals(".git") && subFile.isDirectory()) {
                    if(StringUtils.equals(srcStr, subFile.getName())){
                        File newDir = new File(root , targetStr) ;
                        // mkdirs builds every level of a separator-containing targetStr at once.
                        // That is why moveToDirectory can be called with createDestDir set to
                        // false.
                        newDir.mkdirs();
                        File[] list = subFile.listFiles();
                        for ( File f : list ) {
                            FileUtils.moveToDirectory(f , newDir , false);
                        }
                        // 删除 subFile
                        FileUtils.deleteQuietly(subFile);

                        subFile = newDir;
                    }
                    replaceMultipleDir(subFile , srcStr , targetStr);
                }
            }
        }
    }

    /**
     * 组装应用参数
     * @param appId 应用编号
     * @param conn 连接对象
     * @return
     * @throws Exception
     */
    private Map<String , Object> wrapAppsParam(String appId , Connection conn) throws Exception{
        // Reads every parameter row for the app and maps its code to its value. A later row with
        // the same code overwrites an earlier one. An empty or null result yields an empty map, so
        // callers fall back to their defaults.
        PaasAppsParamDao paasAppsParamDao = new PaasAppsParamDao(conn);
        PaasAppsParam param = new PaasAppsParam();
        param.setAppId(appId);
        List<PaasAppsParam> paramList = paasAppsParamDao.queryPaasAppsParamList(param);
        Map<String , Object> appsParam = new HashMap<>();
        if (CollectionUtils.isNotEmpty(paramList)) {
            for (PaasAppsParam p : paramList) {
                appsParam.put(p.getParamCode(), p.getParamValue());
            }
        }
        return appsParam;
    }

}
