/*
 * Carries one dictionary category record as a plain bean. Each field has a getter that returns it
 * and a setter that overwrites it, with no validation, defaults or derived values, so every field
 * is null until set. A category points to its parent by id through packageAbvId, and DictIndexInfo
 * records name their category through their own packageId.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class DictCategoryInfo extends BaseInfo {

    /**
     * Fixes the Java serialization version id so it does not change when fields are added. Change
     * it only when old serialized forms must stop loading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private String packageId;
    /**
     * 编号
     */
    private String packageCode;
    /**
     * 名称
     */
    private String packageName;
    /**
     * 上级ID
     */
    private String packageAbvId;
    /**
     * 类型
     */
    private String packageType;
    /**
     * 描述
     */
    private String packageDesc;
    /**
     * 序号
     */
    private Integer orderValue;
    /**
     * 创建人
     */
    private String createUser;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 最后修改人
     */
    private String lastModifyUser;
    /**
     * 最后修改时间
     */
    private String lastModifyTime;

    /**
     * 级别
     */
    private String packageLevel;


    public void setPackageId(String packageId) {
	  this.packageId = packageId;
    }

    public String getPackageId() {
	  return packageId;
    }
    public void setPackageCode(String packageCode) {
	  this.packageCode = packageCode;
    }

    public String getPackageCode() {
	  return packageCode;
    }
    public void setPackageName(String packageName) {
	  this.packageName = packageName;
    }

    public String getPackageName() {
	  return packageName;
    }
    public void setPackageAbvId(String packageAbvId) {
	  this.packageAbvId = packageAbvId;
    }

    public String getPackageAbvId() {
	  return packageAbvId;
    }
    public void setPackageType(String packageType) {
	  this.packageType = packageType;
    }

    public String getPackageType() {
	  return packageType;
    }
    public void setPackageDesc(String packageDesc) {
	  this.packageDesc = packageDesc;
    }

    public String getPackageDesc() {
	  return packageDesc;
    }
    /**
     * orderValue is a boxed Integer, so it can be null, and code that unboxes it for sorting must
     * handle that case.
     */
    public void setOrderValue(Integer orderValue) {
	  this.orderValue = orderValue;
    }

    public Integer getOrderValue() {
	  return orderValue;
    }
    public void setCreateUser(String createUser) {
	  this.createUser = createUser;
    }

    public String getCreateUser() {
	  return createUser;
    }
    /**
     * Times are plain strings; no format is parsed or checked here.
     */
    public void setCreateTime(String createTime) {
	  this.createTime = createTime;
    }

    public String getCreateTime() {
	  return createTime;
    }
    public void setLastModifyUser(String lastModifyUser) {
	  this.lastModifyUser = lastModifyUser;
    }

    public String getLastModifyUser() {
	  return lastModifyUser;
    }
    public void setLastModifyTime(String lastModifyTime) {
	  this.lastModifyTime = lastModifyTime;
    }

    public String getLastModifyTime() {
	  return lastModifyTime;
    }

    /**
     * 获取级别
     */
    public String getPackageLevel() {
        return packageLevel;
    }

    /**
     * 设置级别
     */
    public void setPackageLevel(String packageLevel) {
        // Level is stored as a String, unlike orderValue, so numeric comparisons need parsing by
        // the caller.
        this.packageLevel = packageLevel;
    }

}
