/*
 * Reads and writes flow_inst_master rows, one per batch run, over a single JDBC connection passed
 * in at construction; the class never commits or closes that connection, so the caller owns
 * transaction scope and lifetime. Single-row lookups map the first matching row to a
 * FlowInstMaster through POJOUtils.generatePOJO. updateStage marks a batch as running in a given
 * stage, and updateBatchToEnd stamps its final state and timing. recordTransfer and deleteRecord
 * use the same seven-day filter, so calling recordTransfer first archives rows before they are
 * removed. updateByPk and queryList build SQL from the bean's own column/value pairs with ProxySQL
 * and bind those values in the order they were collected.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.console.types.BatchRunStateEnum;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstMaster;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.DateCalculate;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowInstMasterDao {

    /**
     * Shared by every method; statements are prepared on it and closed per call, but the
     * connection itself stays open.
     */
    Connection conn=null;

    public FlowInstMasterDao(Connection conn){
        this.conn=conn;
    }

    /**
     * Returns null when no row has this batch_id; if several match, only the first row the
     * database returns is mapped.
     */
    public FlowInstMaster queryWithKeys(String batchId)throws SQLException {
        FlowInstMaster dc=null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try{
            ps = this.conn.prepareStatement("SELECT * FROM flow_inst_master WHERE batch_id=?");
            ps.setString(1,batchId);
            rs = ps.executeQuery();
            if(rs.next()){
                dc = (FlowInstMaster) POJOUtils.generatePOJO(rs,FlowInstMaster.class);
            }
        }
        catch(SQLException e){
            // The new exception carries only the driver's message text, not the original exception
            // as its cause.
            throw new SQLException("queryFlowInstMasterWithKeys is Wrong!"+e.getMessage());
        }
        finally{
            close(rs,null,ps);
        }
        return dc;
    }

    /**
     * Same query and result as queryWithBatchSerialNo: the first row with this serial number, or
     * null.
     */
    public FlowInstMaster queryByBatchSerialNo(String batchSerialNo)throws SQLException {
        FlowInstMaster dc=null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try{
            ps = this.conn.prepareStatement("SELECT * FROM flow_inst_master WHERE batch_serial_no=?");
            ps.setString(1,batchSerialNo);
            rs = ps.executeQuery();
            if(rs.next()){
                dc = (FlowInstMaster) POJOUtils.generatePOJO(rs,FlowInstMaster.class);
            }
        }
        catch(SQLException e){
            throw new SQLException("queryFlowInstMasterWithKeys is Wrong!"+e.getMessage());
        }
        finally{
            close(rs,null,ps);
        }
        return dc;
    }

    /**
     * Both arguments are appended verbatim after the table name, so the caller passes whole
     * clauses with their keywords, e.g. "WHERE batch_id='B1'" and "ORDER BY start_time"; an empty
     * string drops that clause, and null is concatenated as the text null. No match gives an empty
     * list, not null.
     */
    public List<FlowInstMaster> queryWithCond(String szCondition , String szOrderBy)throws SQLException {
        List<FlowInstMaster> dcList=new ArrayList<FlowInstMaster>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try{
            ps = this.conn.prepareStatement("SELECT * FROM flow_inst_master "+szCondition+" "+szOrderBy);
            rs = ps.executeQuery();
            while(rs.next()){
                FlowInstMaster dc=(FlowInstMaster) POJOUtils.generatePOJO(rs,FlowInstMaster.class);
                dcList.add(dc);
            }
        }
        catch(SQLException e){
            throw new SQLException("queryFlowInstMasterWithCond is Wrong!"+e.getMessage());
        }
        finally{
            close(rs,null,ps);
        }
        return dcList;
    }

    /**
     * Closes result set, then statement, then prepared statement; a SQLException from an earlier
     * close is printed and the later closes are not reached, and nothing is rethrown, so callers'
     * finally blocks do not throw from here.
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

    /**
     * Sets batch_state to the running code regardless of the current state; zero matching rows
     * raises no error and is not reported.
     */
    public void updateStage( String stageId, String stageName , String batchSerialNo) throws SQLException {
        PreparedStatement ps = null;
        try{
            ps = this.conn.prepareStatement("update flow_inst_master set batch_state=?,stage_id=?,stage_name=? where batch_serial_no=?");
            ps.setString(1, BatchRunStateEnum.BATCH_STATE_RUNNING.getCode());
            ps.setString(2, stageId);
            ps.setString(3, stageName);
            ps.setString(4, batchSerialNo);
            ps.execute();
        }
        catch(SQLException e){
            // Rethrown unchanged, unlike the query methods, which wrap the exception.
            throw e;
        }
        finally{
            close(null,null,ps);
        }
    }

    /**
     * batch_state and remark come from the bean, so the caller sets them before calling; start
     * time must be set on the bean because cost_time is measured from it.
     */
    public void updateBatchToEnd(FlowInstMaster batchInst) throws  SQLException{
        PreparedStatement ps = null;
        try{
            ps = this.conn.prepareStatement("update flow_inst_master set batch_state=?,end_time=?,cost_time=?,remark=? where batch_serial_no=?");
            // Read once so that the stored end_time and the computed interval refer to the same
            // instant.
            String endTime = CurrentDateUtil.getTodayDateEx2();
            ps.setString(1, batchInst.getBatchState());
            ps.setString(2, endTime);
            ps.setBigDecimal(3,  DateCalculate.computeIntervalMills(batchInst.getStartTime(),endTime));
            ps.setString(4, batchInst.getRemark());
            ps.setString(5, batchInst.getBatchSerialNo());
            ps.execute();
        }
        catch(SQLException e){
            throw e;
        }
        finally{
            close(null,null,ps);
        }
    }

    // Copies instances started more than 7 days ago into the history table
    public int recordTransfer()throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try{

            // Both sides depend on MySQL's CURDATE and DATE_SUB; rows with a null or empty
            // start_time are never copied, and SELECT * requires flow_hist_master to have the same
            // columns in the same order.
            String sql="INSERT INTO flow_hist_master SELECT * FROM flow_inst_master WHERE start_time IS NOT NULL AND start_time!='' AND DATE_SUB(CURDATE(), INTERVAL 7 DAY) > start_time";
            ps = this.conn.prepareStatement(sql);
            // Number of rows copied; zero when nothing is older than the cutoff.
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

    // Removes instances started more than 7 days ago
    public int deleteRecord()throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try{
            // Same predicate as recordTransfer, so it removes the rows just copied provided no
            // rows change and the date does not roll over between the two calls.
            String sql="DELETE FROM flow_inst_master WHERE start_time IS NOT NULL AND start_time!='' AND DATE_SUB(CURDATE(), INTERVAL 7 DAY) > start_time";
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

    public FlowInstMaster queryWithBatchSerialNo(String batchSerialNo) throws SQLException{
        FlowInstMaster dc=null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try{
            ps = this.conn.prepareStatement("SELECT * FROM flow_inst_master WHERE batch_serial_no=?");
            ps.setString(1,batchSerialNo);
            rs = ps.executeQuery();
            if(rs.next()){
                dc = (FlowInstMaster) POJOUtils.generatePOJO(rs,FlowInstMaster.class);
            }
        }
        catch(SQLException e){
            throw new SQLException("queryFlowInstMasterWithKeys is Wrong!"+e.getMessage());
        }
        finally{
            close(rs,null,ps);
        }
        return dc;
    }

    /**
     * Parses the ext_param JSON text into a map; a null parse result or any exception, including a
     * null bean or a non-object JSON value, yields a new empty HashMap, so the result is never
     * null.
     */
    public Map<String,Object> getExtParam(FlowInstMaster flowInstMaster){
        Map<String,Object> extParamMap=null;
        try {
            String extParam=flowInstMaster.getExtParam();
            extParamMap= JSON.parseObject(extParam,Map.class);
            if(extParamMap==null){
                extParamMap=new HashMap<String,Object>();
            }
        }catch(Exception e){
            extParamMap=new HashMap<String,Object>();
        }
        return extParamMap;
    }

    // Updates every column returned for the bean except the key batch_serial_no
    public boolean updateByPk(FlowInstMaster paramVO) throws Exception{
        // Bind values in the exact order their placeholders are appended to the SQL below.
        final List param = new ArrayList();

        // Anonymous ProxySQL subclass whose instance initializer runs the builder calls in order;
        // toString renders the finished statement.
        String sql = new ProxySQL(){
            {
                UPDATE("flow_inst_master");

                List<Object[]> vals = POJOUtils.getPOJOValues(paramVO);

                for(Object[] val : vals){
                    // The key is skipped here so it appears only in the WHERE clause and is never
                    // rewritten.
                    if(val[0].toString().equals("batch_serial_no")){
                        continue;
                    }
                    SET(String.format("%s = ?", val[0].toString()));
                    param.add(val[1]);
                }

                WHERE("batch_serial_no = ? ");
                // Added last because the WHERE placeholder follows all SET placeholders.
                param.add(paramVO.getBatchSerialNo());
            }
        }.toString();

        PreparedStatement ps = null;
        try{
            ps = this.conn.prepareStatement(sql);

            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            int  rs = ps.executeUpdate();

            // True only when exactly one row changed; an unknown serial number gives zero and so
            // false.
            return rs == 1;
        }
        catch(Exception e){
            // Any failure, including SQLException, is rethrown unchecked with the original as
            // cause.
            throw new RuntimeException("updateByPk is wrong", e);
        }
        finally{
            close(null,null,ps);
        }
    }

    /**
     * Each column/value pair from the bean becomes an equality condition, so the bean acts as a
     * query-by-example filter; results come back newest end_time first.
     */
    public List<FlowInstMaster> queryList(FlowInstMaster paramVO) throws Exception{
        final List param = new ArrayList();

        String sql = new ProxySQL(){
            {
                SELECT("*");

                FROM("flow_inst_master");

                List<Object[]> vals = POJOUtils.getPOJOValues(paramVO);

                for(Object[] val : vals){
                    WHERE(String.format("%s = ?", val[0].toString()));
                    param.add(val[1]);
                }

                ORDER_BY("end_time desc");
            }
        }.toString();

        PreparedStatement ps = null;
        ResultSet rs = null;

        List<FlowInstMaster> list = new ArrayList<FlowInstMaster>();
        try{
            ps = this.conn.prepareStatement(sql);

            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            rs = ps.executeQuery();

            while(rs.next()){
                FlowInstMaster bean = (FlowInstMaster) POJOUtils.generatePOJO(rs, FlowInstMaster.class);
                list.add(bean);
            }

            return  list;
        }
        catch(Exception e){
            throw new RuntimeException("queryList is wrong", e);
        }
        finally{
            close(rs,null,ps);
        }
    }
}
