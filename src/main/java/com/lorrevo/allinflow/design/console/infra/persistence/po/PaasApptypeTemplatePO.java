/*
 * Extends PaasTemplateInfoPO with an app type id and overrides the template id and all accessors
 * so they read and write fields declared in this class.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

public class PaasApptypeTemplatePO extends PaasTemplateInfoPO {
    private static final long serialVersionUID = 1L;
    private String appTypeId;
    private String appTemplateId;

    private String all;

    public void setAppTypeId(String appTypeId){
    this.appTypeId = appTypeId;
    }

    public String getAppTypeId(){
        return appTypeId;
    }
    @Override
    public void setAppTemplateId(String appTemplateId){
    this.appTemplateId = appTemplateId;
    }
    @Override
    public String getAppTemplateId(){
        return appTemplateId;
    }

    @Override
    public String getAll() {
        return all;
    }

    @Override
    public void setAll(String all) {
        this.all = all;
    }
}
