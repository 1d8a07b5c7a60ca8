/*
 * Eager singleton that returns a new MySQL script plugin on each call; the switch uses a fixed
 * dbms id of 425, so both branches give MySQL.
 */
package com.lorrevo.allinflow.executor.application.executor.core.util.db.plugin;

public class SqlPluginFactory {

	private static SqlPluginFactory INSTANCE = new SqlPluginFactory();
	private SqlPluginFactory(){}

	public static SqlPluginFactory getInstance() {
		return INSTANCE;
	}

    public ISQLScriptPlugin createSQLScriptPlugin(String projectId){
    	int dbmsId = 425;
		switch (dbmsId) {
    	case 425:
    		return new MysqlScriptPlugin();
    	default:
    		return new MysqlScriptPlugin();
    	}
    }
}
