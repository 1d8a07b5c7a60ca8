/*
 * Reads batch run records from flow_hist_master through a caller-supplied JDBC connection. Unlike
 * the column-by-column mapping in the sibling DAOs, each row becomes a FlowHistMaster through
 * POJOUtils.generatePOJO, which is given the result set positioned on that row and the target
 * class. Both queries close their statement and result set and leave the connection open.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowHistMaster;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * FLOW_HIST_MASTER 数据库操作实现类
 */

public class FlowHistMasterDao {

    Connection conn = null;

    /**
     * 构造函数
     */
    public FlowHistMasterDao(Connection conn) {
        this.conn = conn;
    }

    /**
     * 根据主键查询记录
     *
     * @return FlowHistMaster 实体类对象
     * @throws SQLException
     */
    public FlowHistMaster queryWithKeys(String batchSerialNo) throws SQLException  {
        // Returns the record for one batch serial number, or null if none matches.
        FlowHistMaster dc = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
        try {
            ps = conn.prepareStatement("SELECT * FROM flow_hist_master WHERE batch_serial_no=?");
            ps.setString(1,batchSerialNo);
            rs = ps.executeQuery();
	        if (rs.next()) {
	            // generatePOJO is declared to return a general type, hence the cast. It is reached
	            // only after next() has moved onto a row.
	            dc = (FlowHistMaster)POJOUtils.generatePOJO(rs, FlowHistMaster.class);
	        }
        } catch(SQLException e) {
            throw new SQLException("queryFlowHistMasterWithKeys is Wrong!" + e.getMessage());
        }
        finally {
			this.close(rs, null,ps);
		}
		return dc;
    }

    /**
     * 根据条件查询记录
     *
     * @param szCondition 查询条件
     * @param szOrderBy 排序依据
     * @return FlowHistMaster 实体类列表对象
     * @throws SQLException
     */
    public List<FlowHistMaster> queryWithCond(String szCondition,String szOrderBy) throws SQLException  {
        List<FlowHistMaster> dcList = new ArrayList<FlowHistMaster>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The condition and ordering text join the SQL unchanged, for example "WHERE
            // batch_serial_no='S1'" with an empty szOrderBy. Each argument must bring its own
            // keyword.
            ps = conn.prepareStatement("SELECT * FROM flow_hist_master " + szCondition + " " + szOrderBy);
            rs = ps.executeQuery();
            while (rs.next()) {
                FlowHistMaster dc = (FlowHistMaster)POJOUtils.generatePOJO(rs, FlowHistMaster.class);
                dcList.add(dc);
            }
        } catch (SQLException e) {
            throw new SQLException("queryFlowHistMasterWithCond is Wrong!" + e.getMessage());
        }
        finally {
            this.close(rs, null,ps);
        }
        return dcList;
    }

    /**
     * 关闭结果集及语句对象
     *
     * @param theRs 结果列表
     * @param theStmt Statement对象
     * @param thePs PreparedStatement对象
     */
    protected void close(ResultSet theRs,Statement theStmt,PreparedStatement thePs){
        // Close errors are printed rather than thrown, so a failure here never masks the query's
        // own exception.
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
            e.printStackTrace();
        }
    }
}
