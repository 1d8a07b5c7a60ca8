/*
 * Mail-sending plugin whose execute and database configuration read do no work and return false.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.net;

import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * @Description: 发送邮件插件
 */
public class EmailPlugin extends AbstractPlugin{

	/**
	 * 执行逻辑
	 */
	@Override
	public boolean execute() {
		// No mail is sent here, and false is returned for every call.
		return false;
	}

	/**
	 * 读取指定数据库中的配置
	 * @param conn 数据库句柄
	 * @return 始终返回false
	 * @throws SQLException 
	 */
	@Override
	protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
		return false;

	}

}
