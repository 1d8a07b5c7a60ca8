/*
 * Reads and updates server rows over a JDBC connection owned by the caller. Lookups go by ecs_id,
 * by equality on the field name/value pairs that POJOUtils.getPOJOValues reads from a probe
 * object, or by the deployment units an application holds in an environment. All three pass SQL
 * and ordered bind values to one helper that maps rows to PaasEcsInfo. The update writes every
 * pair except ecs_id as a SET assignment keyed on ecs_id, and failures become RuntimeException
 * messages naming the calling method.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEcsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * paas_ecs_info 服务器信息
 */
public class PaasEcsInfoDao {

	Connection conn = null;

	public PaasEcsInfoDao(Connection conn) {
		this.conn = conn;
	}

	public PaasEcsInfo queryByPk(final String ecsId) {
		List param = new ArrayList();
		param.add(ecsId);
		List<PaasEcsInfo> list = query("SELECT * FROM paas_ecs_info WHERE ecs_id = ?", param, "queryByPk");
		return list.isEmpty() ? null : list.get(0);
	}

	/** 条件查询: 非空字段为条件 */
	public List<PaasEcsInfo> queryPaasEcsInfo(final PaasEcsInfo paramVO) {
		final List param = new ArrayList();
		String sql = new ProxySQL() {
			{
				SELECT("*");
				FROM("paas_ecs_info");
				for (Object[] val : POJOUtils.getPOJOValues(paramVO)) {
					WHERE(String.format("%s = ?", val[0].toString()));
					param.add(val[1]);
				}
				ORDER_BY("ecs_order, ecs_id");
			}
		}.toString();
		return query(sql, param, "queryPaasEcsInfo");
	}

	/** 应用在该环境所分配部署单元(paas_apps_du)下的服务器 */
	public List<PaasEcsInfo> queryPaasEcsInfoWithAppDu(final PaasEcsInfo paramVO) {
		final List param = new ArrayList();
		String sql = new ProxySQL() {
			{
				// Only the app id, env id and subs id of paramVO are read here; its other fields
				// have no effect.
				SELECT("t.*");
				FROM("paas_ecs_info t");
				// The env id is bound twice, once inside the subquery and once for the outer
				// table, so the bind order is app id, env id, env id, then subs id when given.
				WHERE("t.paas_du_id IN (SELECT d.paas_du_id FROM paas_apps_du d WHERE d.app_id = ? AND d.env_id = ?)");
				param.add(paramVO.getAppId());
				param.add(paramVO.getEnvId());
				WHERE("t.env_id = ?");
				param.add(paramVO.getEnvId());
				if (paramVO.getSubsId() != null) {
					WHERE("t.subs_id = ?");
					param.add(paramVO.getSubsId());
				}
				ORDER_BY("t.ecs_order, t.ecs_id");
			}
		}.toString();
		return query(sql, param, "queryPaasEcsInfoWithAppDu");
	}

	/** 按主键更新非空字段 */
	public int updateByPk(final PaasEcsInfo paasEcsInfo) {
		final List param = new ArrayList();
		String sql = new ProxySQL() {
			{
				UPDATE("paas_ecs_info");
				for (Object[] val : POJOUtils.getPOJOValues(paasEcsInfo)) {
					// ecs_id goes to the WHERE clause and is bound after all SET values.
					if (!"ecs_id".equals(val[0])) {
						SET(String.format("%s = ?", val[0].toString()));
						param.add(val[1]);
					}
				}
				WHERE("ecs_id = ?");
				param.add(paasEcsInfo.getEcsId());
			}
		}.toString();
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < param.size(); i++) {
				ps.setObject(i + 1, param.get(i));
			}
			return ps.executeUpdate();
		} catch (Exception e) {
			throw new RuntimeException("update updateByPk is wrong", e);
		}
	}

	/**
	 * The name argument only labels the exception message, so a failure shows which lookup broke.
	 */
	private List<PaasEcsInfo> query(String sql, List param, String name) {
		List<PaasEcsInfo> list = new ArrayList<PaasEcsInfo>();
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < param.size(); i++) {
				ps.setObject(i + 1, param.get(i));
			}
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					list.add(POJOUtils.generatePOJO(rs, PaasEcsInfo.class));
				}
			}
		} catch (Exception e) {
			throw new RuntimeException("query " + name + " is wrong", e);
		}
		return list;
	}
}
