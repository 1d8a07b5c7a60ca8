/*
 * Data carrier for HdConfMasterForm records exchanged through HdConfMasterFormService. It adds
 * identifier, name, class, description and create/update audit fields to BaseInfo. Every member is
 * a plain getter or setter with no validation, so any field may be null. JSON mapping relies on
 * the getter and setter names matching the field names, so renaming one without the other changes
 * the wire format.
 */
package com.lorrevo.allinflow.hd.facade.operation.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class HdConfMasterFormDTO extends BaseInfo {

    /**
     * Explicit serialization id. Keep it unchanged as long as the serialized form stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 高清实例化标识
     */
    private java.lang.String hdId;
    /**
     * 高清实例化名称
     */
    private java.lang.String hdName;
    /**
     * 高清实例化分类
     */
    private java.lang.String hdClass;
    /**
     * 高清实例化描述
     */
    private java.lang.String hdDesc;
    /**
     * 创建人
     */
    private java.lang.String createUser;
    /**
     * 创建时间
     */
    private java.lang.String createTime;
    /**
     * 修改人
     */
    private java.lang.String updateUser;
    /**
     * 修改时间
     */
    private java.lang.String updateTime;

    /**
     * Stored as given. Nothing here checks that it is present before the object is used with
     * queryByPk, updateByPk or deleteByPk.
     */
    public void setHdId(java.lang.String hdId) {
        this.hdId = hdId;
    }

    public java.lang.String getHdId() {
        return this.hdId;
    }

    public void setHdName(java.lang.String hdName) {
        this.hdName = hdName;
    }

    public java.lang.String getHdName() {
        return this.hdName;
    }

    public void setHdClass(java.lang.String hdClass) {
        this.hdClass = hdClass;
    }

    public java.lang.String getHdClass() {
        return this.hdClass;
    }

    public void setHdDesc(java.lang.String hdDesc) {
        this.hdDesc = hdDesc;
    }

    public java.lang.String getHdDesc() {
        return this.hdDesc;
    }

    public void setCreateUser(java.lang.String createUser) {
        this.createUser = createUser;
    }

    public java.lang.String getCreateUser() {
        return this.createUser;
    }

    /**
     * Timestamps are plain strings, so no date format is enforced here; producer and consumer must
     * agree on one.
     */
    public void setCreateTime(java.lang.String createTime) {
        this.createTime = createTime;
    }

    public java.lang.String getCreateTime() {
        return this.createTime;
    }

    public void setUpdateUser(java.lang.String updateUser) {
        this.updateUser = updateUser;
    }

    public java.lang.String getUpdateUser() {
        return this.updateUser;
    }

    public void setUpdateTime(java.lang.String updateTime) {
        this.updateTime = updateTime;
    }

    public java.lang.String getUpdateTime() {
        return this.updateTime;
    }

}
