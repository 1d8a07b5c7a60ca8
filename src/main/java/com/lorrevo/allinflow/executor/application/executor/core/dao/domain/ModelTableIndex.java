/*
 * Holds one index definition as a mutable bean built on BaseInfo: the owning table's objectId, the
 * index name, the indexed fields, primary and unique markers, a description, and audit users and
 * times. Each method only gets or sets one field, so instances carry no rules or derived values of
 * their own.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>
 * 索引定义
 * </p>
 *
 *
 */
public class ModelTableIndex extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**
     * 所属表
     */
	private String objectId;
    /**
     * 索引名称
     */
	private String indexName;
    /**
     * 索引字段
     */
	private String indexFields;
    /**
     * 主键索引
     */
	private String indexTypePrimary;
    /**
     * 唯一索引
     */
	private String indexTypeUnique;
    /**
     * 索引描述
     */
	private String indexDesc;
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

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getObjectId() {
		return this.objectId;
	}

	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}

	public String getIndexName() {
		return this.indexName;
	}

	/**
	 * indexFields holds all indexed fields in one String; this class neither splits nor checks it,
	 * so the separator and order are whatever the producer wrote.
	 */
	public void setIndexFields(String indexFields) {
		this.indexFields = indexFields;
	}

	public String getIndexFields() {
		return this.indexFields;
	}

	/**
	 * Both index-type markers are Strings rather than booleans and are stored independently, so
	 * nothing here stops an index from being marked both primary and unique, or neither.
	 */
	public void setIndexTypePrimary(String indexTypePrimary) {
		this.indexTypePrimary = indexTypePrimary;
	}

	public String getIndexTypePrimary() {
		return this.indexTypePrimary;
	}

	public void setIndexTypeUnique(String indexTypeUnique) {
		this.indexTypeUnique = indexTypeUnique;
	}

	public String getIndexTypeUnique() {
		return this.indexTypeUnique;
	}

	public void setIndexDesc(String indexDesc) {
		this.indexDesc = indexDesc;
	}

	public String getIndexDesc() {
		return this.indexDesc;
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

	public void setLastModifyUser(String lastModifyUser) {
		this.lastModifyUser = lastModifyUser;
	}

	public String getLastModifyUser() {
		return this.lastModifyUser;
	}

	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}

	public String getLastModifyTime() {
		return this.lastModifyTime;
	}

}
