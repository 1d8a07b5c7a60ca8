/*
 * Reads and updates task rows in bat_inst_task, each tied to a batch run by batch id and serial
 * number. Unlike the batch DAO, each query copies columns into BatInstTask by hand, so the same
 * sixteen-column mapping appears in three methods and a new column must be added to each. Updates
 * either take a caller-written clause or reset tasks in one fixed state to another. As with the
 * batch table, recordTransfer copies rows started more than seven days ago into bat_inst_task_h
 * and deleteRecord then removes them, so the copy must run first. The connection comes from the
 * caller and is never closed here.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstTask;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class BatInstTaskDao {

    /**
     * Shared by all methods; its transaction and lifetime belong to the caller.
     */
    Connection conn = null;

    public BatInstTaskDao(Connection conn)
    {
        this.conn=conn;
    }

    /**
     * 主键查询服务
     * @param batchId
     * @param batchSerialNo
     * @param batchOrder
     * @param taskId
     * @return
     * @throws SQLException
     */
    public BatInstTask queryWithKeys(String batchId, String batchSerialNo, int batchOrder, String taskId) throws SQLException
    {
        BatInstTask dc = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Here the four columns together form the key, and batch_order is bound as an int.
            ps = conn.prepareStatement("SELECT * FROM bat_inst_task WHERE batch_id=? and batch_serial_no = ? and batch_order=? and task_id=?");
            ps.setString(1, batchId);
            ps.setString(2, batchSerialNo);
            ps.setInt(3, batchOrder);
            ps.setString(4, taskId);
            rs = ps.executeQuery();
            if (rs.next())
            {
                dc = new BatInstTask();
                dc.setBatchId(rs.getString("batch_id"));
                // getInt returns 0 for a SQL NULL, so a missing batch_order or warn_count reads as
                // 0, while getBigDecimal leaves cost_time null.
                dc.setBatchOrder(rs.getInt("batch_order"));
                dc.setTaskId(rs.getString("task_id"));
                dc.setBatchDate(rs.getString("batch_date"));
                dc.setTaskName(rs.getString("task_name"));
                dc.setStageId(rs.getString("stage_id"));
                dc.setStageName(rs.getString("stage_name"));
                dc.setTaskRunState(rs.getString("task_run_state"));
                dc.setTaskInterveneState(rs.getString("task_intervene_state"));
                dc.setStartTime(rs.getString("start_time"));
                dc.setEndTime(rs.getString("end_time"));
                dc.setCostTime(rs.getBigDecimal("cost_time"));
                dc.setWarnCount(rs.getInt("warn_count"));
                dc.setOther(rs.getString("other"));
                dc.setBatchSerialNo(rs.getString("batch_serial_no"));
                dc.setStateDesc(rs.getString("state_desc"));
            }
        } catch (SQLException e) {
            // Only the message of the original exception is kept, not its cause.
            throw new SQLException("queryBatInstTaskWithKeys is Wrong!" + e.getMessage());
        } finally {
            this.close(rs, null, ps);
        }
        return dc;
    }

    /**
     * 根据业务id查询任务实例
     *
     * @param batchId
     * @param batchSerialNo
     * @param taskId
     * @return
     * @throws SQLException
     */
    public BatInstTask queryByTaskId(String batchId, String batchSerialNo, String taskId) throws SQLException
    {
        BatInstTask dc = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Without batch_order, several rows can match; only the first is used, and with no
            // ORDER BY that is whichever row the database returns first.
            ps = conn.prepareStatement("SELECT * FROM bat_inst_task WHERE batch_id=? and batch_serial_no = ? and task_id=?");
            ps.setString(1, batchId);
            ps.setString(2, batchSerialNo);
            ps.setString(3, taskId);
            rs = ps.executeQuery();
            if (rs.next())
            {
                dc = new BatInstTask();
                dc.setBatchId(rs.getString("batch_id"));
                dc.setBatchOrder(rs.getInt("batch_order"));
                dc.setTaskId(rs.getString("task_id"));
                dc.setBatchDate(rs.getString("batch_date"));
                dc.setTaskName(rs.getString("task_name"));
                dc.setStageId(rs.getString("stage_id"));
                dc.setStageName(rs.getString("stage_name"));
                dc.setTaskRunState(rs.getString("task_run_state"));
                dc.setTaskInterveneState(rs.getString("task_intervene_state"));
                dc.setStartTime(rs.getString("start_time"));
                dc.setEndTime(rs.getString("end_time"));
                dc.setCostTime(rs.getBigDecimal("cost_time"));
                dc.setWarnCount(rs.getInt("warn_count"));
                dc.setOther(rs.getString("other"));
                dc.setBatchSerialNo(rs.getString("batch_serial_no"));
                dc.setStateDesc(rs.getString("state_desc"));
            }
        } catch (SQLException e) {
            // Unlike the other methods here, this keeps the original exception as the cause.
            throw new SQLException("queryBatInstTaskWithKeys is Wrong!" + e.getMessage(), e);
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
    public List<BatInstTask> queryWithCond(String szCondition, String szOrderBy) throws SQLException
    {
        List<BatInstTask> dcList = new ArrayList<BatInstTask>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Condition and order strings are concatenated verbatim, e.g. "WHERE
            // batch_serial_no='S1'" and "ORDER BY batch_order"; empty strings list the whole
            // table.
            ps = conn.prepareStatement("SELECT * FROM bat_inst_task " + szCondition + " " + szOrderBy);
            rs = ps.executeQuery();
            while (rs.next())
            {
                BatInstTask dc = new BatInstTask();
                dc.setBatchId(rs.getString("batch_id"));
                dc.setBatchOrder(rs.getInt("batch_order"));
                dc.setTaskId(rs.getString("task_id"));
                dc.setBatchDate(rs.getString("batch_date"));
                dc.setTaskName(rs.getString("task_name"));
                dc.setStageId(rs.getString("stage_id"));
                dc.setStageName(rs.getString("stage_name"));
                dc.setTaskRunState(rs.getString("task_run_state"));
                dc.setTaskInterveneState(rs.getString("task_intervene_state"));
                dc.setStartTime(rs.getString("start_time"));
                dc.setEndTime(rs.getString("end_time"));
                dc.setCostTime(rs.getBigDecimal("cost_time"));
                dc.setWarnCount(rs.getInt("warn_count"));
                dc.setOther(rs.getString("other"));
                dc.setBatchSerialNo(rs.getString("batch_serial_no"));
                dc.setStateDesc(rs.getString("state_desc"));
                dcList.add(dc);
            }
        } catch (SQLException e) {
            throw new SQLException("queryBatInstTaskWithCond is Wrong!" + e.getMessage());
        } finally {
            this.close(rs, null, ps);
        }
        return dcList;
    }

    /**
     * 更新服务
     * @param szCondition
     * @return
     * @throws SQLException
     */
    public boolean updateBatInstTask(String szCondition) throws SQLException
    {
        PreparedStatement ps = null;
        boolean executeResult = false;
        try {
            // szCondition must carry the whole tail of the statement, both SET and WHERE, e.g.
            // "set task_run_state='2' where task_id='T1'".
            ps = conn.prepareStatement("update bat_inst_task " + szCondition);
            // execute returns true only when the statement yields a result set, so for an update
            // this is false and does not tell whether any row changed.
            executeResult = ps.execute();
        } catch (SQLException e) {
            throw new SQLException("updateBatInstTask is Wrong!" + e.getMessage());
        } finally {
            this.close(null, null, ps);
        }
        return executeResult;
    }

    /**
     * 关闭上下文
     * @param theRs
     * @param theStmt
     * @param thePs
     */
    protected void close(ResultSet theRs, Statement theStmt, PreparedStatement thePs) {
        // Closes in the order result set, statement, prepared statement; errors are printed, not
        // rethrown.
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

    public void resetFaildTask(String batchId, String batchSerialNo) throws SQLException
    {
        PreparedStatement ps = null;
        try {
            // Only rows of this batch run whose task_run_state is '7' change: they get state "1",
            // empty start and end times and zero cost, so their earlier timing is cleared.
            ps = conn.prepareStatement("update bat_inst_task set task_run_state=?,start_time='',end_time='',cost_time=0 where batch_id=? and batch_serial_no = ? and task_run_state='7'");
            ps.setString(1, String.valueOf(1));
            ps.setString(2, batchId);
            ps.setString(3, batchSerialNo);
            ps.execute();
        } catch (SQLException e) {
            // Exceptions propagate unchanged, without a wrapping message.
            throw e;
        } finally {
            this.close(null, null, ps);
        }
    }

    public int recordTransfer() throws SQLException{
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Copies all columns of tasks whose start_time is non-empty and earlier than seven
            // days before today, so bat_inst_task_h must match bat_inst_task column for column;
            // returns the count copied.
            String sql = "INSERT INTO bat_inst_task_h SELECT * FROM bat_inst_task WHERE start_time IS NOT NULL AND start_time!='' AND DATE_SUB(CURDATE(), INTERVAL 7 DAY) > start_time";
            ps = conn.prepareStatement(sql);
            return ps.executeUpdate();
        } catch (SQLException e) {
            throw new SQLException("Record the transfer is Wrong!" + e.getMessage());
        } finally {
            this.close(rs, null, ps);
        }
    }

    public int deleteRecord() throws SQLException{
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Same predicate as recordTransfer, so running it afterwards deletes the rows that
            // were archived; returns the count removed.
            String sql = "DELETE FROM bat_inst_task WHERE start_time IS NOT NULL AND start_time!='' AND DATE_SUB(CURDATE(), INTERVAL 7 DAY) > start_time";
            ps = conn.prepareStatement(sql);
            return ps.executeUpdate();
        } catch (SQLException e) {
            throw new SQLException("Record the transfer is Wrong!" + e.getMessage());
        } finally {
            this.close(rs, null, ps);
        }
    }

}
