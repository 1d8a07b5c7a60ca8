package com.lorrevo.allinflow.executor.application.executor.core.plugin.git;

import lombok.Getter;
import lombok.Setter;

/**
 * Git settings of a plugin run: repository, branch and credentials.
 */
@Getter
@Setter
public class PluginGitConf {

    private String gitType;
    private String gitHostUrl;
    private String gitRemotePath;
    private String gitBranchName;
    private String gitUserName;
    private String gitPassword;
    private String gitAccessToken;
}
