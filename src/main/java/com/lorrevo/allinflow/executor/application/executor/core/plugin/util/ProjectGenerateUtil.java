/*
 * Clones a project tree into a new directory and renames its package, artifact and path tokens by
 * configuring and running a ReplaceDirAndFileBean.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.util;

import com.lorrevo.allinflow.executor.application.executor.core.plugin.util.bean.FileReplacePattern;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.util.bean.ReplaceDirAndFileBean;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProjectGenerateUtil {

    private static Logger logger = LoggerFactory.getLogger(ProjectGenerateUtil.class);

    /**
     * Sample run with relative paths resolved against the working directory.
     */
    public static void main(String[] args) throws IOException {
        String srcFilePath = "esaas.member.all";
        String outFilePath = "efp.limit";
        String srcStr = "esaas.member";
        String replaceStr = "efp.limit";
        ProjectGenerateUtil.copyAndRenameProject(srcFilePath, outFilePath, srcStr, replaceStr);
    }

    /**
     * 源工程路径转成绝对路径
     * @param srcFilePath
     * @param outFilePath
     */
    public static void copyAndRenameProject(String srcFilePath, String outFilePath, String srcStr, String dstStr){
        logger.info("从{}复制并重命令工程到{}...", srcFilePath, outFilePath);
        // Absolute paths are required because ReplaceDirAndFileBean swaps the source root for the
        // output root inside each file's absolute path.
        srcFilePath = new File(srcFilePath).getAbsolutePath();
        outFilePath = new File(outFilePath).getAbsolutePath();

        ReplaceDirAndFileBean rdfb = new ReplaceDirAndFileBean(srcFilePath, outFilePath,srcStr, dstStr);
        // Hyphenated form for all files: with "esaas.member" to "efp.limit", the pattern finds
        // "esaas-member" and replaces it with "efp-limit".
        rdfb.addFileReplacePattern(new FileReplacePattern("*", srcStr.replace(".", "-"), dstStr.replaceAll("_|\\.", "-")));
        // Only for files whose name contains pom.xml: "fdb.efp.limit" becomes "fdb." plus the
        // first dotted segment of dstStr, i.e. "fdb.efp".
        rdfb.addFileReplacePattern(new FileReplacePattern("pom.xml", "fdb." + dstStr, "fdb." + dstStr.split("\\.")[0].replaceAll("_|-", ".")));
        // 忽略的文件类型
        rdfb.setIgnorePostfix("html,css,js");
        rdfb.execute();
        logger.info("从{}复制并重命令工程到{}完成!", srcFilePath, outFilePath);
    }
}
