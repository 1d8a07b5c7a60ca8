/*
 * Holds one table's definition as a mutable bean built on BaseInfo: its objectId, codes and names,
 * type, folder, app, state, subject, ordering value, description, storage location, data cycle,
 * estimated record length, comId, and audit users and times. ModelTableField and ModelTableIndex
 * carry the same objectId field, which is how rows of those types name their table. Four further
 * fields carry FieldIgnore and hold folderName, subsId, bizDbName and referenceId. Every method
 * only gets or sets a single field.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.allinflow.executor.application.executor.core.plugin.util.FieldIgnore;
import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>
 * 表对象信息
 * </p>
 *
 *
 */
public class ModelTableInfo extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**
     * 表标识
     */
	private String objectId;
    /**
     * 表英文名
     */
	private String objectCode;
    /**
     * 表中文名
     */
	private String objectName;
    /**
     * 表类型
     */
    private Integer objectType;
    /**
     * 所属树目录
     */
	private String folderId;
    /**
     * 所属应用
     */
	private String appId;
    /**
     * 状态
     */
    private Integer objectState;
    /**
     * 所属主题域
     */
	private String subjectId;
    /**
     * 排序值
     */
    private Integer orderValue;
    /**
     * 表描述
     */
	private String objectDesc;
    /**
     * 存储区域
     */
	private String objectLocation;
    /**
     * 表数据周期
     */
	private String tableDataCycle;
    /**
     * 表记录预估长度
     */
    private Integer tableRecordLength;

	/**
	 * comId has no descriptive comment and is read and written only through getComId and setComId
	 * at the end of the class; nothing here gives it a format.
	 */
	private String comId;
    /**
     * 创建人
     */
	private String createUser;
    /**
     * 创建时间
     */
	private String createTime;

	/**
	 * The last-modify pair is declared without comments and its accessors sit after the
	 * FieldIgnore ones. It is still an ordinary field like createUser and createTime and is not
	 * marked FieldIgnore.
	 */
	private String lastModifyUser;
	private String lastModifyTime;

	/**
	 * subsId, bizDbName, folderName and referenceId carry FieldIgnore; subsId and bizDbName also
	 * appear, likewise marked, on ModelTableField.
	 */
	@FieldIgnore
	private String subsId;
	@FieldIgnore
	private String bizDbName;
	@FieldIgnore
	private String folderName;

	@FieldIgnore
	private String referenceId;

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getObjectId() {
		return this.objectId;
	}

	public void setObjectCode(String objectCode) {
		this.objectCode = objectCode;
	}

	public String getObjectCode() {
		return this.objectCode;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public String getObjectName() {
		return this.objectName;
	}

	/**
	 * objectType, objectState, orderValue and tableRecordLength are Integer, not int, so each may
	 * be null, and unboxing a null one into arithmetic or a switch throws NullPointerException.
	 */
	public void setObjectType(Integer objectType) {
		this.objectType = objectType;
	}

	public Integer getObjectType() {
		return this.objectType;
	}

	public void setFolderId(String folderId) {
		this.folderId = folderId;
	}

	public String getFolderId() {
		return this.folderId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppId() {
		return this.appId;
	}

	public void setObjectState(Integer objectState) {
		this.objectState = objectState;
	}

	public Integer getObjectState() {
		return this.objectState;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public String getSubjectId() {
		return this.subjectId;
	}

	public void setOrderValue(Integer orderValue) {
		this.orderValue = orderValue;
	}

	public Integer getOrderValue() {
		return this.orderValue;
	}

	public void setObjectDesc(String objectDesc) {
		this.objectDesc = objectDesc;
	}

	public String getObjectDesc() {
		return this.objectDesc;
	}

	public void setObjectLocation(String objectLocation) {
		this.objectLocation = objectLocation;
	}

	public String getObjectLocation() {
		return this.objectLocation;
	}

	public void setTableDataCycle(String tableDataCycle) {
		this.tableDataCycle = tableDataCycle;
	}

	public String getTableDataCycle() {
		return this.tableDataCycle;
	}

	public void setTableRecordLength(Integer tableRecordLength) {
		this.tableRecordLength = tableRecordLength;
	}

	public Integer getTableRecordLength() {
		return this.tableRecordLength;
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

	public String getSubsId() {
		return subsId;
	}

	public void setSubsId(String subsId) {
		this.subsId = subsId;
	}

	public String getBizDbName() {
		return bizDbName;
	}

	public void setBizDbName(String bizDbName) {
		this.bizDbName = bizDbName;
	}

	/**
	 * folderName is set independently of folderId; setting one never updates the other.
	 */
	public String getFolderName() {
		return folderName;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	public String getLastModifyUser() {
		return lastModifyUser;
	}

	public void setLastModifyUser(String lastModifyUser) {
		this.lastModifyUser = lastModifyUser;
	}

	public String getLastModifyTime() {
		return lastModifyTime;
	}

	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public String getComId() {
		return comId;
	}

	public void setComId(String comId) {
		this.comId = comId;
	}
}
