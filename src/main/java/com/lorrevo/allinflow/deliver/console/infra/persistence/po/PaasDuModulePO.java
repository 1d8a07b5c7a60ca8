/*
 * Holds one record that pairs a partition with a module. It stores the partition's id, name, type
 * and management URL next to a module code and name, plus the create user and time. The partition
 * values are separate fields with no link to any PaasDuInfoPO instance, so each one is set on its
 * own. Setters assign without checks, and unset fields read back as null.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * 
 * 分区模块表
 * 
 */

public class PaasDuModulePO extends BaseInfo {


    /**
     * Serialization version number. Changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 分区Id
     **/
    private String paasDuId;

    /**
     * 分区名称
     **/
    private String paasDuName;

    /**
     * 分区类型
     **/
    private String paasDuType;

    /**
     * 模块标识
     **/
    private String moduleCode;

    /**
     * 创建用户
     **/
    private String createUser;

    /**
     * 创建时间
     **/
    private String createTime;

    /**
     * 管理URL
     **/
    private String paasDuMurl;

    /**
     * 模块名称
     **/
    private String moduleName;

    private String all;

    public void setPaasDuId(String paasDuId) {
        this.paasDuId = paasDuId;
    }

    public String getPaasDuId() {
        return this.paasDuId;
    }

    public void setPaasDuName(String paasDuName) {
        this.paasDuName = paasDuName;
    }

    public String getPaasDuName() {
        return this.paasDuName;
    }

    public void setPaasDuType(String paasDuType) {
        this.paasDuType = paasDuType;
    }

    public String getPaasDuType() {
        return this.paasDuType;
    }

    /**
     * The module code and module name are set independently. Setting the code leaves the name as
     * it was.
     */
    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getModuleCode() {
        return this.moduleCode;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return this.createUser;
    }

    /**
     * The creation time is stored as text, so any format the writer supplies is kept, and ordering
     * on it is by characters.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getPaasDuMurl() {
        return paasDuMurl;
    }

    public void setPaasDuMurl(String paasDuMurl) {
        this.paasDuMurl = paasDuMurl;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

}
