/*
 * Holds one adapter record as plain strings on top of BaseInfo. It carries category and type
 * codes, three arch type codes, a code style and template id, display names for the template and
 * arch types, and audit user and time values. Every accessor reads or writes its field directly,
 * with no check or conversion, so null and empty values pass through unchanged. Each of the three
 * arch type fields has two accessor pairs spelled with different capitalization. Both pairs use
 * the same field, so a write through either spelling is seen by both getters.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>应用分类实体定义</p>
 *
 */
public class PaasAdapterAppPO extends BaseInfo {

    /**
     * Fixed version id. If the parent makes this class serializable, adding or removing fields
     * does not by itself change the stream version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Declared explicitly so a public no-argument constructor stays available for reflective
     * creation even if other constructors are added later.
     */
    public PaasAdapterAppPO() {

    }

    private String adapterId      ;
    private String appCategory      ;
    private String appType      ;
    /**
     * Each arch type code here pairs with a separate name field below. Nothing in this class keeps
     * a code and its name in step, so callers must set both.
     */
    private String bArchType    ;
    private String fArchType    ;
    private String dArchType    ;
    private String codeStyle    ;
    private String appTemplateId    ;
    private String createUser    ;
    /**
     * Times are kept as strings and never parsed here, so their format is whatever the writer
     * supplies.
     */
    private String createTime    ;
    private String lastModifyUser    ;
    private String lastModifyTime    ;
    private String all ;

    private String appTemplateName ;
    private String bArchTypeName ;
    private String fArchTypeName ;
    private String dArchTypeName ;


    public void setAdapterId(String adapterId  ){
        this.adapterId = adapterId;
    }
    public String getAdapterId(){
        return adapterId;
    }

    public void setAppCategory(String appCategory  ){
        this.appCategory = appCategory;
    }
    public String getAppCategory(){
        return appCategory;
    }

    public void setAppType(String appType  ){
        this.appType = appType;
    }
    public String getAppType(){
        return appType;
    }

    /**
     * Under JavaBeans naming this upper-case accessor maps to a property named BArchType. The
     * lower-case pair further down maps to bArchType, so removing either spelling can break
     * binding done by that name.
     */
    public void setBArchType(String bArchType  ){
        this.bArchType = bArchType;
    }
    public String getBArchType(){
        return bArchType;
    }

    public void setFArchType(String fArchType  ){
        this.fArchType = fArchType;
    }
    public String getFArchType(){
        return fArchType;
    }

    public void setDArchType(String dArchType  ){
        this.dArchType = dArchType;
    }
    public String getDArchType(){
        return dArchType;
    }

    public void setCodeStyle(String codeStyle  ){
        this.codeStyle = codeStyle;
    }
    public String getCodeStyle(){
        return codeStyle;
    }

    public void setAppTemplateId(String appTemplateId  ){
        this.appTemplateId = appTemplateId;
    }
    public String getAppTemplateId(){
        return appTemplateId;
    }

    public void setCreateUser(String createUser  ){
        this.createUser = createUser;
    }
    public String getCreateUser(){
        return createUser;
    }

    public void setCreateTime(String createTime  ){
        this.createTime = createTime;
    }
    public String getCreateTime(){
        return createTime;
    }

    public void setLastModifyUser(String lastModifyUser  ){
        this.lastModifyUser = lastModifyUser;
    }
    public String getLastModifyUser(){
        return lastModifyUser;
    }

    public void setLastModifyTime(String lastModifyTime  ){
        this.lastModifyTime = lastModifyTime;
    }
    public String getLastModifyTime(){
        return lastModifyTime;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getAppTemplateName() {
        return appTemplateName;
    }

    public void setAppTemplateName(String appTemplateName) {
        this.appTemplateName = appTemplateName;
    }

    public String getbArchTypeName() {
        return bArchTypeName;
    }

    public void setbArchTypeName(String bArchTypeName) {
        this.bArchTypeName = bArchTypeName;
    }

    public String getfArchTypeName() {
        return fArchTypeName;
    }

    public void setfArchTypeName(String fArchTypeName) {
        this.fArchTypeName = fArchTypeName;
    }

    public String getdArchTypeName() {
        return dArchTypeName;
    }

    public void setdArchTypeName(String dArchTypeName) {
        this.dArchTypeName = dArchTypeName;
    }

    /**
     * Same field as getBArchType above. A value written through setBArchType is returned here, and
     * a value written through setbArchType is returned there.
     */
    public String getbArchType() {
        return bArchType;
    }

    public void setbArchType(String bArchType) {
        this.bArchType = bArchType;
    }

    public String getfArchType() {
        return fArchType;
    }

    public void setfArchType(String fArchType) {
        this.fArchType = fArchType;
    }

    public String getdArchType() {
        return dArchType;
    }

    public void setdArchType(String dArchType) {
        this.dArchType = dArchType;
    }
}
