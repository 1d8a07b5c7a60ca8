/*
 * Reads and writes flow_inst_node rows, one per task within a batch run, over a caller-supplied
 * connection that this class never commits or closes. The four lookup methods copy the same
 * sixteen columns into a FlowInstNode by hand, while insertInst writes fourteen of them, leaving
 * warn_count and state_desc to the table's defaults. Task state changes run as single UPDATE
 * statements whose WHERE clause guards on task_run_state, so a task outside the listed states is
 * left untouched without any error. recordTransfer and deleteRecord share a seven-day start_time
 * filter, so calling recordTransfer before deleteRecord archives rows to flow_hist_node before
 * they disappear. queryWithCond and updateFlowInstNode take raw SQL clause text from the caller
 * and append it to a fixed prefix.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.cpn.types.TaskStateEnum;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstNode;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class FlowInstNodeDao {

    /**
     * Shared by every method; only statements and result sets are closed here, never the
     * connection.
     */
    Connection conn=null;
	
    public FlowInstNodeDao(Connection conn){
            this.conn=conn;
    }
    
    /**
     * Matches the full four-column key; returns null when no row matches and maps only the first
     * row otherwise.
     */
    public FlowInstNode queryWithKeys(String batchId ,String  batchSerialNo, int batchOrder , String taskId) throws SQLException{
        FlowInstNode dc=null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try{
                ps = this.conn.prepareStatement("SELECT * FROM flow_inst_node WHERE batch_id=? and batch_serial_no = ? and batch_order=? and task_id=?");
                ps.setString(1,batchId);
                ps.setString(2,batchSerialNo);
                ps.setInt(3,batchOrder);
                ps.setString(4, taskId);
                rs = ps.executeQuery();
                if(rs.next()){
                    // Column-by-column copy repeated in all four lookup methods, so a column added
                    // to the table must be added to each block; getInt yields 0 for a SQL NULL,
                    // while getString and getBigDecimal yield null.
                    dc=new FlowInstNode();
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
        }
        catch(SQLException e){
                // Wraps with the driver's message text only; queryByTaskId and later methods also
                // pass the original as cause.
                throw new SQLException("queryFlowInstNodeWithKeys is Wrong!"+e.getMessage());
        }
        finally{
                close(rs,null,ps);
        }
        return dc;
    }

    /**
     * szCondition and szOrderBy are appended verbatim, so they carry their own WHERE and ORDER BY
     * keywords; an empty string omits the clause and no match gives an empty list.
     */
    public List<FlowInstNode> queryWithCond(String szCondition , String szOrderBy) throws SQLException{
        List<FlowInstNode> dcList=new ArrayList<FlowInstNode>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try{
                ps = this.conn.prepareStatement("SELECT * FROM flow_inst_node "+szCondition+" "+szOrderBy);
                rs= ps.executeQuery();
                while(rs.next()){
                    // Same sixteen-column mapping as queryWithKeys, one new object per row.
                    FlowInstNode dc=new FlowInstNode();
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
        }
        catch(SQLException e){
                throw new SQLException("queryFlowInstNodeWithCond is Wrong!"+e.getMessage());
        }
        finally{
                close(rs,null,ps);
        }
        return dcList;
    }

    
    /**
     * szCondition must hold both the SET and WHERE parts, e.g. "set stage_name='S1' where
     * task_id='T1'"; the statement is prefixed only with the table name.
     */
    public boolean updateFlowInstNode(String szCondition) throws SQLException{
        PreparedStatement ps = null;
        boolean executeResult = false;
        try{
                ps = this.conn.prepareStatement("update flow_inst_node "+szCondition);
                // execute returns true only when the statement produces a result set, so for an
                // UPDATE this is false even on success; failures surface as SQLException instead.
                executeResult = ps.execute();
        }
        catch(SQLException e){
                throw new SQLException("updateFlowInstNode is Wrong!"+e.getMessage());
        }
        finally{
                close(null,null,ps);
        }
        return executeResult;
    }

    /**
     * Closes in order result set, statement, prepared statement; an exception is printed, stops
     * the remaining closes, and is not rethrown.
     */
    protected void close(ResultSet theRs, Statement theStmt,PreparedStatement thePs) {
        try {
                if (theRs != null){
                        theRs.close();
                }
                if (theStmt != null){
                        theStmt.close();
                }
                if (thePs != null){
                        thePs.close();
                }
        } catch (SQLException e) {
                e.printStackTrace();
        }
    }

    // Puts failed tasks (state '7') of the batch back to waiting
    public void resetFaildTask(String batchId , String batchSerialNo)throws SQLException{
		PreparedStatement ps = null;
        try{
                // Clearing start_time, end_time and cost_time lets the rerun record fresh timing;
                // only rows of this batch_id and serial number are touched.
                ps = this.conn.prepareStatement("update flow_inst_node set task_run_state=?,start_time='',end_time='',cost_time=0 where batch_id=? and batch_serial_no = ? and task_run_state='7'");
                ps.setString(1, TaskStateEnum.TASK_STATE_WTRUN.getCode());
                ps.setString(2, batchId);
                ps.setString(3, batchSerialNo);
                ps.execute();
        }
        catch(SQLException e){
                // Rethrown unchanged rather than wrapped with a message.
                throw e;
        }
        finally{
                close(null,null,ps);
        }
  }


    // Copies nodes started more than 7 days ago into the history table
    public int recordTransfer()throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try{

            // MySQL date arithmetic against today; rows with null or empty start_time are never
            // copied, and SELECT * requires flow_hist_node to match flow_inst_node column for
            // column.
            String sql="INSERT INTO flow_hist_node SELECT * FROM flow_inst_node WHERE start_time IS NOT NULL AND start_time!='' AND DATE_SUB(CURDATE(), INTERVAL 7 DAY) > start_time";
            ps = this.conn.prepareStatement(sql);
            // Number of rows copied; zero when nothing is past the cutoff.
            int i = ps.executeUpdate();
            return i;
        }
        catch(SQLException e){
            throw new SQLException("Record the transfer is Wrong!"+e.getMessage());
        }
        finally{
            close(rs,null,ps);
        }
    }

    // Removes nodes started more than 7 days ago
    public int deleteRecord()throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try{
            // Same predicate as recordTransfer, so it deletes exactly the rows just copied
            // provided nothing changes and the date does not roll over between the two calls.
            String sql="DELETE FROM flow_inst_node WHERE start_time IS NOT NULL AND start_time!='' AND DATE_SUB(CURDATE(), INTERVAL 7 DAY) > start_time";
            ps = this.conn.prepareStatement(sql);
            int i = ps.executeUpdate();
            return i;
        }
        catch(SQLException e){
            throw new SQLException("Record the transfer is Wrong!"+e.getMessage());
        }
        finally{
            close(rs,null,ps);
        }
    }


    /**
     * Unlike queryWithKeys this omits batch_order, so when one task has rows at several orders the
     * row returned is whichever the database yields first, since there is no ORDER BY.
     */
    public FlowInstNode queryByTaskId(String batchId , String batchSerialNo, String taskId) throws SQLException{
        FlowInstNode dc=null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try{
            ps = this.conn.prepareStatement("SELECT * FROM flow_inst_node WHERE batch_id=? and batch_serial_no = ? and task_id=?");
            ps.setString(1,batchId);
            ps.setString(2,batchSerialNo);
            ps.setString(3,taskId);
            rs = ps.executeQuery();
            if(rs.next()){
                dc=new FlowInstNode();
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
        }
        catch(SQLException e){
            // Keeps the original exception as cause, unlike queryWithKeys and queryWithCond.
            throw new SQLException("queryFlowInstNodeWithKeys is Wrong!"+e.getMessage(), e);
        }
        finally{
            close(rs,null,ps);
        }
        return dc;
    }


    /**
     * Finds one task of the batch in the TASK_STATE_WTRUN state; with no ORDER BY, which one is
     * returned is up to the database when several wait, and null means none are waiting.
     */
    public FlowInstNode queryByWtrunTask(String batchId , String batchSerialNo) throws SQLException{
        FlowInstNode dc=null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try{
            ps = this.conn.prepareStatement("SELECT * FROM flow_inst_node WHERE batch_id=? and batch_serial_no = ? and task_run_state=?");
            ps.setString(1,batchId);
            ps.setString(2,batchSerialNo);
            ps.setString(3, TaskStateEnum.TASK_STATE_WTRUN.getCode());
            rs = ps.executeQuery();
            // Same sixteen-column mapping as the other lookups.
            if(rs.next()){
                dc=new FlowInstNode();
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
        }
        catch(SQLException e){
            throw new SQLException("queryFlowInstNodeWithKeys is Wrong!"+e.getMessage(), e);
        }
        finally{
            close(rs,null,ps);
        }
        return dc;
    }


    /**
     * Sets the given run state and stamps end_time with the current time, but only while the
     * task's current state is one of '1' to '4'; in any other state zero rows change and nothing
     * is reported.
     */
    public void updateTaskRunState(String batchSerialNo, String taskId, String taskUseState) throws SQLException {
        PreparedStatement ps = null;
        try{
            String time = CurrentDateUtil.getTodayDateEx2();
            ps = this.conn.prepareStatement("update flow_inst_node set task_run_state=?, end_time=? where task_id=? and " +
                    "task_run_state in ('1', '2', '3', '4') and batch_serial_no=?");
            // Parameter order follows the placeholders: new state, end time, task id, then serial
            // number after the state guard.
            ps.setString(1, taskUseState);
            ps.setString(2, time);
            ps.setString(3, taskId);
            ps.setString(4, batchSerialNo);
            ps.execute();
        }
        catch(SQLException e){
            throw e;
        }
        finally{
            close(null,null,ps);
        }
    }

    /**
     * Changes task_intervene_state under the same '1' to '4' run-state guard, and also overwrites
     * end_time with the current time.
     */
    public void updateTaskInterveneState(String batchSerialNo, String taskId, String taskInterveneState) throws SQLException {
        PreparedStatement ps = null;
        try{
            String time = CurrentDateUtil.getTodayDateEx2();
            ps = this.conn.prepareStatement("update flow_inst_node set task_intervene_state=?, end_time=? where task_id=? " +
                    "and task_run_state in ('1', '2', '3', '4') and batch_serial_no=?");
            ps.setString(1, taskInterveneState);
            ps.setString(2, time);
            ps.setString(3, taskId);
            ps.setString(4, batchSerialNo);

            ps.execute();
        }
        catch(SQLException e){
            throw e;
        }
        finally{
            close(null,null,ps);
        }
    }


    /**
     * prdCpnId is bound to batch_id; the total of cost_time over every node of the batch run is
     * returned as a long.
     */
    public long queryCostTimeByBatch(String prdCpnId, String batchSerialNo) throws SQLException{
        FlowInstNode dc=null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try{
            ps = this.conn.prepareStatement("SELECT sum(cost_time) as cost_time FROM flow_inst_node WHERE batch_id=? and batch_serial_no = ? ");
            ps.setString(1,prdCpnId);
            ps.setString(2,batchSerialNo);
            rs = ps.executeQuery();
            // An aggregate without GROUP BY yields a single row, so a row is expected here even
            // when no node matches.
            if(!rs.next()){
               return 0;
            }
            // sum() yields NULL when no node matches
            BigDecimal costTime = rs.getBigDecimal("cost_time");
            // longValue drops any fraction, e.g. a sum of 1500.7 returns 1500; a NULL sum returns
            // 0.
            return costTime == null ? 0 : costTime.longValue();
        }
        catch(SQLException e){
            throw new SQLException("queryFlowInstNodeWithKeys is Wrong!"+e.getMessage(), e);
        }
        finally{
            close(rs,null,ps);
        }
    }




    /**
     * Returns the inserted row count, 1 on success; bean values are bound with setObject in the
     * column order listed in the SQL.
     */
    public int insertInst(FlowInstNode flowInstNode) throws SQLException{
        PreparedStatement ps = null;
        ResultSet rs = null;
        try{
            String sql="insert into flow_inst_node(batch_id,batch_order,batch_date,task_id,task_name,stage_id,stage_name,task_run_state,task_intervene_state,batch_serial_no, start_time, end_time, other, cost_time) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            ps = this.conn.prepareStatement(sql);

             ps.setObject(1, flowInstNode.getBatchId());
             ps.setObject(2,flowInstNode.getBatchOrder());
             ps.setObject(3,flowInstNode.getBatchDate());
             ps.setObject(4,flowInstNode.getTaskId());
             ps.setObject(5,flowInstNode.getTaskName());
             ps.setObject(6,flowInstNode.getStageId());
             ps.setObject(7,flowInstNode.getStageName());
             ps.setObject(8,flowInstNode.getTaskRunState());
             ps.setObject(9,flowInstNode.getTaskInterveneState());
             ps.setObject(10,flowInstNode.getBatchSerialNo());
             ps.setObject(11,flowInstNode.getStartTime());
             ps.setObject(12,flowInstNode.getEndTime());
             ps.setObject(13,flowInstNode.getOther());
             // cost_time is bound last because it is the last column listed, after other.
             ps.setObject(14,flowInstNode.getCostTime());


            return ps.executeUpdate();
        }
        catch(SQLException e){
            throw new SQLException("Record the transfer is Wrong!"+e.getMessage());
        }
        finally{
            close(rs,null,ps);
        }
    }
}
