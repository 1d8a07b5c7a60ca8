/*
 * Maps component outcomes (pass, refuse, fail, exception) to one-letter codes and display names,
 * with lookups in both directions.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.enums;

import java.io.Serializable;

/**
 * <p>
 * 功能描述:<br/>
 *   组件处理结果
 *
 */
public enum CpnExecutorResult implements Serializable {

	PASS ("P","通过"),REFUSE ("R","拒绝"),FAIL ("F","失败"),EXCEPTION ("E","异常");


	private String code;
	private String name;

	private CpnExecutorResult(String code,String name){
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
	 * Scans the values in declaration order; for example "R" returns REFUSE's name. A null or
	 * unknown code returns an empty string, not null.
	 */
	public static String nameByCode(String code){
		if(code==null) {
			return "";
		}
		for(CpnExecutorResult r:CpnExecutorResult.values()){
			if(r.getCode().equals(code)) {
				return r.getName();
			}
		}

		return "";
	}

	/**
	 * Reverse lookup by exact name match; a null or unmatched name gives an empty string.
	 */
	public static String codeByName(String name){
		if(name==null) {
			return "";
		}
		for(CpnExecutorResult r:CpnExecutorResult.values()){
			if(r.getName().equals(name)) {
				return r.getCode();
			}
		}

		return "";
	}

}
