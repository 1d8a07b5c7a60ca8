/*
 * Maps flow-instance run states (go on, hang up, finish, exception) to one-letter codes and
 * display names, with lookups in both directions.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.enums;

import java.io.Serializable;

/**
 * <p>
 * 功能描述:<br/>
 *   流程实例运行状态
 *
 */
public enum FlowInstRunState implements Serializable {

	GO_ON ("G","继续"),HANG_UP ("H","挂起"),FINISH ("F","结束"),EXCEPTION ("E","异常");

	private String code;
	private String name;

	private FlowInstRunState(String code, String name){
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}


	public String getName() {
		return name;
	}


	/**
	 * Linear scan; for example "H" returns HANG_UP's name. A null or unknown code yields an empty
	 * string.
	 */
	public static String nameByCode(String code){
		if(code==null) {
			return "";
		}
		for(FlowInstRunState r:FlowInstRunState.values()){
			if(r.getCode().equals(code)) {
				return r.getName();
			}
		}

		return "";
	}

	/**
	 * Reverse lookup by exact name; a null or unmatched name yields an empty string.
	 */
	public static String codeByName(String name){
		if(name==null) {
			return "";
		}
		for(FlowInstRunState r:FlowInstRunState.values()){
			if(r.getName().equals(name)) {
				return r.getCode();
			}
		}

		return "";
	}

}
