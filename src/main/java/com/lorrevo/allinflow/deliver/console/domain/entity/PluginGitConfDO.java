/*
 * String settings keyed by pluginConfId, with Lombok getters and setters; repoUrl, branchName and
 * userName reuse FlowConfSourceDTO's property names, though its password counterpart is userPwd.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * git插件配置 DO
 */
@Getter
@Setter
public class PluginGitConfDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String pluginConfId;
    private String repoUrl;
    private String branchName;
    private String userName;
    private String password;
    private String all;
}
