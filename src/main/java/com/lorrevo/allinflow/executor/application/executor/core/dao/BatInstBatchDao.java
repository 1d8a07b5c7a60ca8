/*
 * Reads and updates rows of bat_inst_batch, one row per batch run, through a JDBC connection that
 * the caller supplies and that no method here commits or closes. Lookups by batch id or serial
 * number map a result row onto BatInstBatch with POJOUtils. The update methods move a run to a
 * stage or finish it, and when the run carries a task id in its extra parameters they mirror the
 * finish onto the task history service. Housekeeping copies rows started more than seven days ago
 * into bat_inst_batch_h and then deletes them, so recordTransfer must run before deleteRecord.
 * Each method opens and closes its own statement.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.console.facade.PaasTaskHisService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskHisDTO;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatBatchStageConfig;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.DateCalculate;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.framework.beans.core.util.POJOUtils;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;

public class BatInstBatchDao {

    /**
     * Shared by every method; its transaction and lifetime stay with the caller.
     */
    Connection conn = null;
    public BatInstBatchDao(Connection conn)
    {
        this.conn=conn;
    }

    /**
     * 主键查询服务
     * @param batchId
     * @return
     * @throws SQLException
     */
    public BatInstBatch queryWithKeys(String batchId) throws SQLException
    {
        // Only the first matching row is mapped; with no match the method returns null rather than
        // throwing.
        BatInstBatch dc = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement("SELECT * FROM bat_inst_batch WHERE batch_id=?");
            ps.setString(1, batchId);
            rs = ps.executeQuery();
            if (rs.next())
            {
                dc = (BatInstBatch) POJOUtils.generatePOJO(rs, BatInstBatch.class);
            }
        } catch (SQLException e) {
            // Only the message of the original exception is kept; it is not chained as the cause.
            throw new SQLException("queryBatInstBatchWithKeys is Wrong!" + e.getMessage());
        } finally {
            this.close(rs, null, ps);
        }
        return dc;
    }

    /**
     * 根据批次流水号查询批次实例信息
     * @param batchSerialNo
     * @return
     * @throws SQLException
     */
    public BatInstBatch queryByBatchSerialNo(String batchSerialNo) throws SQLException
    {
        BatInstBatch dc = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement("SELECT * FROM bat_inst_batch WHERE batch_serial_no=?");
            ps.setString(1, batchSerialNo);
            rs = ps.executeQuery();
            if (rs.next())
            {
                // Returns the first row for the serial number, or null when none exists.
                dc = (BatInstBatch) POJOUtils.generatePOJO(rs, BatInstBatch.class);
            }
        } catch (SQLException e) {
            throw new SQLException("queryBatInstBatchWithKeys is Wrong!" + e.getMessage());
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
    public List<BatInstBatch> queryWithCond(String szCondition, String szOrderBy) throws SQLException
    {
        List<BatInstBatch> dcList = new ArrayList<BatInstBatch>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The condition and order text are appended verbatim, so callers pass whole clauses
            // with their keywords, e.g. "WHERE batch_id='B1'" and "ORDER BY start_time", or empty
            // strings; a null argument becomes the literal text null in the SQL.
            ps = conn.prepareStatement("SELECT * FROM bat_inst_batch " + szCondition + " " + szOrderBy);
            rs = ps.executeQuery();
            // An empty result gives an empty list, never null.
            while (rs.next())
            {
                BatInstBatch dc = (BatInstBatch) POJOUtils.generatePOJO(rs, BatInstBatch.class);
                dcList.add(dc);
            }
        } catch (SQLException e) {
            throw new SQLException("queryBatInstBatchWithCond is Wrong!" + e.getMessage());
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
        // Resources close in the order result set, statement, prepared statement, and null
        // arguments are skipped; an exception from a close is printed and not rethrown, so it
        // cannot replace the caller's result or exception.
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

    public void updateStage(BatInstBatch batchInst) throws SQLException
    {
        PreparedStatement ps = null;
        try {
            // The stage configuration is read first, on the same connection, because its stage
            // name is copied into the batch row by the update below.
            BatBatchStageConfigDao stageDao = new BatBatchStageConfigDao(conn);
            BatBatchStageConfig stageInfo = stageDao.queryWithKeys(batchInst.getStageId(), batchInst.getBatchId());

            ps = conn.prepareStatement("update bat_inst_batch set batch_state=?,stage_id=?,stage_name=? where batch_serial_no=?");
            // The state column is set to the fixed string "3" whatever state batchInst holds.
            ps.setString(1, String.valueOf(3));
            ps.setString(2, batchInst.getStageId());
            ps.setString(3, stageInfo.getStageName());
            // Rows are matched on batch_serial_no, not batch_id, so only this run is changed.
            ps.setString(4, batchInst.getBatchSerialNo());
            ps.execute();
        } catch (SQLException e) {
            throw e;
        } finally {
            this.close(null, null, ps);
        }
    }

    public void updateBatchToEnd(BatInstBatch batchInst) throws SQLException
    {
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement("update bat_inst_batch set batch_state=?,end_time=?,cost_time=?,remark=? where batch_serial_no=?");
            // The end time is read once and reused for the row, the cost time and the task history
            // record, so all three agree.
            String endTime = CurrentDateUtil.getTodayDateEx2();
            ps.setString(1, batchInst.getBatchState());
            ps.setString(2, endTime);
            // Cost is the interval from the stored start time to this end time, as computed by
            // DateCalculate.computeIntervalMills.
            ps.setBigDecimal(3, DateCalculate.computeIntervalMills(batchInst.getStartTime(),endTime));
            ps.setString(4, batchInst.getRemark());
            ps.setString(5, batchInst.getBatchSerialNo());
            ps.execute();

            // The history service is called only when the extra parameters hold a non-blank
            // taskId; MapUtils.getString yields null for a missing key or a null map, so such runs
            // skip this block.
            if(StringUtils.isNotBlank(MapUtils.getString(batchInst.getExtParamMap(), "taskId"))){
                PaasTaskHisDTO taskInfo = new PaasTaskHisDTO();
                taskInfo.setTaskHisId(MapUtils.getString(batchInst.getExtParamMap(), "taskId"));
                taskInfo.setTaskState(batchInst.getBatchState());
                taskInfo.setStartTime(batchInst.getStartTime());
                taskInfo.setEndTime(endTime);
                taskInfo.setCostTime(DateCalculate.computeIntervalMills(batchInst.getStartTime(),endTime));

                String loginUserId = MapUtils.getString(batchInst.getExtParamMap(), "loginUserId");
                taskInfo.setLastUpdateUser(loginUserId);
                taskInfo.setLastUpdateTime(endTime);
                // The service is looked up from the Spring context on each call rather than held
                // in a field.
                PaasTaskHisService service = SpringContextUtils.getBean(PaasTaskHisService.class);
                service.updateByPk(taskInfo);
            }

        } catch (SQLException e) {
            throw e;
        } finally {
            this.close(null, null, ps);
        }
    }

    public int recordTransfer() throws SQLException{
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Copies every column of rows whose start_time is non-empty and earlier than seven
            // days before today, which requires bat_inst_batch_h to have the same column order as
            // bat_inst_batch; the return value is the number of rows copied.
            String sql = "INSERT INTO bat_inst_batch_h SELECT * FROM bat_inst_batch WHERE start_time IS NOT NULL AND start_time!='' AND DATE_SUB(CURDATE(), INTERVAL 7 DAY) > start_time";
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
            // Uses the same predicate as recordTransfer, so when run after it, it removes the rows
            // that were just archived; returns the number deleted.
            String sql = "DELETE FROM bat_inst_batch WHERE start_time IS NOT NULL AND start_time!='' AND DATE_SUB(CURDATE(), INTERVAL 7 DAY) > start_time";
            ps = conn.prepareStatement(sql);
            return ps.executeUpdate();
        } catch (SQLException e) {
            throw new SQLException("Record the transfer is Wrong!" + e.getMessage());
        } finally {
            this.close(rs, null, ps);
        }
    }

    public BatInstBatch queryWithBatchSerialNo(String batchSerialNo) throws SQLException
    {
        BatInstBatch dc = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Same query as queryByBatchSerialNo: the first row for the serial number, or null.
            ps = conn.prepareStatement("SELECT * FROM bat_inst_batch WHERE batch_serial_no=?");
            ps.setString(1, batchSerialNo);
            rs = ps.executeQuery();
            if (rs.next())
            {
                dc = (BatInstBatch) POJOUtils.generatePOJO(rs, BatInstBatch.class);
            }
        } catch (SQLException e) {
            throw new SQLException("queryBatInstBatchWithKeys is Wrong!" + e.getMessage());
        } finally {
            this.close(rs, null, ps);
        }
        return dc;
    }

    /**
     * 获取BatInstBatch额外参数
     * @param batInstBatch
     * @return
     */
    public Map<String, Object> getExtParam(BatInstBatch batInstBatch){
        Map<String, Object> extParamMap = null;
        try {
            String extParam = batInstBatch.getExtParam();
            // e.g. ext_param {"taskId":"T1"} gives a one-entry map; a null result from the parser,
            // or any exception such as malformed JSON, falls back to a new empty map, so callers
            // never receive null.
            extParamMap = JSON.parseObject(extParam, Map.class);
            if(extParamMap == null){
                extParamMap = new HashMap<>();
            }
        }catch (Exception e){
            extParamMap = new HashMap<>();
        }
        return extParamMap;
    }

    public boolean updateByPk(BatInstBatch paramVO) throws Exception {
        // Collects the bind values in placeholder order: one per SET column, then the serial
        // number for the WHERE clause last.
        final List param = new ArrayList();
        // proxySQL动态构造
        String sql = new ProxySQL()
        {
            {
                UPDATE("bat_inst_batch");
                List<Object[]> vals = POJOUtils.getPOJOValues(paramVO);
                for (Object[] val : vals) { // 非主键的字段
                    // batch_serial_no is the row key, so it is left out of SET and used only in
                    // WHERE.
                    if(val[0].toString().equals("batch_serial_no")){
                        continue;
                    }
                    // Example: pairs (batch_state,"4"), (remark,"ok"), (batch_serial_no,"S1") give
                    // SET batch_state = ?, remark = ? and bind values "4","ok","S1".
                    SET(String.format("%s = ?", val[0].toString()));
                    param.add(val[1]);
                }
                WHERE("batch_serial_no = ? ");
                param.add(paramVO.getBatchSerialNo());
            }

        }.toString();

        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            int rs = ps.executeUpdate();
            // True only when exactly one row was updated; zero rows, as for an unknown serial
            // number, gives false.
            return rs == 1;
        } catch (Exception e) {
            // Any failure, SQL or not, is wrapped in an unchecked RuntimeException that keeps the
            // cause.
            throw new RuntimeException("updateByPk is wrong", e);
        } finally {
            this.close(null, null, ps);
        }
    }

    public List<BatInstBatch> queryList(BatInstBatch paramVO) throws Exception {
        final List param = new ArrayList();
        String sql = new ProxySQL()
        {
            {
                SELECT("*");
                FROM("bat_inst_batch");
                List<Object[]> vals = POJOUtils.getPOJOValues(paramVO);
                for (Object[] val : vals) {
                    // Every column/value pair from the template object becomes an equality
                    // condition, so the template acts as a filter, with its values bound in the
                    // same order.
                    WHERE(String.format("%s = ?", val[0].toString()));
                    param.add(val[1]);
                }
                // Results come newest end_time first.
                ORDER_BY("end_time desc");
            }
        }.toString();

        PreparedStatement ps = null;
        ResultSet rs = null;
        List<BatInstBatch> list = new ArrayList<>();
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }

            rs = ps.executeQuery();
            while (rs.next()) {
                BatInstBatch bean = (BatInstBatch) POJOUtils.generatePOJO(rs, BatInstBatch.class);
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            throw new RuntimeException("queryList is wrong", e);
        } finally {
            this.close(rs, null, ps);
        }
    }
}
