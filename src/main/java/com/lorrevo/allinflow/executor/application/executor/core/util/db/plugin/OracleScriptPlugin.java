/*
 * Implements the script-plugin contract with every method returning null, so a caller receives no
 * script text from it and must handle null.
 */
package com.lorrevo.allinflow.executor.application.executor.core.util.db.plugin;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableInfo;

import java.sql.Connection;

public class OracleScriptPlugin implements ISQLScriptPlugin {

	@Override
	public String generateDDLScript(String objectId, boolean genDrop, Connection con) {
		return null;
	}

	@Override
	public String generateInsertScript(String objectId, Connection con) {
		return null;
	}

	@Override
	public String generateUpdateScript(String objectId, Connection con) {
		return null;
	}

	@Override
	public String generateDeleteScript(String objectId, Connection con) {
		return null;
	}

	@Override
	public String generateDDLScript(ModelTableInfo mtiv, boolean genDrop, Connection con) {
		return null;
	}
}
