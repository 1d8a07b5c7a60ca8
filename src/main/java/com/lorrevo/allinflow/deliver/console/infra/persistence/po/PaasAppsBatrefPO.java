/*
 * Ties an app, env and ECS to a batch under a recordKeyid, with the app name, Git URL, type and
 * category.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasAppsBatrefPO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String recordKeyid;
    private String subsId;
    private String appId;
    private String envId;
    private String batchId;
    private String cbaCode;
    private String ecsId;
    private String appName;
    private String appGitUrl;
    private String appType;
    private String appCategory;
    /**
     * Each list sits beside a single-value field (appType, appCategory, appId) and is set
     * independently of it.
     */
    private List<String> appTypes;
    private List<String> appCategorys;
    private List<String> appIdList;
}
