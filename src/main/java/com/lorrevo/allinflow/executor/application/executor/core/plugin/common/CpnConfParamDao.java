/*
 * Reads, batch-inserts and deletes rows of the cpn_conf_param table over a JDBC Connection handed
 * in by the caller. Each public method prepares one statement, binds the component id or parameter
 * fields, runs it, and closes its own ResultSet and PreparedStatement in finally through
 * closeResources. The connection itself is never closed here and stays owned by the caller. A
 * SQLException from a query, insert or delete is logged and rethrown as an unchecked
 * IllegalStateException, so callers need no throws clause.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.common;

import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 组件配置参数 DAO
 * 处理 cpn_conf_param 表的查询、批量插入与删除操作
 */
public class CpnConfParamDao {

    private static final Logger logger = LoggerFactory.getLogger(CpnConfParamDao.class);
    /**
     * Shared by every method and must stay open for the whole life of this DAO, since no method
     * here opens or closes it.
     */
    Connection conn = null;
    private static final String TABLE_NAME = "cpn_conf_param";

    public CpnConfParamDao(Connection conn) {
        this.conn = conn;
    }

    /**
     * 按组件ID查询参数列表
     */
    public List<CpnConfParam> selectByCpnId(String cpnId) {
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE cpn_id = ?";
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<CpnConfParam> result = new ArrayList<>();

        try {
            ps = conn.prepareStatement(sql);
            ps.setString(1, cpnId);
            rs = ps.executeQuery();

            while (rs.next()) {
                // Each row is mapped onto CpnConfParam by POJOUtils; with no matching rows the
                // loop never runs and an empty list is returned, not null.
                result.add(POJOUtils.generatePOJO(rs, CpnConfParam.class));
            }
        } catch (SQLException e) {
            logger.error("查询组件参数失败: {}", e.getMessage());
            throw new IllegalStateException("查询组件参数失败", e);
        } finally {
            closeResources(rs, ps);
        }
        return result;
    }

    /**
     * 批量插入组件参数
     */
    public int batchInsert(List<CpnConfParam> params) {
        String sql = "INSERT INTO " + TABLE_NAME + " (cpn_id, param_name, param_desc, param_inout_type, in_eval_method) VALUES (?, ?, ?, ?, ?)";
        PreparedStatement ps = null;

        try {
            ps = conn.prepareStatement(sql);
            for (CpnConfParam param : params) {
                ps.setString(1, param.getCpnId());
                ps.setString(2, param.getParamName());
                ps.setString(3, param.getParamDesc());
                // Both non-string fields are bound as text through String.valueOf, so these
                // columns receive their string form.
                ps.setString(4, String.valueOf(param.getParamInoutType()));
                ps.setString(5, String.valueOf(param.getInEvalMethod()));
                ps.addBatch();
            }
            int[] results = ps.executeBatch();
            // Returns the number of batched commands, one per list element, not a sum of affected
            // rows; for example, three params give 3.
            return results.length;
        } catch (SQLException e) {
            logger.error("批量插入组件参数失败: {}", e.getMessage());
            throw new IllegalStateException("批量插入组件参数失败", e);
        } finally {
            closeResources(null, ps);
        }
    }

    /**
     * 按组件ID删除参数
     */
    public int deleteByCpnId(String cpnId) {
        String sql = "DELETE FROM " + TABLE_NAME + " WHERE cpn_id = ?";
        PreparedStatement ps = null;

        try {
            ps = conn.prepareStatement(sql);
            ps.setString(1, cpnId);
            // Returns the number of deleted rows, which is 0 when the id has none.
            return ps.executeUpdate();
        } catch (SQLException e) {
            logger.error("删除组件参数失败: {}", e.getMessage());
            throw new IllegalStateException("删除组件参数失败", e);
        } finally {
            closeResources(null, ps);
        }
    }

    /**
     * 关闭资源
     */
    private void closeResources(ResultSet rs, PreparedStatement ps) {
        try {
            if (rs != null) rs.close();
            if (ps != null) ps.close();
        } catch (SQLException e) {
            logger.error("关闭资源失败: {}", e.getMessage());
        }
    }
}
