/*
 * Copies a source directory tree to an output directory and rewrites names and text along the way.
 * execute validates the settings, splits the default find and replace strings on dots, and then
 * recursively walks the source. Each directory and file gets a target path from handleReplaceName.
 * Text files are rewritten line by line. Binary files and files with ignored extensions are copied
 * unchanged. Patterns and ignore suffixes must be set before execute.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.util.bean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReplaceDirAndFileBean {

    private static Logger logger = LoggerFactory.getLogger(ReplaceDirAndFileBean.class);

    /**
     * Dotted segments of defFindStr; paired by index with outStrList in handleReplaceName.
     */
    private List<String> srcStrList = new ArrayList<>();

    private List<String> outStrList = new ArrayList<>();

    /**
     * Stays null until the first addFileReplacePattern call, so every reader null-checks it.
     */
    private List<FileReplacePattern> replacePatternList = null;

    private String srcFilePath;

    private String outFilePath;

    private String defFindStr;

    private String defReplaceStr;

    private String[] ignorePostfixArray;
    /**
     * 构造函数
     * @param srcFilePath 替换文件模板目录
     * @param outFilePath 替换输出目录
     * @param defFindStr 需要进行替换的默认内容
     * @param defReplaceStr 默认替换内容
     */
    public ReplaceDirAndFileBean(String srcFilePath, String outFilePath, String defFindStr, String defReplaceStr){
        this.srcFilePath = srcFilePath;
        this.outFilePath = outFilePath;
        this.defFindStr = defFindStr;
        this.defReplaceStr = defReplaceStr;
    }

    /**
     * 添加替换内容
     * @param pattern
     */
    public void addFileReplacePattern(FileReplacePattern pattern){
        if(replacePatternList == null){
            replacePatternList = new ArrayList<FileReplacePattern>();
        }
        replacePatternList.add(pattern);
    }

    /**
     * 开始执行替换
     */
    public void execute(){
        logger.info("执行替换,源目录:{},输出目录:{}", srcFilePath, outFilePath);
        // All four settings must be non-null; otherwise nothing is copied and the call throws.
        if(Objects.nonNull(srcFilePath) && Objects.nonNull(outFilePath) && Objects.nonNull(defFindStr) && Objects.nonNull(defReplaceStr)){
            String[] srcStrArr = defFindStr.split("\\.");
            String[] outStrArr = defReplaceStr.split("\\.");
            srcStrList = Arrays.asList(srcStrArr);
            outStrList = Arrays.asList(outStrArr);
            changeAndGeneratorFile(srcFilePath, outFilePath, defFindStr, defReplaceStr);
        }else{
            throw new RuntimeException("参数输入不正确");
        }
    }

    /**
     * 源目录下的文件替换后生成至目标目录
     * @param srcDir 源目录
     * @param outDir 目标目录
     */
    public void changeAndGeneratorFile(String srcDir, String outDir, String srcStr, String replaceStr) {
        File srcFile = new File(srcDir);
        File outFile = new File(outDir);
        // A missing source root is silently skipped.
        if(srcFile.exists()){
            searchFile(srcFile, srcStr, replaceStr);
        }
    }

    /**
     * 递归查询文件
     * @param file
     */
    private void searchFile(File file, String srcStr, String replaceStr) {
        if (file.exists()) {
            if (file.isDirectory()) {
                //文件夹
                File[] files = file.listFiles();
                for (File srcFile : files) {
                    if (srcFile.isDirectory()) {
                        // The renamed directory is created before its contents are visited, so
                        // empty directories are reproduced as well.
                        createDir(srcFile, srcStr, replaceStr);
                        searchFile(srcFile, srcStr, replaceStr);
                    } else if (srcFile.isFile()) {
                        createFile(srcFile, srcStr, replaceStr);
                    }
                }
            } else if (file.isFile()) {
                createFile(file, srcStr, replaceStr);
            }
        }
    }

    /**
     * 根据原始文件生成新文件
     */
    private StringBuffer replaceSrcFileContent(File srcFile, String srcStr, String replaceStr) {
        logger.info("替换{}文件内容...",srcFile.getAbsolutePath());
        StringBuffer strBuffer = null;
        try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(new FileInputStream(srcFile)));) {
            String temp = null;
            strBuffer = new StringBuffer();
            while ((temp = bufReader.readLine()) != null) {
                // The whole default string is replaced first, e.g. "package esaas.member.x"
                // becomes "package efp.limit.x". The patterns then apply in the order they were
                // added, each working on the result of the previous one.
                if (temp.indexOf(srcStr) != -1) {
                    temp = temp.replace(srcStr, replaceStr);
                }

                if (replacePatternList != null) {
                    for (FileReplacePattern frp : replacePatternList) {
                        // replaceType is not checked here, so "fileContent" and "*" patterns both
                        // rewrite content.
                        if (("*".equals(frp.getFilePattern()) || srcFile.getName().contains(frp.getFilePattern()))
                                && temp.indexOf(frp.getFindValue()) != -1) {
                            temp = temp.replace(frp.getFindValue(), frp.getReplaceValue());
                        }

                    }
                }
                strBuffer.append(temp);
                // Lines are rejoined with the platform separator, so original line endings are
                // normalised and the output always ends with a separator.
                strBuffer.append(System.getProperty("line.separator"));
            }
        } catch (FileNotFoundException e) {
            String msg = "文件不存在：" + e;
            throw new RuntimeException(msg, e);
        } catch (IOException e) {
            String msg = "IO出现异常：" + e;
            throw new RuntimeException(msg, e);
        }
        return strBuffer;
    }

    /**
     * 根据内容生成文件
     */
    private void writeToNewFile(String newFilePath, StringBuffer strBuffer) {
        try {
            File file = new File(newFilePath);
            if(!file.getParentFile().exists()){
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opening the PrintWriter truncates any existing target, so reruns overwrite earlier
            // output.
            PrintWriter printWriter = new PrintWriter(file);
            printWriter.write(strBuffer.toString().toCharArray());
            printWriter.flush();
            printWriter.close();
        } catch (IOException e) {
            String msg = "输入文件出现异常" + e;
            throw new RuntimeException(msg, e);
        }
    }


    private void createFile(File srcFile, String srcStr, String replaceStr){
        String newFilePath = this.handleReplaceName(srcFile, srcStr, replaceStr);
        // Text files that are not ignored are rewritten; binary and ignored files both take the
        // copy branch, which logs them as binary.
        if (!isBinary(srcFile) && !isIgnorePostfix(srcFile)) {
            StringBuffer strBuffer = replaceSrcFileContent(srcFile, srcStr, replaceStr);
            writeToNewFile(newFilePath, strBuffer);
        } else {
            logger.info("二进制文件:{}",srcFile.getAbsolutePath());
            try {
                FileUtils.copyFile(srcFile,new File(newFilePath));
            } catch (IOException e) {
                throw new RuntimeException("复制文件出现异常：" + srcFile.getAbsolutePath(), e);
            }
        }
    }

    private boolean isIgnorePostfix(File srcFile){

        if(null == this.ignorePostfixArray){
            return false;
        }
        String extension = FilenameUtils.getExtension(srcFile.getName());
        for(int i=0;i<this.ignorePostfixArray.length;i++){
            // Exact, case-sensitive match: "a.JS" is not ignored by "js".
            if(extension.equals(this.ignorePostfixArray[i])){
                return true;
            }
        }
        return  false;
    }


    public void createDir(File srcFile, String srcStr, String replaceStr){
        String newFilePath = this.handleReplaceName(srcFile, srcStr, replaceStr);
        logger.info("新文件夹路径：{}", newFilePath);
        File directory = new File(newFilePath);
        if (srcFile.isDirectory()) {
            directory.mkdirs();
        }
    }
    /**
     * 处理替换过程
     * 获取到源路径的文件，通过分隔符.进行拆分，循环查找是否有文件名文件内容或文件路径中包含文件名，可替换
     * @param srcFile
     * @return 按规则处理后的文件或文件夹绝对路径
     */
    public String handleReplaceName(File srcFile, String srcStr, String replaceStr){

        String filePath = srcFile.getAbsolutePath();

        // Maps the source root onto the output root before any renaming.
        filePath = filePath.replace(srcFilePath, outFilePath);
        boolean ignoreFile = isIgnorePostfix(srcFile);
        File file = new File(filePath);
        // For ignored files only the parent directory is renamed, and the original file name is
        // appended back at the end.
        if(!ignoreFile){
            filePath = file.getAbsolutePath();
        }else{
            filePath = file.getParentFile().getAbsolutePath();
        }
        if (replacePatternList != null) {
            for (FileReplacePattern frp : replacePatternList) {
                // Only patterns not limited to "fileContent" rename paths, and they apply to the
                // whole path string.
                if (("*".equals(frp.getFilePattern()) || srcFile.getName().contains(frp.getFilePattern()))
                        && !frp.getReplaceType().equals("fileContent")
                        && filePath.indexOf(frp.getFindValue()) != -1) {
                    filePath = filePath.replace(frp.getFindValue(), frp.getReplaceValue());
                }
            }
        }

        String rootPath = new File(outFilePath).getAbsolutePath();
        // Segment renaming works only below the output root, so the root itself is never altered.
        String prefix = filePath.startsWith(rootPath) ? rootPath : "";
        String subPath = filePath.substring(prefix.length());
        // Example: with "esaas.member" to "efp.limit", ".../esaas/member/Foo.java" becomes
        // ".../efp/limit/Foo.java". Source segments with no partner at the same index in
        // outStrList are left as they are.
        for(String str : srcStrList){
            if(subPath.contains(str) && outStrList.size() > srcStrList.indexOf(str)){
                subPath = subPath.replace(str, outStrList.get(srcStrList.indexOf(str)));
            }
        }
        filePath = prefix + subPath;
        if(ignoreFile){
            filePath = (new File(filePath,file.getName())).getAbsolutePath();
        }
        return filePath;
    }

    /**
     * 判断是否是二进制文件源码
     * @param file
     * @return
     */
    public boolean isBinary(File file){
        boolean isBinary = false;
        try (FileInputStream fin = new FileInputStream(file)) {
            long len = file.length();
            // Reads one byte at a time up to the file length and stops at the first control byte
            // other than tab, LF or CR. Bytes of 128 and above count as text, and an empty file
            // counts as not binary.
            for (int j = 0; j < (int) len; j++) {
                int t = fin.read();
                if (t < 32 && t != 9 && t != 10 && t != 13) {
                    isBinary = true;
                    break;
                }
            }
        } catch (Exception e) {
            // A read error is only printed, and the flag found so far is returned.
            e.printStackTrace();
        }
        return isBinary;
    }

    /**
     * 设置忽略文件后缀, 多个后缀使用逗号分隔
     * html,css,js
     * @param ignorePostfix
     */
    public void setIgnorePostfix(String ignorePostfix){

        // Entries are not trimmed, so "html, css" yields " css", which matches no extension.
        this.ignorePostfixArray = ignorePostfix.split(",");
    }





}
