/*
 * Serializable bean that groups one table's model: the table record, its field, index and
 * dictionary lists, and a dbms string. Its getters and setters only store and return the
 * references given, with no copying or checks.
 */
package com.lorrevo.allinflow.executor.application.executor.core.util.db.plugin;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableField;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableIndex;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SDic;

import java.io.Serializable;
import java.util.List;

public class ModelTableStructVO implements Serializable {
	/**
	 * This fixed version id keeps serialized instances readable as long as the field layout stays
	 * the same.
	 */
	private static final long serialVersionUID = 1L;
	private String dbms;
	private ModelTableInfo table;
	private List<ModelTableField> fields;
	/**
	 * The index list is stored as given, so it may be null or empty.
	 */
	private List<ModelTableIndex> indexs;
	/**
	 * The dictionary list is also stored by reference, so a caller that changes the list later
	 * also changes what this bean returns.
	 */
	private List<SDic> dicts;

	public String getDbms() {
		return dbms;
	}

	public void setDbms(String dbms) {
		this.dbms = dbms;
	}

	public ModelTableInfo getTable() {
		return table;
	}

	public void setTable(ModelTableInfo table) {
		this.table = table;
	}

	public List<ModelTableField> getFields() {
		return fields;
	}

	public void setFields(List<ModelTableField> fields) {
		this.fields = fields;
	}

	public List<ModelTableIndex> getIndexs() {
		return indexs;
	}

	public void setIndexs(List<ModelTableIndex> indexs) {
		this.indexs = indexs;
	}

	public List<SDic> getDicts() {
		return dicts;
	}

	public void setDicts(List<SDic> dicts) {
		this.dicts = dicts;
	}
}
