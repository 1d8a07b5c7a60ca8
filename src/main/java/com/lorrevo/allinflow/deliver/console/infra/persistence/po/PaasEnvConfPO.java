/*
 * Holds an environment's id, name and mode plus one extra text value, each behind a getter and
 * setter that only copy the reference in or out.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PaasEnvConfPO extends BaseInfo {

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
     * 模式
     **/
	private String envMode;

	/**
	 * Not tied to the other fields; this class stores and returns it unchanged and gives it no
	 * meaning.
	 */
	private String all;

	public void setEnvId(String envId) {
		this.envId = envId;
	}

	public String getEnvId() {
		return this.envId;
	}

	public void setEnvName(String envName) {
		this.envName = envName;
	}

	public String getEnvName() {
		return this.envName;
	}

	public void setEnvMode(String envMode) {
		this.envMode = envMode;
	}

	public String getEnvMode() {
		return this.envMode;
	}

	public String getAll() {
		return all;
	}

	public void setAll(String all) {
		this.all = all;
	}
}
