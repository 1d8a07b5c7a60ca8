/*
 * Holds one record that pairs a partition with a subsystem. It stores the partition's id, name,
 * type and management URL, a need flag, the subsystem's id, code and name, and the create user and
 * time. The partition and subsystem values are plain fields with no link to other beans. Each
 * setter assigns its argument unchanged, and each getter returns the stored value, or null when
 * the field was never set.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 *
 * 分区子系统信息表
 *
 */

public class PaasDuSysinfoPO extends BaseInfo {


    /**
     * Serialization version number. Changing it breaks reading instances that were serialized
     * under the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 分区ID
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
     * 是否需要
     **/
    private String needFlag;

    /**
     * 子系统ID
     **/
    private String subsId;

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
     * 子系统代码
     **/
    private String subsCode;

    /**
     * 子系统名称
     **/
    private String subsName;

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
     * The need flag is a free String, not a boolean, so any text, including empty or null, is
     * stored as given. Readers have to compare it against the exact values that writers use.
     */
    public void setNeedFlag(String needFlag) {
        this.needFlag = needFlag;
    }

    public String getNeedFlag() {
        return this.needFlag;
    }

    /**
     * The subsystem id, code and name are independent fields. Setting subsId does not fill in or
     * clear subsCode or subsName.
     */
    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getSubsId() {
        return this.subsId;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return this.createUser;
    }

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

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

}
