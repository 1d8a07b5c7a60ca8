/*
 * Provides JDBC access to cpn_conf_master on a connection given to the constructor: select by id,
 * insert, full-row update and delete by id. Each method prepares one statement, binds values by
 * position, executes it and closes its own statement and result set in finally through close. The
 * connection is never closed or committed here, so transaction control stays with the caller. SQL
 * errors are caught and turned into a null or 0 result instead of being thrown, so callers must
 * check return values.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.common;

import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CpnConfMasterDao {

    private static final Logger logger = LoggerFactory.getLogger(CpnConfMasterDao.class);

    /**
     * Every method uses this one connection, so all calls share the caller's transaction and
     * auto-commit setting.
     */
    Connection conn = null;

    /**
     * The table name is concatenated into each SQL string; only the values are bound as
     * parameters.
     */
    private static final String TABLE_NAME = "cpn_conf_master";

    public CpnConfMasterDao(Connection conn) {
        this.conn = conn;
    }

    /**
     * 根据组件ID查询组件信息
     * @param cpnId 组件ID
     * @return 组件信息
     */
    public CpnConfMaster selectById(String cpnId) {
        // SELECT * depends on POJOUtils.generatePOJO to map the returned columns onto
        // CpnConfMaster's fields.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE cpn_id = ?";
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(sql);
            ps.setString(1, cpnId);
            rs = ps.executeQuery();
            // No matching row gives null, and so does a SQLException. A null result therefore
            // means either "not found" or "failed".
            if (!rs.next()) {
                return null;
            }
            // Only the current first row is mapped; any further rows with the same cpn_id are
            // ignored.
            return (CpnConfMaster) POJOUtils.generatePOJO(rs, CpnConfMaster.class);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // Closes the result set and statement; the Statement slot is null because only a
            // PreparedStatement is used.
            close(rs, null, ps);
        }
        return null;
    }

    public int insert(CpnConfMaster cpn) {
        // The 19 placeholders pair with setString indexes 1 to 19 below, in column order. Adding a
        // column means a new column name, a new "?" and a new index 20.
        String sql = "INSERT INTO " + TABLE_NAME + " (cpn_id, cpn_code, cpn_name, cpn_category, cpn_type," +
                " cpn_version, cpn_class, cpn_config_url, owner_biz_line, owner_biz_type," +
                " owner_biz_product, owner_ability_center, cpn_state, create_user, update_time," +
                " create_time, update_user, cpn_remarks, cpn_sheet) VALUES " +
                "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        PreparedStatement ps = null;
        // Stays 0 when executeUpdate throws, for example on a duplicate key; a successful
        // single-row insert yields 1.
        int result = 0;
        try {
            ps = conn.prepareStatement(sql);
            ps.setString(1, cpn.getCpnId());
            ps.setString(2, cpn.getCpnCode());
            ps.setString(3, cpn.getCpnName());
            ps.setString(4, cpn.getCpnCategory());
            ps.setString(5, cpn.getCpnType());
            ps.setString(6, cpn.getCpnVersion());
            ps.setString(7, cpn.getCpnClass());
            ps.setString(8, cpn.getCpnConfigUrl());
            ps.setString(9, cpn.getOwnerBizLine());
            ps.setString(10, cpn.getOwnerBizType());
            ps.setString(11, cpn.getOwnerBizProduct());
            ps.setString(12, cpn.getOwnerAbilityCenter());
            ps.setString(13, cpn.getCpnState());
            ps.setString(14, cpn.getCreateUser());
            ps.setString(15, cpn.getUpdateTime());
            ps.setString(16, cpn.getCreateTime());
            ps.setString(17, cpn.getUpdateUser());
            ps.setString(18, cpn.getCpnRemarks());
            ps.setString(19, cpn.getCpnSheet());
            result = ps.executeUpdate();
        } catch (SQLException e) {
            // Only the message is logged; the caller sees the failure only as a 0 return.
            logger.error("数据库插入错误: {}", e.getMessage());
        } finally {
            close(null, null, ps);
        }
        return result;
    }

    public int update(CpnConfMaster cpn) {
        // The column order matches insert minus cpn_id. That id moves to index 19 as the WHERE
        // key, so every other value sits one index lower than in insert.
        String sql = "UPDATE " + TABLE_NAME + " SET cpn_code = ?, cpn_name = ?, cpn_category = ?, cpn_type = ?, " +
                "cpn_version = ?, cpn_class = ?, cpn_config_url = ?, owner_biz_line = ?, owner_biz_type = ?, " +
                "owner_biz_product = ?, owner_ability_center = ?, cpn_state = ?, create_user = ?, update_time = ?, " +
                "create_time = ?, update_user = ?, cpn_remarks = ?, cpn_sheet = ? WHERE cpn_id = ?";

        PreparedStatement ps = null;
        int result = 0;
        try {
            ps = conn.prepareStatement(sql);
            // All 18 non-key columns are overwritten, so any field left null on the bean becomes
            // NULL in the row.
            ps.setString(1, cpn.getCpnCode());
            ps.setString(2, cpn.getCpnName());
            ps.setString(3, cpn.getCpnCategory());
            ps.setString(4, cpn.getCpnType());
            ps.setString(5, cpn.getCpnVersion());
            ps.setString(6, cpn.getCpnClass());
            ps.setString(7, cpn.getCpnConfigUrl());
            ps.setString(8, cpn.getOwnerBizLine());
            ps.setString(9, cpn.getOwnerBizType());
            ps.setString(10, cpn.getOwnerBizProduct());
            ps.setString(11, cpn.getOwnerAbilityCenter());
            ps.setString(12, cpn.getCpnState());
            ps.setString(13, cpn.getCreateUser());
            ps.setString(14, cpn.getUpdateTime());
            ps.setString(15, cpn.getCreateTime());
            ps.setString(16, cpn.getUpdateUser());
            ps.setString(17, cpn.getCpnRemarks());
            ps.setString(18, cpn.getCpnSheet());
            ps.setString(19, cpn.getCpnId());
            // Returns 0 both when no row has this cpnId and when the update fails.
            result = ps.executeUpdate();
        } catch (SQLException e) {
            logger.error("数据库更新错误: {}", e.getMessage());
        } finally {
            close(null, null, ps);
        }
        return result;
    }

    public int deleteById(String cpnId) {
        String sql = "DELETE FROM " + TABLE_NAME + " WHERE cpn_id = ?";
        PreparedStatement ps = null;
        int result = 0;
        try {
            ps = conn.prepareStatement(sql);
            ps.setString(1, cpnId);
            // Gives the number of rows removed: 0 if the id is absent or the delete failed.
            result = ps.executeUpdate();
        } catch (SQLException e) {
            logger.error("数据库删除错误: {}", e.getMessage());
        } finally {
            close(null, null, ps);
        }
        return result;
    }


    /**
     * Closes the result set, plain statement and prepared statement in that order, skipping nulls.
     * All three closes share one try, so if one close throws, the ones after it are not attempted.
     */
    protected void close(ResultSet theRs, Statement theStmt, PreparedStatement thePs) {
        try {
            if (theRs != null) {
                theRs.close();
            }
            if (theStmt != null) {
                theStmt.close();
            }
            if (thePs != null) {
                thePs.close();
            }
        } catch (SQLException e) {
            // Close failures are logged and never rethrown, so the calling method still returns
            // its result.
            logger.error(e.getMessage());
        }
    }
}
