/*
 * Reads dict_dev_log in the allinrdm_db schema over a caller-supplied connection. SQL is assembled
 * inside a ProxySQL anonymous initializer while the matching placeholder values are collected in
 * order. Those values are bound by position, and each row is mapped to DictDevLog through
 * POJOUtils.generatePOJO. One method filters on the POJO's values and returns a list, and the
 * other looks up by log_id. Failures become RuntimeException with the cause attached.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.DictDevLog;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mybatis形式执行SQL类
 */
public class DictDevLogDao {

	private static final Logger logger = LoggerFactory.getLogger(DictDevLogDao.class);

	/**
	 * Borrowed from the caller and left open.
	 */
	Connection conn = null;

	public DictDevLogDao(Connection conn) {
		this.conn = conn;
	}

	public List<DictDevLog> queryList(final DictDevLog paramVO) {

		// Must stay final for the initializer below to append to it. Its index order drives the
		// binding loop.
		final List param = new ArrayList();
		
		
		
		String sql = new ProxySQL() {
		    {
				SELECT("*");
				FROM("`allinrdm_db`.dict_dev_log");
				// Each returned pair adds one "column = ?" clause and one bound value. For
				// example, (log_id, "L7") yields "log_id = ?" with "L7" bound at position 1.
				List<Object[]> vals = POJOUtils.getPOJOValues(paramVO);
				for (Object[] val : vals) {
					WHERE(String.format("%s = ?", val[0].toString()));
					param.add(val[1]);
				}
		    }
		}.toString();
		
		
		PreparedStatement ps = null;
		ResultSet rs = null;
		List<DictDevLog> list = new ArrayList<DictDevLog>();
		try {
			ps = conn.prepareStatement(sql);
			for (int i = 0; i < param.size(); i++) {
				// Position i + 1 because JDBC counts parameters from 1.
				ps.setObject(i + 1, param.get(i));
			}
			rs = ps.executeQuery();
			while(rs.next()){
				DictDevLog bean = (DictDevLog) POJOUtils.generatePOJO(rs, DictDevLog.class);
				list.add(bean);
			}
		} catch (Exception e) {
			throw new RuntimeException("query queryList is wrong", e);
		} finally {
			// Separate try blocks ensure the statement is closed even if closing the result set
			// fails, and each failure is logged at warn level.
			try { if (rs != null) rs.close(); } catch (Exception e) { logger.warn("close ResultSet failed", e); }
			try { if (ps != null) ps.close(); } catch (Exception e) { logger.warn("close PreparedStatement failed", e); }
		}
		return list;

	}
	/*************************************查询单条记录*******************************************/
	public DictDevLog queryByPk(final String logId) {

		final List param = new ArrayList();
		
		
		
		String sql = new ProxySQL() {
		    {
		        SELECT("*");
		        FROM("`allinrdm_db`.dict_dev_log");
				WHERE("log_id = ?");
				// This is the only value bound, matching the single placeholder.
				param.add(logId);
		    }
		}.toString();
		
		
		PreparedStatement ps = null;
		ResultSet rs = null;
		List<DictDevLog> list = new ArrayList<DictDevLog>();
		try {
			ps = conn.prepareStatement(sql);
			for (int i = 0; i < param.size(); i++) {
				ps.setObject(i + 1, param.get(i));
			}
			rs = ps.executeQuery();
			while(rs.next()){
				DictDevLog bean = (DictDevLog) POJOUtils.generatePOJO(rs, DictDevLog.class);
				list.add(bean);
			}
		} catch (Exception e) {
			throw new RuntimeException("query queryByPk is wrong", e);
		} finally {
			try { if (rs != null) rs.close(); } catch (Exception e) { logger.warn("close ResultSet failed", e); }
			try { if (ps != null) ps.close(); } catch (Exception e) { logger.warn("close PreparedStatement failed", e); }
		}
		// Only the first mapped row is returned, and null is returned when the key is absent.
		return list.isEmpty() ? null : list.get(0);

	}
	/*************************************查询单表语句结束*******************************************/

}
