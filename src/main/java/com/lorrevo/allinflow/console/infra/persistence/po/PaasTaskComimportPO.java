/*
 * Carries a task record that extends PaasTaskInfoPO with com fields (comId, comSubsId, comCode,
 * comName, domain and group ids), the app and subs it belongs to, a packagePrefix, and a set of
 * front-app fields plus pageImportType and comDependType. The taskId, subsId, appId, appName and
 * all accessors override the parent's and keep their values in this class's own fields. appCode
 * and the remaining accessors belong to this class only. None of them validates or converts its
 * value.
 */
package com.lorrevo.allinflow.console.infra.persistence.po;

public class PaasTaskComimportPO extends PaasTaskInfoPO {

    /**
     * Fixed serialization version, so changing fields does not by itself alter it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 任务
     */
    private String taskId;
    /**
     * 组件
     */
    private String comId;
    /**
     * A second subs id kept apart from subsId below; the two are set independently, and nothing
     * here copies one into the other or checks that they agree.
     */
    private String comSubsId;
    /**
     * 组件代码
     */
    private String comCode;
    /**
     * 组件名称
     */
    private String comName;
    /**
     * 领域
     */
    private String comDomainId;
    /**
     * 组件分组
     */
    private String comGroupId;
    /**
     * 分库
     */
    private String subsId;
    /**
     * 应用
     */
    private String appId;
    /**
     * 应用代码
     */
    private String appCode;
    /**
     * 应用名称
     */
    private String appName;
    /**
     * 导入包名前缀
     */
    private String packagePrefix;

    /**
     * Extra string with no link to any other field here.
     */
    private String all;

    /**
     * 导入类型:页面导入/服务导入
     */
    private String pageImportType;

    /**
     * 前端应用
     */
    private String frontAppId;

    /**
     * 前端应用英文简称
     */
    private String frontAppCode;

    /**
     * 前端应用名称
     */
    private String frontAppName;

    /**
     * 依赖关系
     */
    private String comDependType;

    /**
     * Overrides the parent's setter, so a call through a PaasTaskInfoPO reference writes this
     * class's own taskId, which only the overriding getter reads back.
     */
    @Override
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getComId() {
        return comId;
    }


    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public String getComCode() {
        return comCode;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComName() {
        return comName;
    }

    public void setComDomainId(String comDomainId) {
        this.comDomainId = comDomainId;
    }

    public String getComDomainId() {
        return comDomainId;
    }

    public void setComGroupId(String comGroupId) {
        this.comGroupId = comGroupId;
    }

    public String getComGroupId() {
        return comGroupId;
    }

    /**
     * subsId is an override like taskId, whereas comSubsId has no parent counterpart, so only
     * subsId is reachable through a parent-typed reference.
     */
    @Override
    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    @Override
    public String getSubsId() {
        return subsId;
    }

    /**
     * appId and appName are overrides, but appCode below is not, so code holding only a
     * PaasTaskInfoPO reference cannot reach appCode.
     */
    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppCode() {
        return appCode;
    }

    @Override
    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    /**
     * The prefix is stored as given; nothing here checks its form or trims it.
     */
    public void setPackagePrefix(String packagePrefix) {
        this.packagePrefix = packagePrefix;
    }

    public String getPackagePrefix() {
        return packagePrefix;
    }

    @Override
    public String getAll() {
        return all;
    }

    @Override
    public void setAll(String all) {
        this.all = all;
    }

    /**
     * Accessors for comSubsId, separate from the subsId override above.
     */
    public String getComSubsId() {
        return comSubsId;
    }

    public void setComSubsId(String comSubsId) {
        this.comSubsId = comSubsId;
    }

    public String getPageImportType() {
        return pageImportType;
    }

    /**
     * The Javadoc names two import kinds, but this setter accepts any string, null included.
     */
    public void setPageImportType(String pageImportType) {
        this.pageImportType = pageImportType;
    }

    public String getFrontAppId() {
        return frontAppId;
    }

    /**
     * The front-app id, code and name are three independent fields, set separately with nothing
     * keeping them consistent.
     */
    public void setFrontAppId(String frontAppId) {
        this.frontAppId = frontAppId;
    }

    public String getFrontAppCode() {
        return frontAppCode;
    }

    public void setFrontAppCode(String frontAppCode) {
        this.frontAppCode = frontAppCode;
    }

    public String getFrontAppName() {
        return frontAppName;
    }

    public void setFrontAppName(String frontAppName) {
        this.frontAppName = frontAppName;
    }

    public String getComDependType() {
        return comDependType;
    }

    /**
     * Free text; no set of dependency kinds is checked here.
     */
    public void setComDependType(String comDependType) {
        this.comDependType = comDependType;
    }
}
