/*
 * Holds a batch's source settings: config type, whether a repository is needed, and its type, URL,
 * credentials and branch, all Strings.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FlowConfSourceDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String batchId;
    private String configType;
    private String needRepo;
    private String repoType;
    private String repoUrl;
    private String userName;
    private String userPwd;
    private String branchName;
}
