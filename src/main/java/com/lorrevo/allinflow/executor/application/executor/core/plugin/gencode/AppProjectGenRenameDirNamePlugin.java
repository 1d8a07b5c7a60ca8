/*
 * Generates an app project from a whole template directory, driven by per-app parameters. It
 * copies the template into the projects directory and rewrites a configurable directory name, a
 * source package in dotted and slashed form, and a pom groupId to values derived from the app
 * code. It then renames the source package's directory chain into the new package's chain.
 * doReadConfigureFromDB must run before execute to load appInfo. execute opens a plugin connection
 * for the parameters and closes it before deleting the copied .git directory. Errors in the main
 * step are logged and return false.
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
import com.lorrevo.allinflow.executor.application.executor.core.util.parse.ExpressionUtil;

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
public class AppProjectGenRenameDirNamePlugin extends AbstractPlugin {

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

        String srcStr = "allinpaas-fadpaas";

        Map<String, Object> appParams = null;
        Connection conn = null;
        try {
            conn = getPluginConnection();
            appParams = wrapAppsParam(this.appInfo.getAppId(), conn);
            // 获取包名 例如: com.lorrevo
            String package_prefix = MapUtils.getString(appParams, "package_prefix", "com.lorrevo");
            // 获取被替换的目录名称，例如要替换 allinfs-process 为 salary-program
            srcStr = MapUtils.getString(appParams, "app_code_replace", "allinpaas-fadpaas");
            // 获取源包的名字，根据项目不同，包名也会不同
            String srcPackagePrefix = MapUtils.getString(appParams, "src_package_prefix", "com.lorrevo.fadpaas.console");
            String srcPomGroupId = MapUtils.getString(appParams, "src_pom_group_id", "com.lorrevo.allinpaas.worker");

            // 获取项目模板目录
            String srcFilePath = SdEnvUtil.TEMPLATE_PATH + File.separator + this.appInfo.getAppTemplateId() + "-template";
            // 获取被替换项目
            String replaceStr = appCode;
            // 设置项目模板中的替换内容
            Map<String, Object> expRoot = new HashMap<>();
            expRoot.put("appCode", appCode);
            // 解析源包名与 pom groupId 中的表达式
            srcPackagePrefix = ExpressionUtil.parse(srcPackagePrefix, expRoot);
            srcPomGroupId = ExpressionUtil.parse(srcPomGroupId, expRoot);

            String newAppCode = StringUtils.replace(appCode, "-", ".");
            // With app code order-svc and the default prefix, replacePackage is
            // com.lorrevo.order.svc. That value replaces the source package, its slash path and
            // the pom groupId alike.
            String replacePackage = package_prefix + "." + newAppCode;
            logger.info(String.format("从%s复制并重命令工程到%s...", srcFilePath, outFilePath));
            srcFilePath = new File(srcFilePath).getAbsolutePath();
            outFilePath = new File(outFilePath).getAbsolutePath();

            // 复制并替换工程
            ReplaceDirAndFileBean rdfb = new ReplaceDirAndFileBean(srcFilePath, outFilePath, srcStr, replaceStr);

            // Rewrites occurrences of srcStr, with its dots turned to dashes, into the app code
            // with underscores and dots turned to dashes.
            rdfb.addFileReplacePattern(new FileReplacePattern("*", srcStr.replace(".", "-"), replaceStr.replaceAll("_|\\.", "-")));
            rdfb.addFileReplacePattern(new FileReplacePattern("*", srcPackagePrefix, replacePackage));
            // 将SRC包名中的 . 用 / 替换，查找 该替换文件结构
            rdfb.addFileReplacePattern(new FileReplacePattern("*", srcPackagePrefix.replaceAll("\\.", "/"), replacePackage.replaceAll("\\.", "/")));
            // 替换 pom 中的 groupId
            rdfb.addFileReplacePattern(new FileReplacePattern("*", srcPomGroupId, replacePackage));

            // Unlike AppProjectGenPlugin, zip is also listed among the ignored postfixes.
            rdfb.setIgnorePostfix("html,css,js,zip");
            rdfb.execute();
            logger.info(String.format("从%s复制并重命令工程到%s完成!", srcFilePath, outFilePath));

            String newDirPath = StringUtils.replace(replacePackage, ".", File.separator);
            // 按包名逐级重命名目录
            File targetFile = new File(outFilePath);
            // Splitting into segments lets the rename work one directory level at a time. For
            // example, com.lorrevo.fadpaas.console gives four segments, matched in order against
            // com, lorrevo, order and svc.
            String[] srcPaths = StringUtils.split(srcPackagePrefix, ".");
            String[] targetPaths = StringUtils.split(replacePackage, ".");
            // 遍历输出目录下的子目录
            File[] subDirs = targetFile.listFiles();

            // Each top-level entry of the output directory is searched from segment 0. This way
            // the source package chain is found wherever it sits below, for example under a
            // src/main/java directory.
            for (File subDir : subDirs) {
                renameMultipleDir(subDir, srcPaths, targetPaths, 0);
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return false;
        } finally {
            if (conn != null) {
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
     * 按路径级别 重命名多级目录
     *
     * @param root        当前目录
     * @param srcPaths    原包名
     * @param targetPaths 目标包名
     * @param pathIndex   当前获得的目录级别
     * @throws Exception
     */
    private void renameMultipleDir(File root, String[] srcPaths, String[] targetPaths, int pathIndex) throws Exception {
        // This branch handles a target package deeper than the source. Once all source segments
        // are used, the next target segment becomes a new child of root. Every other entry except
        // .git is copied into it and then deleted, and the method recurses into that child with
        // the next index. With source a.b and target a.b.c, at index 2 the contents of b move into
        // b/c. When both segment arrays are used up, neither branch applies and the recursion
        // ends.
        if (pathIndex >= srcPaths.length && pathIndex < targetPaths.length) {
            // 原包名层级已用完而目标包名更深，创建下一级目录
            File newDir = new File(root, targetPaths[pathIndex]);
            newDir.mkdirs();
            File[] subFiles = root.listFiles();
            for (File subFile : subFiles) {
                // 将原目录中的 且非 newDir 的文件 将 移入到 newDir文件夹中
                if (!subFile.getName().equals(".git") && !subFile.getName().equals(newDir.getName())) {
                    if (subFile.isDirectory()) {
                        FileUtils.copyDirectoryToDirectory(subFile, newDir);
                        // 删除 subFile
                        FileUtils.deleteQuietly(subFile);
                    } else {
                        FileUtils.copyFileToDirectory(subFile, newDir);
                        // 删除 subFile
                        FileUtils.deleteQuietly(subFile);
                    }
                }
            }
            pathIndex++;
            renameMultipleDir(newDir, srcPaths, targetPaths, pathIndex);
        } else if (pathIndex < srcPaths.length && root.isDirectory()) {
            File[] subFiles = root.listFiles();
            for (File subFile : subFiles) {
                if (!subFile.getName().equals(".git") && subFile.isDirectory()) {
                    int subIndex = pathIndex;
                    if (StringUtils.equals(srcPaths[pathIndex], subFile.getName())) {
                        // A matching directory is kept when the target has the same segment, so
                        // com stays com. Otherwise its children move into the target-named sibling
                        // and the old directory is deleted. When the target package is shorter,
                        // the children move into root itself, dropping that level.
                        if (pathIndex >= targetPaths.length || !StringUtils.equals(srcPaths[pathIndex], targetPaths[pathIndex])) {
                            File newDir = pathIndex < targetPaths.length ? new File(root, targetPaths[pathIndex]) : root;
                            newDir.mkdirs();
                            File[] list = subFile.listFiles();
                            for (File f : list) {
                                FileUtils.moveToDirectory(f, newDir, false);
                            }
                            // 删除 subFile
                            FileUtils.deleteQuietly(subFile);

                            // Recursion continues in the replacement directory, so the remaining
                            // segments are matched inside the moved content. The loop still uses
                            // the listing taken before the move.
                            subFile = newDir;
                        }
                        // 当前级别已匹配，进入下一级
                        subIndex = pathIndex + 1;
                    }
                    renameMultipleDir(subFile, srcPaths, targetPaths, subIndex);
                }
            }
        }
    }

    /**
     * 组装应用参数
     *
     * @param appId 应用编号
     * @param conn  连接对象
     * @return
     * @throws Exception
     */
    private Map<String, Object> wrapAppsParam(String appId, Connection conn) throws Exception {
        // Maps each parameter code to its value; duplicates keep the last row. No rows gives an
        // empty map, so every MapUtils lookup in execute uses its default.
        PaasAppsParamDao paasAppsParamDao = new PaasAppsParamDao(conn);
        PaasAppsParam param = new PaasAppsParam();
        param.setAppId(appId);
        List<PaasAppsParam> paramList = paasAppsParamDao.queryPaasAppsParamList(param);
        Map<String, Object> appsParam = new HashMap<>();
        if (CollectionUtils.isNotEmpty(paramList)) {
            for (PaasAppsParam p : paramList) {
                appsParam.put(p.getParamCode(), p.getParamValue());
            }
        }
        return appsParam;
    }

}
