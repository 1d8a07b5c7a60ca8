/*
 * Carries one cloud region's ID and name, the owning cloud's ID and name, and audit fields
 * recording who created and last modified it and when, as a BaseInfo bean. Every member is a plain
 * getter or setter, so values are stored and returned unchanged with no validation.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class CloudRegionInfoDTO extends BaseInfo {

    /**
     * Fixed serialization version; keep it stable so that serialized instances stay readable.
     */
    private static final long serialVersionUID = 1L;

    /**
    *区域标识
    **/
    private String cloudRegionId;

    /**
    *区域名称
    **/
    private String cloudRegionName;

    private String cloudId;

    private String cloudName;

    /**
    *创建人
    **/
    private String createUser;

    /**
    *创建时间
    **/
    private String createTime;

    /**
    *最近修改人
    **/
    private String lastModifyUser;

    /**
    *最近修改时间
    **/
    private String lastModifyTime;

    /**
    *全部标识
    **/
    private String all;

    public void setCloudRegionId(String cloudRegionId){
        this.cloudRegionId = cloudRegionId;
    }

    public String getCloudRegionId(){
        return this.cloudRegionId;
    }

    public void setCloudRegionName(String cloudRegionName){
        this.cloudRegionName = cloudRegionName;
    }

    public String getCloudRegionName(){
        return this.cloudRegionName;
    }

    /**
     * cloudId and cloudName are set independently, and nothing here keeps them in step.
     */
    public void setCloudId(String cloudId){
        this.cloudId = cloudId;
    }

    public String getCloudId(){
        return this.cloudId;
    }

    public void setCloudName(String cloudName){
        this.cloudName = cloudName;
    }

    public String getCloudName(){
        return this.cloudName;
    }

    public void setCreateUser(String createUser){
        this.createUser = createUser;
    }

    public String getCreateUser(){
        return this.createUser;
    }

    /**
     * Times are held as strings, so no date format is enforced; sorting them as text matches time
     * order only if every writer uses the same fixed-width format.
     */
    public void setCreateTime(String createTime){
        this.createTime = createTime;
    }

    public String getCreateTime(){
        return this.createTime;
    }

    public void setLastModifyUser(String lastModifyUser){
        this.lastModifyUser = lastModifyUser;
    }

    public String getLastModifyUser(){
        return this.lastModifyUser;
    }

    public void setLastModifyTime(String lastModifyTime){
        this.lastModifyTime = lastModifyTime;
    }

    public String getLastModifyTime(){
        return this.lastModifyTime;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

}
