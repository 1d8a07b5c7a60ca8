/*
 * Holds one app row as strings plus a numeric order. It includes the subs entry the app sits
 * under, its type, category and layer, and a second group of rel-prefixed fields for a related
 * app. It is a plain holder extending BaseInfo: each getter returns exactly what the matching
 * setter stored. The app fields and the related app fields are filled and read independently.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>应用信息实体定义</p>
 *
 */
public class PaasAppsInfoDBPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    public PaasAppsInfoDBPO() {

    }

    private String appId      ;
    private String appCode    ;
    private String appName    ;
    /**
     * Boxed Integer, so it is null until set. Sorting or comparing on it must handle null, because
     * auto-unboxing a null throws NullPointerException.
     */
    private Integer appOrder     ;
    private String subsId     ;
    private String subsCode   ;
    private String subsName   ;
    private String appType     ;
    private String appCategory;
    private String appLayer  ;
    /**
     * These fields mirror the app's own id, code, name, type and category. Nothing here requires
     * them to be set together or keeps them consistent with the app's own fields.
     */
    private String relAppId     ;
    private String relAppCode   ;
    private String relAppName   ;
    private String relAppType    ;
    private String relAppCategory;
    /**
     * Independent string; setting it changes no other field in this class.
     */
    private String all;


    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Integer getAppOrder() {
        return appOrder;
    }

    /**
     * No range or uniqueness check, so negative, duplicate or null orders are stored as given.
     */
    public void setAppOrder(Integer appOrder) {
        this.appOrder = appOrder;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getSubsCode() {
        return subsCode;
    }

    public void setSubsCode(String subsCode) {
        this.subsCode = subsCode;
    }

    public String getSubsName() {
        return subsName;
    }

    public void setSubsName(String subsName) {
        this.subsName = subsName;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppCategory() {
        return appCategory;
    }

    public void setAppCategory(String appCategory) {
        this.appCategory = appCategory;
    }

    public String getAppLayer() {
        return appLayer;
    }

    public void setAppLayer(String appLayer) {
        this.appLayer = appLayer;
    }

    public String getRelAppId() {
        return relAppId;
    }

    public void setRelAppId(String relAppId) {
        this.relAppId = relAppId;
    }

    public String getRelAppCode() {
        return relAppCode;
    }

    public void setRelAppCode(String relAppCode) {
        this.relAppCode = relAppCode;
    }

    public String getRelAppName() {
        return relAppName;
    }

    public void setRelAppName(String relAppName) {
        this.relAppName = relAppName;
    }

    public String getRelAppType() {
        return relAppType;
    }

    public void setRelAppType(String relAppType) {
        this.relAppType = relAppType;
    }

    public String getRelAppCategory() {
        return relAppCategory;
    }

    public void setRelAppCategory(String relAppCategory) {
        this.relAppCategory = relAppCategory;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }
}
