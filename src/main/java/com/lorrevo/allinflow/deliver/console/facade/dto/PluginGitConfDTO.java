/*
 * Holds the settings of a git step: the repository, the branch and the user credentials, plus the
 * pluginConfId that links them to a plugin configuration. @Describe gives the four connection
 * fields a label and required = true, but the setters themselves accept any value, including null.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>git插件配置-数据传输对象</p>
 */
public class PluginGitConfDTO extends BaseInfo {
    private static final long serialVersionUID = 1L;

    /**
     * 插件配置项ID
     */
    private String pluginConfId;
    /**
     * 仓库地址
     */
    @Describe(value = "仓库地址", required = true)
    private String repoUrl;
    /**
     * 分支名称
     */
    @Describe(value = "分支名称", required = true)
    private String branchName;
    /**
     * 用户名称
     */
    @Describe(value = "用户名称", required = true)
    private String userName;
    /**
     * 用户密码
     */
    @Describe(value = "用户密码", required = true)
    private String password;
    /**
     * Extra string field named all, kept and returned unchanged.
     */
    private String all;

    public void setPluginConfId(String pluginConfId) {
        this.pluginConfId = pluginConfId;
    }

    public String getPluginConfId() {
        return pluginConfId;
    }

    public void setRepoUrl(String repoUrl) {
        this.repoUrl = repoUrl;
    }

    public String getRepoUrl() {
        return repoUrl;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Stores the password exactly as given, as a plain String. No masking or encoding happens in
     * this class.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }
}
