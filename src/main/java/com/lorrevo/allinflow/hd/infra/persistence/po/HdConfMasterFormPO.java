/*
 * Holds one data-processing task row as eight String fields, each behind a setter and getter that
 * store and return the value unchanged. Nothing is validated, trimmed or defaulted, so null passes
 * straight through. It is the type that HdConfMasterFormMapper and HdConfMasterFormRepositoryImpl
 * are parameterized with, and it inherits BaseInfo's members alongside its own.
 */
package com.lorrevo.allinflow.hd.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * @description: 数据处理实体类
 **/
public class HdConfMasterFormPO extends BaseInfo{
	/**
	 * Fixed Java serialization version id; if BaseInfo makes the class Serializable, changing it
	 * stops earlier serialized instances from being read back.
	 */
	private static final long serialVersionUID = 1L;
//数据处理编号
	private String hdId;
//任务名称
	private String hdName;
//任务分级
	private String hdClass;
//任务描述
	private String hdDesc;
//录入人
	private String createUser;
//录入时间
	private String createTime;
//修改人
	private String updateUser;
//修改时间
	private String updateTime;

	public void setHdId (String hdId) {
		this.hdId = hdId;
	}

	public String getHdId () {
		return hdId;
	}

	public void setHdName (String hdName) {
		this.hdName = hdName;
	}

	public String getHdName () {
		return hdName;
	}

	public void setHdClass (String hdClass) {
		this.hdClass = hdClass;
	}

	public String getHdClass () {
		return hdClass;
	}

	public void setHdDesc (String hdDesc) {
		this.hdDesc = hdDesc;
	}

	public String getHdDesc () {
		return hdDesc;
	}

	public void setCreateUser (String createUser) {
		this.createUser = createUser;
	}

	public String getCreateUser () {
		return createUser;
	}

	/**
	 * createTime and updateTime are plain text, so their format is whatever the caller supplies;
	 * nothing here parses or fills them.
	 */
	public void setCreateTime (String createTime) {
		this.createTime = createTime;
	}

	public String getCreateTime () {
		return createTime;
	}

	public void setUpdateUser (String updateUser) {
		this.updateUser = updateUser;
	}

	public String getUpdateUser () {
		return updateUser;
	}

	public void setUpdateTime (String updateTime) {
		this.updateTime = updateTime;
	}

	public String getUpdateTime () {
		return updateTime;
	}
}
