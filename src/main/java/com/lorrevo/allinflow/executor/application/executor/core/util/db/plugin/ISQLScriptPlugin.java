/*
 * Declares the operations that turn a modelled table, given by its object id or an already loaded
 * record, into SQL script text, using the caller's JDBC connection.
 */
package com.lorrevo.allinflow.executor.application.executor.core.util.db.plugin;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableInfo;

import java.sql.Connection;

public interface ISQLScriptPlugin {

	public String generateDDLScript(String objectId, boolean genDrop, Connection con);
	
	public String generateDDLScript(ModelTableInfo mtiv, boolean genDrop, Connection con);

	public String generateInsertScript(String objectId, Connection con);

	public String generateUpdateScript(String objectId, Connection con);

	public String generateDeleteScript(String objectId, Connection con);
}
