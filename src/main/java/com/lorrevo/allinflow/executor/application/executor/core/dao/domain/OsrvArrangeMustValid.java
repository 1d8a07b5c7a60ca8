/*
 * Gathers the required-field checks for one method: a throwError flag, a hasList flag and two
 * lists of OsrvArrangeValid, one for list checks and one for single-object checks, both starting
 * empty rather than null. hasList is stored on its own and is not derived from the size of list,
 * so it has to be set alongside it.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 必输校验对象
 *
 */
public class OsrvArrangeMustValid {

    /** 是否抛出异常 **/
    private boolean throwError;

    /** 是否包含列表校验 **/
    private boolean hasList;

    /** 列表校验列表 **/
    private List<OsrvArrangeValid> list = new ArrayList<>();

    /** 单对象校验列表 **/
    private List<OsrvArrangeValid> validateList = new ArrayList<>();

	public boolean getThrowError() {
		return throwError;
	}

	public void setThrowError(boolean throwError) {
		this.throwError = throwError;
	}

	public boolean getHasList() {
		return hasList;
	}

	public void setHasList(boolean hasList) {
		this.hasList = hasList;
	}

	public List<OsrvArrangeValid> getList() {
		return list;
	}

	public void setList(List<OsrvArrangeValid> list) {
		this.list = list;
	}

	public List<OsrvArrangeValid> getValidateList() {
		return validateList;
	}

	public void setValidateList(List<OsrvArrangeValid> validateList) {
		this.validateList = validateList;
	}
}
