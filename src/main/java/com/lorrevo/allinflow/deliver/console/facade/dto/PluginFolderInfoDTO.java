/*
 * Carries one folder record between layers as a plain mutable bean. Each getter and setter stores
 * or returns its value as given, with no validation, defaulting or copying. A folder is tied to
 * app, subsystem and project IDs, and it points at its parent through folderAbvId, so any tree is
 * built from these links outside the bean. Times are kept as strings, so their format is set and
 * checked by whoever fills or reads the bean.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>文件夹明细表-数据传输对象</p>
 */
public class PluginFolderInfoDTO extends BaseInfo {
    private static final long serialVersionUID = 1L;

    /**
     * 文件夹ID
     */
    private String folderId;
    /**
     * 应用ID
     */
    private String appId;
    /**
     * 子系统ID
     */
    private String subsId;
    /**
     * 项目ID
     */
    private String projectId;
    /**
     * 文件夹编号
     */
    private String folderCode;
    /**
     * 文件夹名称
     */
    private String folderName;
    /**
     * 父文件夹ID
     */
    private String folderAbvId;
    /**
     * 文件夹类型
     */
    private String folderType;
    /**
     * 文件夹描述
     */
    private String folderDesc;
    /**
     * 排序值
     */
    private Integer orderValue;
    /**
     * 文件夹位置
     */
    private String folderLocation;
    /**
     * 创建人
     */
    private String createUser;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 最后修改人
     */
    private String lastModifyUser;
    /**
     * 最后修改时间
     */
    private String lastModifyTime;
    /**
     * Extra string field named all, held and returned unchanged by its accessor pair. The class
     * never reads or fills it itself.
     */
    private String all;

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setFolderCode(String folderCode) {
        this.folderCode = folderCode;
    }

    public String getFolderCode() {
        return folderCode;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderName() {
        return folderName;
    }

    /**
     * Stores the parent folder's ID as given. Nothing here checks that the parent exists or that a
     * folder is not its own parent, so a cycle would pass through unchanged.
     */
    public void setFolderAbvId(String folderAbvId) {
        this.folderAbvId = folderAbvId;
    }

    public String getFolderAbvId() {
        return folderAbvId;
    }

    public void setFolderType(String folderType) {
        this.folderType = folderType;
    }

    public String getFolderType() {
        return folderType;
    }

    public void setFolderDesc(String folderDesc) {
        this.folderDesc = folderDesc;
    }

    public String getFolderDesc() {
        return folderDesc;
    }

    /**
     * Boxed Integer, so it may be null. Unboxing an unset value to int, for example while sorting
     * folders, throws NullPointerException.
     */
    public void setOrderValue(Integer orderValue) {
        this.orderValue = orderValue;
    }

    public Integer getOrderValue() {
        return orderValue;
    }

    public void setFolderLocation(String folderLocation) {
        this.folderLocation = folderLocation;
    }

    public String getFolderLocation() {
        return folderLocation;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    /**
     * Takes the creation time as text exactly as supplied. No parsing happens, so a malformed
     * value is only noticed by code that reads it.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setLastModifyUser(String lastModifyUser) {
        this.lastModifyUser = lastModifyUser;
    }

    public String getLastModifyUser() {
        return lastModifyUser;
    }

    /**
     * Same as the creation time: plain text, stored without any format check.
     */
    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }
    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }
}
