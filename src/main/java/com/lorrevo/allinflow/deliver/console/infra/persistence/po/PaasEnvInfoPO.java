/*
 * Holds one environment's descriptive values, its order, state and type, portal and CAS server
 * addresses, the envCustom value both as one string and as a list, and a subsystem id. Every
 * accessor only reads or writes its own field, so nothing here checks addresses or keeps related
 * fields consistent.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

/**
 * 环境信息
 *
 */
public class PaasEnvInfoPO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    /**
     * ID
     **/
	private String envId;
    /**
     * 名称
     **/
	private String envName;
    /**
     * 描述
     **/
	private String envDesc;
    /**
     * 排序
     **/
	private Integer envOrder;
    /**
     * 架构类型
     **/
	private String archType;
    /**
     * 应用门户地址
     **/
	private String envAppsPortal;
    /**
     * CAS服务端地址
     **/
	private String envCasServer;
    /**
     * 制品库地址
     **/
	private String envCustom;
    /**
     * 状态
     **/
	private String envState;
    /**
     * 是否内联环境
     **/
	private String innerEnv;
	/**
	 * 环境类别
	 **/
	private String envType;

	private String all;

	private String subsId;

    /**
     * 制品库地址
     **/
	private List<String> envCustoms;

	public void setEnvId(String envId) {
		this.envId = envId;
	}

	public String getEnvId() {
		return this.envId;
	}


	public String getEnvName() {
		return this.envName;
	}

	public void setEnvName(String envName) {
		this.envName = envName;
	}

	public String getEnvDesc() {
		return this.envDesc;
	}

	public void setEnvDesc(String envDesc) {
		this.envDesc = envDesc;
	}

	/**
	 * Boxed Integer, so the order reads back as null until set; sorting on it must handle missing
	 * values.
	 */
	public Integer getEnvOrder() {
		return this.envOrder;
	}

	public void setEnvOrder(Integer envOrder) {
		this.envOrder = envOrder;
	}

	public String getArchType() {
		return this.archType;
	}

	public void setArchType(String archType) {
		this.archType = archType;
	}

	public String getEnvAppsPortal() {
		return this.envAppsPortal;
	}

	public void setEnvAppsPortal(String envAppsPortal) {
		this.envAppsPortal = envAppsPortal;
	}

	public String getEnvCasServer() {
		return this.envCasServer;
	}

	public void setEnvCasServer(String envCasServer) {
		this.envCasServer = envCasServer;
	}

	public String getAll() {
		return all;
	}

	public void setAll(String all) {
		this.all = all;
	}

	public String getSubsId() {
		return subsId;
	}

	public void setSubsId(String subsId) {
		this.subsId = subsId;
	}

	/**
	 * envCustom and envCustoms are independent: setting the single value does not add it to the
	 * list, and setting the list does not change the single value.
	 */
	public String getEnvCustom() {
		return envCustom;
	}

	public void setEnvCustom(String envCustom) {
		this.envCustom = envCustom;
	}

	/**
	 * Returns the held list itself, null until one is set; changes through it alter this object's
	 * state.
	 */
	public List<String> getEnvCustoms() {
		return envCustoms;
	}

	/**
	 * Stores the caller's list by reference, without copying.
	 */
	public void setEnvCustoms(List<String> envCustoms) {
		this.envCustoms = envCustoms;
	}

	public String getEnvState() {
		return envState;
	}

	public void setEnvState(String envState) {
		this.envState = envState;
	}

	public String getInnerEnv() {
		return innerEnv;
	}

	public void setInnerEnv(String innerEnv) {
		this.innerEnv = innerEnv;
	}

	public String getEnvType() {
		return envType;
	}

	public void setEnvType(String envType) {
		this.envType = envType;
	}
}
