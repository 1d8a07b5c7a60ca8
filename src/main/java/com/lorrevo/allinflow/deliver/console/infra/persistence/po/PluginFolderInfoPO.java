/*
 * Holds one folder with its owning appId, subsId and projectId, plus its code, name, type,
 * description, location and audit fields.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 插件文件夹 PO
 */
@Getter
@Setter
public class PluginFolderInfoPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String folderId;
    private String appId;
    private String subsId;
    private String projectId;
    private String folderCode;
    private String folderName;
    /**
     * folderAbvId is a plain String, and nothing here checks its value.
     */
    private String folderAbvId;
    private String folderType;
    private String folderDesc;
    /**
     * This is an Integer wrapper, so a missing order is null rather than zero.
     */
    private Integer orderValue;
    private String folderLocation;
    private String createUser;
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
    private String all;
}
