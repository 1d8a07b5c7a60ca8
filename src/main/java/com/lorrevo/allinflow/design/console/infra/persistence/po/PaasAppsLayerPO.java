/*
 * Holds one layer entry on top of BaseInfo: a code, name, description and order, tied to a subs id
 * and an app id. Each accessor stores or returns its value as given, with no checks.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>领域建模实体定义</p>
 *
 */
public class PaasAppsLayerPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    public PaasAppsLayerPO() {

    }

    private String subsId;
    private String layerCode;
    private String layerName;
    private String layerDesc;
    /**
     * Boxed Integer: null until set. Sorting layers by it must handle null instead of unboxing it.
     */
    private Integer layerOrder;
    private String all;
    /**
     * Set independently of subsId. Nothing here checks that the app and the subs entry belong
     * together.
     */
    private String appId;

    public void setSubsId(String subsId  ){
        this.subsId = subsId;
    }
    public String getSubsId(){
        return subsId;
    }

    public void setLayerCode(String layerCode  ){
        this.layerCode = layerCode;
    }
    public String getLayerCode(){
        return layerCode;
    }

    public void setLayerName(String layerName  ){
        this.layerName = layerName;
    }
    public String getLayerName(){
        return layerName;
    }

    public void setLayerDesc(String layerDesc  ){
        this.layerDesc = layerDesc;
    }
    public String getLayerDesc(){
        return layerDesc;
    }

    public void setLayerOrder(Integer layerOrder  ){
        this.layerOrder = layerOrder;
    }
    public Integer getLayerOrder(){
        return layerOrder;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
