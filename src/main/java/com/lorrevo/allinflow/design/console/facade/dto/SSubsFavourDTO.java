/*
 * Pairs a subsId with an actorno, plus a free all string, as a plain bean on BaseInfo. Every
 * setter stores its value with no checks, so nulls and empty strings are kept as given.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class SSubsFavourDTO extends BaseInfo{

    private static final long serialVersionUID = 1L;

    private String subsId;
    private String actorno;

    public void setSubsId(String subsId) {
        this.subsId = subsId;
	}

    public String getSubsId() {
        return subsId;
    }
    public void setActorno(String actorno) {
        this.actorno = actorno;
    }

    public String getActorno() {
        return actorno;
    }

	private String all;

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }
}
