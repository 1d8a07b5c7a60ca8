/*
 * Carries an app type's id, name, category, description, order, icon and reference count as
 * mutable fields behind plain accessors, with no logic beyond storing and returning each value.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

public class PaasApptypeInfoPO extends BaseInfo {
    private static final long serialVersionUID = 1L;
    private String appTypeId;
    private String appTypeName;
    private String appTypeCategory;
    private String appTypeDesc;
    private String appTypeDelinf;
    /**
     * Nullable wrapper: an unset order reads as null, not zero, so callers that sort or unbox it
     * must handle that case.
     */
    private Integer appTypeOrder;
    private String appTypeIcon;

    private String all;
    /**
     * Also a nullable Integer; nothing here keeps it in step with any other field or stops it
     * going negative.
     */
    private Integer refNum;
    /**
     * Sits beside the single appTypeCategory; neither field is derived from the other.
     */
    private List<String> appTypeCategorys;

    public void setAppTypeId(String appTypeId){
    this.appTypeId = appTypeId;
    }

    public String getAppTypeId(){
        return appTypeId;
    }
    public void setAppTypeName(String appTypeName){
    this.appTypeName = appTypeName;
    }

    public String getAppTypeName(){
        return appTypeName;
    }
    public void setAppTypeCategory(String appTypeCategory){
    this.appTypeCategory = appTypeCategory;
    }

    public String getAppTypeCategory(){
        return appTypeCategory;
    }
    public void setAppTypeDesc(String appTypeDesc){
    this.appTypeDesc = appTypeDesc;
    }

    public String getAppTypeDesc(){
        return appTypeDesc;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getAppTypeDelinf() {
        return appTypeDelinf;
    }

    public void setAppTypeDelinf(String appTypeDelinf) {
        this.appTypeDelinf = appTypeDelinf;
    }

    public Integer getRefNum() {
        return refNum;
    }

    public void setRefNum(Integer refNum) {
        this.refNum = refNum;
    }

    public List<String> getAppTypeCategorys() {
        return appTypeCategorys;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getAppTypeCategorys, and a null argument is stored as null.
     */
    public void setAppTypeCategorys(List<String> appTypeCategorys) {
        this.appTypeCategorys = appTypeCategorys;
    }

    public Integer getAppTypeOrder() {
        return appTypeOrder;
    }

    public void setAppTypeOrder(Integer appTypeOrder) {
        this.appTypeOrder = appTypeOrder;
    }

    public String getAppTypeIcon() {
        return appTypeIcon;
    }

    public void setAppTypeIcon(String appTypeIcon) {
        this.appTypeIcon = appTypeIcon;
    }
}
