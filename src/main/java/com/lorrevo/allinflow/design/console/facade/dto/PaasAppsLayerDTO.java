/*
 * Carries one layer definition of an application subsystem: the owning subsystem, the layer code,
 * name, description and sort order, plus an application id and a free query parameter. It extends
 * BaseInfo, and each field is a plain get/set pair with no checks, so any field may be null.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * 创建 领域应用分层 DTO模型
 */
public class PaasAppsLayerDTO extends BaseInfo {

    /**
     * Fixed at 1L, so serialized instances stay readable while the layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    public PaasAppsLayerDTO() {}
    /** 应用系统编号 **/
    private String subsId;
    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getSubsId() {
        return this.subsId;
    }
    /** 分层代码 **/
    private String layerCode;
    public void setLayerCode(String layerCode) {
        this.layerCode = layerCode;
    }

    public String getLayerCode() {
        return this.layerCode;
    }
    /** 分层名称 **/
    private String layerName;
    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    public String getLayerName() {
        return this.layerName;
    }
    /** 分层描述 **/
    private String layerDesc;
    public void setLayerDesc(String layerDesc) {
        this.layerDesc = layerDesc;
    }

    public String getLayerDesc() {
        return this.layerDesc;
    }
    /** 分层排列顺序 **/
    private Integer layerOrder;
    /**
     * Boxed, so a layer with no order stays null; any sorting must allow for that.
     */
    public void setLayerOrder(Integer layerOrder) {
        this.layerOrder = layerOrder;
    }

    public Integer getLayerOrder() {
        return this.layerOrder;
    }
    /** 领域模型查询条件参数 **/
    private String all;
    /**
     * A query-condition parameter rather than part of the layer's own data.
     */
    public String getAll(){ return this.all; }
    public void setAll(String all){ this.all = all; }
    /** 所属应用 **/
    private String appId;
    public void setAppId(String appId){ this.appId = appId; }
    public String getAppId(){ return this.appId; }
}
