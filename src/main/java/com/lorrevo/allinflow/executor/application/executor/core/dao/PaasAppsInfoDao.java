/*
 * Reads and writes rows of the paas_apps_info table, plus a few related lookups in the allinrdm_db
 * schema, over one JDBC connection that the caller supplies. Each method builds its SQL inside an
 * anonymous ProxySQL subclass whose initializer block adds clauses and, in the same order, pushes
 * each bind value onto a local param list. That list is then bound 1-based with setObject, so the
 * order of clause calls must match the order of the question marks. Result rows become
 * PaasAppsInfo beans through POJOUtils. Any failure, including SQLException, is rethrown as an
 * unchecked RuntimeException.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.design.console.types.AppType;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.vo.TreeData;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaasAppsInfoDao {
    private static final Logger logger = LoggerFactory.getLogger(PaasAppsInfoDao.class);

    /**
     * Shared by every method for the life of the DAO; nothing here ever closes it or commits, so
     * the caller owns the connection and its transactions.
     */
    Connection conn = null;

    public PaasAppsInfoDao(Connection conn) {
        this.conn = conn;
    }

    /**
     * Looks up by the bean's app id only; any other fields set on the argument are ignored.
     */
    public PaasAppsInfo queryByPk(PaasAppsInfo paasAppsInfo) throws SQLException {
        List param = new ArrayList();
        String sql = new ProxySQL() {{
            SELECT("*");
            FROM("`allinpaas_db`.paas_apps_info");
                WHERE("app_id = ?");
                param.add(paasAppsInfo.getAppId());
        }}.toString();
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<PaasAppsInfo> list = new ArrayList<>();
        try {
                ps = conn.prepareStatement(sql);
                for (int i = 0; i < param.size(); i++) ps.setObject(i + 1, param.get(i));
                rs = ps.executeQuery();
                // Only the first row is read, since app_id is used as a unique key; a second
                // matching row would be silently skipped.
                if (rs.next()) {
                    PaasAppsInfo bean = POJOUtils.generatePOJO(rs, PaasAppsInfo.class);
                    list.add(bean);
                } // end if
        } catch (Exception e) {
            throw new RuntimeException("query queryByPk is wrong", e);
        } finally {
            closeQuietly(rs, ps);
        }

        // The list is never null here, so the result is null exactly when no row matched; callers
        // must null-check.
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * Finds the app that owns a batch instance through a subquery on bat_inst_batch. If several
     * apps match, only the first row the database returns is used.
     */
    public PaasAppsInfo queryByBatchSerialNo(String batchSerialNo) throws SQLException {
		List param = new ArrayList();
		String sql = new ProxySQL() {{
			SELECT("*");
			FROM("`allinpaas_db`.paas_apps_info");
			WHERE("app_id in ( select app_id from `allinpaas_db`.bat_inst_batch WHERE batch_serial_no = ? )");
			param.add(batchSerialNo);
		}}.toString();
		PreparedStatement ps = null;
		ResultSet rs = null;
		List<PaasAppsInfo> list = new ArrayList<>();
		try {
			ps = conn.prepareStatement(sql);
			for (int i = 0; i < param.size(); i++) ps.setObject(i + 1, param.get(i));
			rs = ps.executeQuery();
			if (rs.next()) {
				PaasAppsInfo bean = POJOUtils.generatePOJO(rs, PaasAppsInfo.class);
				list.add(bean);
			} // end if
		} catch (Exception e) {
			throw new RuntimeException("query queryByPk is wrong", e);
		}

		return list == null || list.isEmpty() ? null : list.get(0);
	}

	/**
	 * Same lookup as queryByPk but takes the id directly; returns null when no row has that
	 * app_id.
	 */
	public PaasAppsInfo queryByAppId(String appId) throws SQLException {
		List param = new ArrayList();
		String sql = new ProxySQL() {{
			SELECT("*");
			FROM("`allinpaas_db`.paas_apps_info");
				WHERE("app_id = ?");
				param.add(appId);
		}}.toString();
		PreparedStatement ps = null;
		ResultSet rs = null;
		List<PaasAppsInfo> list = new ArrayList<>();
		try {
				ps = conn.prepareStatement(sql);
				for (int i = 0; i < param.size(); i++) ps.setObject(i + 1, param.get(i));
				rs = ps.executeQuery();
				if (rs.next()) {
					PaasAppsInfo bean = POJOUtils.generatePOJO(rs, PaasAppsInfo.class);
					list.add(bean);
				} // end if
		} catch (Exception e) {
			throw new RuntimeException("query queryByPk is wrong", e);
		}

		return list == null || list.isEmpty() ? null : list.get(0);
	}

    public boolean updateByPk(PaasAppsInfo appInfo) {
        List param = new ArrayList();
        // SET clauses follow the order of POJOUtils.getPOJOValues, where val[0] is used as the
        // column name and val[1] as its value; the WHERE value is added last so it lines up with
        // the final placeholder.
        String sql = new ProxySQL() {{
            UPDATE("`allinpaas_db`.paas_apps_info");
            List<Object[]> vals = POJOUtils.getPOJOValues(appInfo);
            for (Object[] val : vals) {
                // The key column is left out of SET so the row's app_id itself is never rewritten;
                // it only selects the row.
                if(val[0].toString().equals("app_id")) continue;
                SET(String.format("%s = ?", val[0].toString()));
                param.add(val[1]);
            }
            WHERE("app_id = ?");
            param.add(appInfo.getAppId());
        }}.toString();
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) ps.setObject(i + 1, param.get(i));
            ps.executeUpdate();
            // Returns true whenever the statement runs, even if no row had that app_id, because
            // the update count is not checked.
            return true;
        } catch (Exception e) {
            throw new RuntimeException("update by pk is wrong", e);
        } finally {
            closeQuietly(null, ps);
        }
    }

    /**
     * 查询组件信息列表
     * @param sysId
     * @return
     */
    public List<PaasAppsInfo> queryPaasAppsInfoListBySysCode(String sysId) {
        List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                SELECT("*");
                FROM("`allinpaas_db`.paas_apps_info");
                // A null sysId drops the filter entirely, so every row in paas_apps_info is
                // returned; an empty string is still bound and matches only rows whose subs_id is
                // an empty string.
                if(sysId != null) {
                    WHERE("subs_id = ?");
                    param.add(sysId);
                }
            }
        }.toString();
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<PaasAppsInfo> list = new ArrayList<>();
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) ps.setObject(i + 1, param.get(i));
            rs = ps.executeQuery();
            // Returns an empty list, never null, when nothing matches.
            while (rs.next()) {
                PaasAppsInfo bean = POJOUtils.generatePOJO(rs, PaasAppsInfo.class);
                list.add(bean);
            } // end while rs
            return list;
        } catch (Exception e) {
            throw new RuntimeException("query queryPaasAppsParamList is wrong", e);
        }
    }

    /**
     * 查询组件信息列表
     * @param appType
     * @return
     */
    public List<PaasAppsInfo> queryPaasAppsInfoListByAppType(String appType) {
        List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                SELECT("*");
                FROM("`allinpaas_db`.paas_apps_info");
                // Always limits the result to rows not tied to a subsystem: IFNULL turns a NULL
                // subs_id into an empty string, so both NULL and empty values pass.
                WHERE("IFNULL(subs_id, '') ='' ");
                // When appType equals the A10 code, one app_type equality is added with appType as
                // its bind value; for a null or any other code only the subs_id condition applies,
                // so every unassigned app is returned.
                if(appType != null && appType.equals(AppType.A10.getCode())) {
                    WHERE("app_type = ?");
                    param.add(appType);
                }else if(appType != null && appType.equals(AppType.A10.getCode())) {
                    List<String> appTypes = Arrays.asList(AppType.A10.getCode(), AppType.A10.getCode());
                    List<String> qList = new ArrayList<>();
                    for (String at : appTypes) {
                        qList.add("?");
                        param.add(at);
                    }
                    WHERE("app_type in ("+StringUtils.join(qList, ",")+")");
                }
            }
        }.toString();
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<PaasAppsInfo> list = new ArrayList<>();
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) ps.setObject(i + 1, param.get(i));
            rs = ps.executeQuery();
            while (rs.next()) {
                PaasAppsInfo bean = POJOUtils.generatePOJO(rs, PaasAppsInfo.class);
                list.add(bean);
            } // end while rs
            return list;
        } catch (Exception e) {
            throw new RuntimeException("query queryPaasAppsParamList is wrong", e);
        }
    }

    /**
     * 查询组件信息列表
     * @param subsId
     * @param appTypes
     * @return
     */
    public List<PaasAppsInfo> queryComponentAndFuncAppList(String subsId, List<String> appTypes) {
        List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                SELECT("*");
                FROM("`allinpaas_db`.paas_apps_info");
                // A non-null subsId, even an empty one, is matched exactly; only a null subsId
                // reaches the else branch, which selects rows whose subs_id is NULL or empty.
                if(subsId != null) {
                    WHERE("subs_id=?");
                    param.add(subsId);
                }else if(StringUtils.isBlank(subsId)){
                    WHERE("IFNULL(subs_id, '') = ''");
                }
                if(appTypes != null) {
                    // Builds one placeholder per type, e.g. types ["X","Y"] give "app_type in
                    // (?,?)" with X and Y appended to param in that order. An empty list would
                    // give "in ()", which is not valid SQL and would surface as the
                    // RuntimeException below.
                    List<String> qList = new ArrayList<>();
                    for (String at : appTypes) {
                        qList.add("?");
                        param.add(at);
                    }
                    WHERE("app_type in ("+StringUtils.join(qList, ",")+")");
                }
            }
        }.toString();
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<PaasAppsInfo> list = new ArrayList<>();
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) ps.setObject(i + 1, param.get(i));
            rs = ps.executeQuery();
            while (rs.next()) {
                PaasAppsInfo bean = POJOUtils.generatePOJO(rs, PaasAppsInfo.class);
                list.add(bean);
            } // end while rs
            return list;
        } catch (Exception e) {
            throw new RuntimeException("query queryPaasAppsParamList is wrong", e);
        }
    }

    /**
     * 新增组件信息
     * @return
     */
    public boolean insertPaasAppsInfo(PaasAppsInfo vo) throws SQLException {
        List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                INSERT_INTO("`allinpaas_db`.paas_apps_info");
                // Every pair from POJOUtils.getPOJOValues becomes a column and a placeholder, so
                // the inserted columns depend entirely on which pairs that helper returns for the
                // bean.
                List<Object[]> vals = POJOUtils.getPOJOValues(vo);
                for (Object[] val : vals) {
                    VALUES(val[0].toString(), "?");
                    param.add(val[1]);
                }
            }
        }.toString();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) ps.setObject(i + 1, param.get(i));
            int re = ps.executeUpdate();
            // A single-row insert should affect exactly one row; any other count is reported as
            // false rather than thrown.
            if (re != 1)
                return false;
            return true;
        } catch (Exception e) {
            throw new RuntimeException("query insertPaasAppsInfo is wrong", e);
        } finally {
            closeQuietly(rs, ps);
        }
    }

	/**
	 * Returns the number of rows removed: 0 when the id is unknown, and more than 1 only if app_id
	 * is duplicated in the table.
	 */
	public int deleteByAppId(String appId) throws SQLException {
		List param = new ArrayList();
		String sql = new ProxySQL() {{
			DELETE_FROM("`allinpaas_db`.paas_apps_info");
			WHERE("app_id = ?");
			param.add(appId);
		}}.toString();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(sql);
			for (int i = 0; i < param.size(); i++) ps.setObject(i + 1, param.get(i));
			int re = ps.executeUpdate();
			return re;
		} catch (Exception e) {
			throw new RuntimeException("deleteByAppId is wrong", e);
		} finally {
			closeQuietly(rs, ps);
		}
	}

    public Integer querySysCodeAppOrder(String subsId) throws SQLException {
        List param = new ArrayList();
        String sql = new ProxySQL() {{
            // Reads the highest app_order within a subsystem, for example to place a new app after
            // the last one.
            SELECT( "max(app_order)");
            FROM("`allinpaas_db`.paas_apps_info");
            WHERE("subs_id = ?");
            param.add(subsId);
        }}.toString();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) ps.setObject(i + 1, param.get(i));
            rs = ps.executeQuery();
            // An aggregate query always yields one row; when the subsystem has no apps, max is SQL
            // NULL and JDBC getInt reports it as 0, so callers get 0 rather than null.
            rs.next();
            return rs.getInt(1);
        } catch (Exception e) {
            throw new RuntimeException("querySysCodeAppOrder is wrong", e);
        } finally {
            closeQuietly(rs, ps);
        }
    }

    /**
     * 查询组件信息列表
     * @param paramVO
     * @return
     */
    public List<PaasAppsInfo> queryPaasAppsInfoList(PaasAppsInfo paramVO) {
        List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                SELECT("*");
                FROM("`allinpaas_db`.paas_apps_info");

                // Every field pair returned for the probe bean becomes one "column = ?" condition,
                // so the query filters on exactly the fields that helper reports for paramVO.
                List<Object[]> vals = POJOUtils.getPOJOValues(paramVO);
                for (Object[] val : vals) {
                    WHERE(String.format("%s = ?", val[0].toString()));
                    param.add(val[1]);
                }
            }
        }.toString();
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<PaasAppsInfo> list = new ArrayList<>();
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) ps.setObject(i + 1, param.get(i));
            rs = ps.executeQuery();
            while (rs.next()) {
                PaasAppsInfo bean = POJOUtils.generatePOJO(rs, PaasAppsInfo.class);
                list.add(bean);
            } // end while rs
            return list;
        } catch (Exception e) {
            throw new RuntimeException("query queryPaasAppsInfoList is wrong", e);
        }
    }

    /**
     * 查询被引用的组件
     * @param appId
     * @return
     */
    public List<PaasAppsInfo> queryReferenceApp(String appId) {
        List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                SELECT("t.*");
                FROM("`allinpaas_db`.paas_apps_info t");
                // Walks three levels: the service models of appId, the row_op_target_id values
                // those models reference in osrv_arrange_table, and the apps owning those target
                // models. The result is the set of apps whose models appId's models point at.
                WHERE("app_id in (\n" +
                        "    select app_id from `allinrdm_db`.srv_model_info where srv_model_id in (\n" +
                        "        select row_op_target_id from `allinrdm_db`.osrv_arrange_table where srv_model_id in (\n" +
                        "            select srv_model_id from `allinrdm_db`.srv_model_info where app_id = ? \n" +
                        "        )\n" +
                        "    )\n" +
                        ")");
                // This value binds the inner subquery placeholder, which comes first in the SQL
                // text, so it must be added before the app_id != ? value.
                param.add(appId);
                // Drops appId itself when its own models point back to each other, so the result
                // lists only other apps.
                WHERE("app_id != ? ");
                param.add(appId);
                // Ordering by subs_id keeps apps of the same subsystem together for the caller.
                ORDER_BY("subs_id");
            }
        }.toString();
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<PaasAppsInfo> list = new ArrayList<>();
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) ps.setObject(i + 1, param.get(i));
            rs = ps.executeQuery();
            while (rs.next()) {
                PaasAppsInfo bean = POJOUtils.generatePOJO(rs, PaasAppsInfo.class);
                list.add(bean);
            } // end while rs
            return list;
        } catch (Exception e) {
            throw new RuntimeException("query queryReferenceApp is wrong", e);
        }
    }

    /**
     * 查询SDK信息列表
     * @param archType
     * @return
     */
    public List<PaasAppsInfo> querySDKApp(String archType) {
        List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                SELECT("t.*");
                FROM("`allinpaas_db`.paas_apps_info t");
                // archType is matched against tcl_id in tcl_framework_info; each matching
                // tf_sdk_id is treated as a subs_id, and every app under those subsystems is
                // returned in app_order order.
                WHERE("subs_id in ( select tf_sdk_id from `allinrdm_db`.tcl_framework_info where tcl_id = ? )");
                param.add(archType);
                ORDER_BY("app_order");
            }
        }.toString();
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<PaasAppsInfo> list = new ArrayList<>();
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) ps.setObject(i + 1, param.get(i));
            rs = ps.executeQuery();
            while (rs.next()) {
                PaasAppsInfo bean = POJOUtils.generatePOJO(rs, PaasAppsInfo.class);
                list.add(bean);
            } // end while rs
            return list;
        } catch (Exception e) {
            throw new RuntimeException("query querySDKApp is wrong", e);
        }
    }

    /**
     * Returns the model folders of an app as flat TreeData nodes, leaving the caller to rebuild
     * the hierarchy from parentid.
     */
    public List<TreeData> queryTableModelPackage(String appId) {
        List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                // The aliases are the exact names read back below; checked and state are constant
                // strings for every node, and attributes carries the folder type.
                SELECT("folder_id as id, folder_name as text, 'false' as checked, 'open' as state, folder_abv_id as parentid, folder_type as attributes");
                FROM("`allinrdm_db`.model_folder_info");
                WHERE("app_id = ?");
                param.add(appId);
                // Restricts the result to folder_type '2', so the folder_type part of the ORDER BY
                // has no effect and rows come out sorted by folder_name.
                WHERE("folder_type='2'");
                ORDER_BY("folder_type,folder_name" );
            }
        }.toString();
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<TreeData> list = new ArrayList<>();
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) ps.setObject(i + 1, param.get(i));
            rs = ps.executeQuery();
            while (rs.next()) {
                // Fields are copied by hand instead of through POJOUtils because the columns are
                // aliased to TreeData's field names rather than table columns.
                TreeData bean = new TreeData();
                bean.setId( rs.getString("id"));
                bean.setText( rs.getString("text"));
                bean.setChecked( rs.getString("checked"));
                bean.setState( rs.getString("state"));
                bean.setParentid( rs.getString("parentid"));
                bean.setAttributes( rs.getString("attributes"));
                list.add(bean);
            } // end while rs
            return list;
        } catch (Exception e) {
            throw new RuntimeException("query queryTableModelPackage is wrong", e);
        }
    }

    private static void closeQuietly(ResultSet rs, PreparedStatement ps) {
        try { if (rs != null) rs.close(); } catch (SQLException e) { logger.warn("close result set failed", e); }
        try { if (ps != null) ps.close(); } catch (SQLException e) { logger.warn("close statement failed", e); }
    }

}
