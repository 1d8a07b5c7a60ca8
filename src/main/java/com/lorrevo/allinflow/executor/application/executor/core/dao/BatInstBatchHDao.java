/*
 * Reads bat_inst_batch_h, the archive table that BatInstBatchDao.recordTransfer fills, through a
 * caller-owned JDBC connection, mapping rows onto BatInstBatchH with POJOUtils. It supports lookup
 * by serial number and by a caller-written clause.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatchH;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class BatInstBatchHDao {

    /**
     * Used by both queries; this class never commits or closes it.
     */
    Connection conn = null;
    public BatInstBatchHDao(Connection conn)
    {
        this.conn = conn;
    }

    /**
     * 主键查询服务
     * @param batchSerialNo
     * @return
     * @throws SQLException
     */
    public BatInstBatchH queryWithKeys(String batchSerialNo) throws SQLException
    {
        BatInstBatchH dc = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement("SELECT * FROM bat_inst_batch_h WHERE batch_serial_no=?");
            ps.setString(1, batchSerialNo);
            rs = ps.executeQuery();
            // Only the first row for the serial number is mapped; the result is null when there is
            // none.
            if (rs.next())
            {
                dc = (BatInstBatchH) POJOUtils.generatePOJO(rs, BatInstBatchH.class);
            }
        } catch (SQLException e) {
            // Only the message of the original exception is carried over, not the exception as
            // cause.
            throw new SQLException("queryBatInstBatchHWithKeys is Wrong!" + e.getMessage());
        } finally {
            this.close(rs, null, ps);
        }
        return dc;
    }

    /**
     * 条件查询服务
     * @param szCondition
     * @param szOrderBy
     * @return
     * @throws SQLException
     */
    public List<BatInstBatchH> queryWithCond(String szCondition, String szOrderBy) throws SQLException
    {
        List<BatInstBatchH> dcList = new ArrayList<BatInstBatchH>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The clause strings are spliced in as given, so they must include their WHERE and
            // ORDER BY keywords or be empty.
            ps = conn.prepareStatement("SELECT * FROM bat_inst_batch_h " + szCondition + " " + szOrderBy);
            rs = ps.executeQuery();
            while (rs.next())
            {
                BatInstBatchH dc = (BatInstBatchH) POJOUtils.generatePOJO(rs, BatInstBatchH.class);
                dcList.add(dc);
            }
        } catch (SQLException e) {
            throw new SQLException("queryBatInstBatchHWithCond is Wrong!" + e.getMessage());
        } finally {
            this.close(rs, null, ps);
        }
        return dcList;
    }


    /**
     * 关闭上下文
     * @param theRs
     * @param theStmt
     * @param thePs
     */
    protected void close(ResultSet theRs, Statement theStmt, PreparedStatement thePs) {
        // Closing errors are printed and swallowed, so they never replace the method's own result
        // or exception.
        try {
            if (theRs != null)
                theRs.close();
            if (theStmt != null)
                theStmt.close();
            if (thePs != null)
                thePs.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
