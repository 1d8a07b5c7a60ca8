/*
 * Reads and writes deployment rows, and updates environment rows, over a JDBC connection owned by
 * the caller. Most statements are built with ProxySQL from the field name/value pairs that
 * POJOUtils.getPOJOValues reads from a bean. Queries use those pairs as equality conditions, the
 * insert uses them as column/value pairs, and updates use them as SET assignments keyed on one
 * column. Bind values are gathered in placeholder order and run through execute or the list query,
 * and every failure is rethrown as RuntimeException.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDeployInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvInfo;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * paas_deploy_info 应用部署信息
 */
public class PaasDeployInfoDao {

	Connection conn = null;

	public PaasDeployInfoDao(Connection conn) {
		this.conn = conn;
	}

	/** 条件查询: 非空字段为条件 */
	public List<PaasDeployInfo> queryAllByCondition(final PaasDeployInfo paramVO) {
		final List param = new ArrayList();
		String sql = new ProxySQL() {
			{
				SELECT("*");
				FROM("paas_deploy_info");
				for (Object[] val : POJOUtils.getPOJOValues(paramVO)) {
					WHERE(String.format("%s = ?", val[0].toString()));
					param.add(val[1]);
				}
				ORDER_BY("app_order, app_deploy_id");
			}
		}.toString();
		List<PaasDeployInfo> list = new ArrayList<PaasDeployInfo>();
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < param.size(); i++) {
				ps.setObject(i + 1, param.get(i));
			}
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					list.add(POJOUtils.generatePOJO(rs, PaasDeployInfo.class));
				}
			}
		} catch (Exception e) {
			throw new RuntimeException("query queryAllByCondition is wrong", e);
		}
		return list;
	}

	/** 应用在环境中的部署信息, 无则 null */
	public PaasDeployInfo queryByAppId(final String appId, final String envId) {
		PaasDeployInfo paramVO = new PaasDeployInfo();
		paramVO.setAppId(appId);
		paramVO.setEnvId(envId);
		// With several matches, the first in app_order then app_deploy_id order is returned.
		List<PaasDeployInfo> list = queryAllByCondition(paramVO);
		return list.isEmpty() ? null : list.get(0);
	}

	public PaasDeployInfo queryByPk(final PaasDeployInfo deployInfo) {
		PaasDeployInfo paramVO = new PaasDeployInfo();
		// Only the deploy id is copied onto the probe, so other fields set on the argument do not
		// narrow the query.
		paramVO.setAppDeployId(deployInfo.getAppDeployId());
		List<PaasDeployInfo> list = queryAllByCondition(paramVO);
		return list.isEmpty() ? null : list.get(0);
	}

	/** 条件内已用的最大应用端口, 无则 0 */
	public Integer queryMaxAppPort(final PaasDeployInfo paramVO) {
		final List param = new ArrayList();
		String sql = new ProxySQL() {
			{
				// The cast compares ports as numbers rather than text. For '9000' and '10000',
				// text order would pick '9000', while the signed cast picks 10000. COALESCE turns
				// the NULL that MAX gives over no rows into 0.
				SELECT("COALESCE(MAX(CAST(app_port AS SIGNED)), 0)");
				FROM("paas_deploy_info");
				for (Object[] val : POJOUtils.getPOJOValues(paramVO)) {
					WHERE(String.format("%s = ?", val[0].toString()));
					param.add(val[1]);
				}
			}
		}.toString();
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < param.size(); i++) {
				ps.setObject(i + 1, param.get(i));
			}
			try (ResultSet rs = ps.executeQuery()) {
				// An aggregate without GROUP BY yields exactly one row; the rs.next() check still
				// falls back to 0.
				return rs.next() ? rs.getInt(1) : 0;
			}
		} catch (Exception e) {
			throw new RuntimeException("query queryMaxAppPort is wrong", e);
		}
	}

	public int insertPaasDeployInfo(final PaasDeployInfo deployInfo) {
		final List param = new ArrayList();
		String sql = new ProxySQL() {
			{
				INSERT_INTO("paas_deploy_info");
				for (Object[] val : POJOUtils.getPOJOValues(deployInfo)) {
					// Each pair adds a column with a '?' value and queues its value in the same
					// order, so column and bind positions line up.
					VALUES(val[0].toString(), "?");
					param.add(val[1]);
				}
			}
		}.toString();
		return execute(sql, param, "insertPaasDeployInfo");
	}

	/** 按主键(app_deploy_id)更新非空字段 */
	public int updateByPk(final PaasDeployInfo deployInfo) {
		return updateNotNull("paas_deploy_info", "app_deploy_id", deployInfo.getAppDeployId(), deployInfo);
	}

	/** 按主键(env_id)更新环境信息的非空字段 */
	public int updatePaasEnvInfoByPk(final PaasEnvInfo envInfo) {
		// Writes paas_env_info through the same helper, keyed on env_id.
		return updateNotNull("paas_env_info", "env_id", envInfo.getEnvId(), envInfo);
	}

	public int deleteByAppId(final String appId) {
		List param = new ArrayList();
		param.add(appId);
		return execute("DELETE FROM paas_deploy_info WHERE app_id = ?", param, "deleteByAppId");
	}

	public int batchDeleteByAppIds(final List<String> appIdList) {
		// A null or empty list returns 0 without calling the database, since IN () is not valid
		// SQL.
		if (appIdList == null || appIdList.isEmpty()) {
			return 0;
		}
		List param = new ArrayList(appIdList);
		// Builds one placeholder per id; for example, three ids give '?,?,?', which match the
		// copied list bound in order.
		String marks = String.join(",", java.util.Collections.nCopies(appIdList.size(), "?"));
		return execute("DELETE FROM paas_deploy_info WHERE app_id IN (" + marks + ")", param, "batchDeleteByAppIds");
	}

	private int updateNotNull(final String table, final String keyColumn, final Object key, final Object bean) {
		final List param = new ArrayList();
		String sql = new ProxySQL() {
			{
				UPDATE(table);
				for (Object[] val : POJOUtils.getPOJOValues(bean)) {
					// The key column is left out of SET and bound last in the WHERE clause, so the
					// parameter order is the SET values, then the key.
					if (!keyColumn.equals(val[0])) {
						SET(String.format("%s = ?", val[0].toString()));
						param.add(val[1]);
					}
				}
				WHERE(keyColumn + " = ?");
				param.add(key);
			}
		}.toString();
		return execute(sql, param, "update " + table);
	}

	private int execute(String sql, List param, String name) {
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < param.size(); i++) {
				ps.setObject(i + 1, param.get(i));
			}
			return ps.executeUpdate();
		} catch (Exception e) {
			throw new RuntimeException("execute " + name + " is wrong", e);
		}
	}
}
