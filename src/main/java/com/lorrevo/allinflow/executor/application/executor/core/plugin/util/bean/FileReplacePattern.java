package com.lorrevo.allinflow.executor.application.executor.core.plugin.util.bean;

/**
 * <p>
 * 功能描述:<br/>
 * 需要替换模块的词汇
 *
 */
public class FileReplacePattern {

    /**
     * 被替换文件模式
     */
    private String filePattern;

    /**
     *被替换内容
     */
    private String findValue;

    /**
     *替换值
     */
    private String replaceValue;

    /**
     *替换类型("*"=对文件内容和名称进行替换,"fileContent"=只对文件内容进行替换)
     */
    private String replaceType = "*";

    /**
     * 构造函数
     * @param filePattern 被替换文件模式
     * @param findValue 被替换内容
     * @param replaceValue 替换值
     */
    public FileReplacePattern(String filePattern,String findValue,String replaceValue){
        this.filePattern = filePattern;
        this.findValue = findValue;
        this.replaceValue = replaceValue;
    }

    /**
     * 构造函数
     * @param filePattern 被替换文件模式
     * @param findValue 被替换内容
     * @param replaceValue 替换值
     * @param replaceType 替换类型("*"=对文件内容和名称进行替换,"fileContent"=只对文件内容进行替换)
     */
    public FileReplacePattern(String filePattern,String findValue,String replaceValue,String replaceType){
        this(filePattern, findValue, replaceValue);
        this.replaceType = replaceType;
    }

    /**
     * 获取被替换文件模式
     * @return
     */
    public String getFilePattern() {
        return filePattern;
    }

    /**
     * 设置被替换文件模式
     * @param filePattern
     */
    public void setFilePattern(String filePattern) {
        this.filePattern = filePattern;
    }

    /**
     * 获取替换值
     * @return
     */
    public String getReplaceValue() {
        return replaceValue;
    }

    /**
     * 设置替换值
     * @param replaceValue
     */
    public void setReplaceValue(String replaceValue) {
        this.replaceValue = replaceValue;
    }

    /**
     * 获取被替换内容
     * @return
     */
    public String getFindValue() {
        return findValue;
    }

    /**
     * 设置被替换内容
     * @param findValue
     */
    public void setFindValue(String findValue) {
        this.findValue = findValue;
    }

    /**
     *获取替换类型("*"=对文件内容和名称进行替换,"fileContent"=只对文件内容进行替换)
     * @return
     */
    public String getReplaceType() {
        return replaceType;
    }

    /**
     * 设置替换类型("*"=对文件内容和名称进行替换,"fileContent"=只对文件内容进行替换)
     * @param replaceType
     */
    public void setReplaceType(String replaceType) {
        this.replaceType = replaceType;
    }
}
