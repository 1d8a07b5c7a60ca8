/*
 * Reads stage rows from flow_conf_stage through a caller-supplied JDBC connection, mapping the
 * stage_id, stage_name, batch_id and remark columns onto a FlowConfStage. One lookup returns a
 * single stage by stage id and batch id, and the other returns a list for a caller-built clause.
 * Both release their statement and result set in close and leave the connection open.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowConfStage;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * FLOW_CONF_STAGE 数据库操作实现类
 */

public class FlowConfStageDao {

    Connection conn = null;

    /**
     * 构造函数
     */
    public FlowConfStageDao(Connection conn) {
        this.conn = conn;
    }

    /**
     * 根据主键查询记录
     *
     * @return FlowConfStage 实体类对象
     * @throws SQLException
     */
    public FlowConfStage queryWithKeys(String stageId,String batchId) throws SQLException  {
        FlowConfStage dc = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
        try {
            // Matches on stage id and batch id together. Returns null when the pair has no row,
            // and maps only the first row if several match.
            ps = conn.prepareStatement("SELECT * FROM flow_conf_stage WHERE stage_id=? and batch_id=?");
            ps.setString(1,stageId);
            ps.setString(2,batchId);
            rs = ps.executeQuery();
	        if (rs.next()) {
                dc = new FlowConfStage();
                dc.setStageId(rs.getString("stage_id"));
                dc.setStageName(rs.getString("stage_name"));
                dc.setBatchId(rs.getString("batch_id"));
                dc.setRemark(rs.getString("remark"));
            }
        } catch(SQLException e) {
            // Like the other queries here, this keeps only the original message text, not the
            // original exception as cause.
            throw new SQLException("queryFlowConfStageWithKeys is Wrong!" + e.getMessage());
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
     * @return FlowConfStage 实体类列表对象
     * @throws SQLException
     */
    public List<FlowConfStage> queryWithCond(String szCondition,String szOrderBy) throws SQLException  {
        List<FlowConfStage> dcList = new ArrayList<FlowConfStage>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // szCondition and szOrderBy are appended verbatim and must include their own keywords,
            // for example "WHERE batch_id='B1'" and "ORDER BY stage_id". Empty strings return
            // every stage.
            ps = conn.prepareStatement("SELECT * FROM flow_conf_stage " + szCondition + " " + szOrderBy);
            rs = ps.executeQuery();
            while (rs.next()) {
                FlowConfStage dc = new FlowConfStage();
                dc.setStageId(rs.getString("stage_id"));
                dc.setStageName(rs.getString("stage_name"));
                dc.setBatchId(rs.getString("batch_id"));
                dc.setRemark(rs.getString("remark"));
                dcList.add(dc);
            }
        } catch (SQLException e) {
            throw new SQLException("queryFlowConfStageWithCond is Wrong!" + e.getMessage());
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
        // An exception while closing is printed and swallowed, and it stops the remaining closes
        // in this block.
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
