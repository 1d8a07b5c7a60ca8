/*
 * Reads task node configuration rows from flow_conf_node over a JDBC connection supplied by the
 * caller, copying every column through a setter into a FlowConfNode. Two lookups return a single
 * node, by task id or as the start node of a batch, and a third returns a list for a caller-built
 * WHERE and ORDER BY clause. Each query prepares its own statement and rethrows any SQLException
 * as a new one prefixed with the method name. Each then releases its result set and statement
 * through close in a finally block, leaving the connection open.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowConfNode;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * FLOW_CONF_NODE 数据库操作实现类
 */

public class FlowConfNodeDao {

    /**
     * Set once by the constructor and shared by every query. No method here closes or commits it,
     * so its lifetime and transaction stay with whoever created this object.
     */
    Connection conn = null;

    /**
     * 构造函数
     */
    public FlowConfNodeDao(Connection conn) {
        this.conn = conn;
    }

    /**
     * 根据主键查询记录
     *
     * @return FlowConfNode 实体类对象
     * @throws SQLException
     */
    public FlowConfNode queryWithKeys(String taskId) throws SQLException  {
        // Returns null when no row has this task id. next() is called once, so if several rows
        // match, only the first one the driver returns is mapped.
        FlowConfNode dc = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
        try {
            ps = conn.prepareStatement("SELECT * FROM flow_conf_node WHERE task_id=?");
            ps.setString(1,taskId);
            rs = ps.executeQuery();
	        if (rs.next()) {
                dc = new FlowConfNode();
                dc.setTaskId(rs.getString("task_id"));
                dc.setTaskName(rs.getString("task_name"));
                dc.setPreviousTaskId(rs.getString("previous_task_id"));
                dc.setBatchId(rs.getString("batch_id"));
                dc.setStageId(rs.getString("stage_id"));
                dc.setLocaleId(rs.getString("locale_id"));
                dc.setPluginType(rs.getString("plugin_type"));
                dc.setPluginId(rs.getString("plugin_id"));
                dc.setPluginSourceType(rs.getString("plugin_source_type"));
                dc.setPluginParaFlag(rs.getString("plugin_para_flag"));
                dc.setTaskPri(rs.getString("task_pri"));
                dc.setTaskRunType(rs.getString("task_run_type"));
                // getInt returns 0 for a SQL NULL, so an unset integer column such as
                // cycle_inteval or max_run_count arrives as 0 and cannot be told from a stored 0.
                // String columns keep null.
                dc.setCycleInteval(rs.getInt("cycle_inteval"));
                dc.setMaxWaitTime(rs.getInt("max_wait_time"));
                dc.setTaskCycleType(rs.getString("task_cycle_type"));
                dc.setTaskCronValue(rs.getString("task_cron_value"));
                dc.setTaskDelayTime(rs.getInt("task_delay_time"));
                dc.setMaxRunCount(rs.getInt("max_run_count"));
                dc.setTaskSkipTactic(rs.getString("task_skip_tactic"));
                dc.setAgainRunSpace(rs.getInt("again_run_space"));
                dc.setTaskEstimateTime(rs.getInt("task_estimate_time"));
                dc.setTaskTimeoutTime(rs.getInt("task_timeout_time"));
                dc.setTaskTimeoutTactic(rs.getString("task_timeout_tactic"));
                dc.setTaskUseState(rs.getString("task_use_state"));
                dc.setTaskUseArea(rs.getString("task_use_area"));
                dc.setSubsDsCode(rs.getString("subs_ds_code"));
                dc.setRemark(rs.getString("remark"));
                dc.setNextTaskId(rs.getString("next_task_id"));
            }
        } catch(SQLException e) {
            // The new exception carries only the prefix plus the original message, with no space
            // between, and not the original as its cause. A driver message "Table not found"
            // surfaces as "queryFlowConfNodeWithKeys is Wrong!Table not found", and its SQLState
            // and error code are dropped.
            throw new SQLException("queryFlowConfNodeWithKeys is Wrong!" + e.getMessage());
        }
        finally {
            // Runs on both the normal path and the rethrow. If prepareStatement failed, rs and ps
            // are still null and close skips them.
            this.close(rs, null,ps);
        }
        return dc;
    }

    /**
     * 根据批次编号查询开始节点
     *
     * @return FlowConfNode 实体类对象
     * @throws SQLException
     */
    public FlowConfNode queryStartByBatchId(String batchId) throws SQLException  {
        // Finds the row of the given batch whose plugin_id is the literal 'start'. Returns null if
        // the batch has no such row, and the first one returned if it has several.
        FlowConfNode dc = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement("SELECT * FROM flow_conf_node WHERE batch_id=? and plugin_id = 'start'");
            ps.setString(1,batchId);
            rs = ps.executeQuery();
            if (rs.next()) {
                dc = new FlowConfNode();
                dc.setTaskId(rs.getString("task_id"));
                dc.setTaskName(rs.getString("task_name"));
                dc.setPreviousTaskId(rs.getString("previous_task_id"));
                dc.setBatchId(rs.getString("batch_id"));
                dc.setStageId(rs.getString("stage_id"));
                dc.setLocaleId(rs.getString("locale_id"));
                dc.setPluginType(rs.getString("plugin_type"));
                dc.setPluginId(rs.getString("plugin_id"));
                dc.setPluginSourceType(rs.getString("plugin_source_type"));
                dc.setPluginParaFlag(rs.getString("plugin_para_flag"));
                dc.setTaskPri(rs.getString("task_pri"));
                dc.setTaskRunType(rs.getString("task_run_type"));
                dc.setCycleInteval(rs.getInt("cycle_inteval"));
                dc.setMaxWaitTime(rs.getInt("max_wait_time"));
                dc.setTaskCycleType(rs.getString("task_cycle_type"));
                dc.setTaskCronValue(rs.getString("task_cron_value"));
                dc.setTaskDelayTime(rs.getInt("task_delay_time"));
                dc.setMaxRunCount(rs.getInt("max_run_count"));
                dc.setTaskSkipTactic(rs.getString("task_skip_tactic"));
                dc.setAgainRunSpace(rs.getInt("again_run_space"));
                dc.setTaskEstimateTime(rs.getInt("task_estimate_time"));
                dc.setTaskTimeoutTime(rs.getInt("task_timeout_time"));
                dc.setTaskTimeoutTactic(rs.getString("task_timeout_tactic"));
                dc.setTaskUseState(rs.getString("task_use_state"));
                dc.setTaskUseArea(rs.getString("task_use_area"));
                dc.setSubsDsCode(rs.getString("subs_ds_code"));
                dc.setRemark(rs.getString("remark"));
                dc.setNextTaskId(rs.getString("next_task_id"));
            }
        } catch(SQLException e) {
            // Prefixed with this method's name so that failures of the two single-row lookups can
            // be told apart.
            throw new SQLException("queryStartByBatchId is Wrong!" + e.getMessage());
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
     * @return FlowConfNode 实体类列表对象
     * @throws SQLException
     */
    public List<FlowConfNode> queryWithCond(String szCondition,String szOrderBy) throws SQLException  {
        // When nothing matches, the loop never runs and this empty list is returned rather than
        // null.
        List<FlowConfNode> dcList = new ArrayList<FlowConfNode>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Both arguments are pasted into the SQL text unchanged and nothing is bound, so each
            // must carry its own keyword: "WHERE batch_id='B1'" and "ORDER BY task_id" run SELECT
            // * FROM flow_conf_node WHERE batch_id='B1' ORDER BY task_id. Empty strings select
            // every row in no set order, and a null argument is concatenated as the word null.
            ps = conn.prepareStatement("SELECT * FROM flow_conf_node " + szCondition + " " + szOrderBy);
            rs = ps.executeQuery();
            while (rs.next()) {
                FlowConfNode dc = new FlowConfNode();
                dc.setTaskId(rs.getString("task_id"));
                dc.setTaskName(rs.getString("task_name"));
                dc.setPreviousTaskId(rs.getString("previous_task_id"));
                dc.setBatchId(rs.getString("batch_id"));
                dc.setStageId(rs.getString("stage_id"));
                dc.setLocaleId(rs.getString("locale_id"));
                dc.setPluginType(rs.getString("plugin_type"));
                dc.setPluginId(rs.getString("plugin_id"));
                dc.setPluginSourceType(rs.getString("plugin_source_type"));
                dc.setPluginParaFlag(rs.getString("plugin_para_flag"));
                dc.setTaskPri(rs.getString("task_pri"));
                dc.setTaskRunType(rs.getString("task_run_type"));
                dc.setCycleInteval(rs.getInt("cycle_inteval"));
                dc.setMaxWaitTime(rs.getInt("max_wait_time"));
                dc.setTaskCycleType(rs.getString("task_cycle_type"));
                dc.setTaskCronValue(rs.getString("task_cron_value"));
                dc.setTaskDelayTime(rs.getInt("task_delay_time"));
                dc.setMaxRunCount(rs.getInt("max_run_count"));
                dc.setTaskSkipTactic(rs.getString("task_skip_tactic"));
                dc.setAgainRunSpace(rs.getInt("again_run_space"));
                dc.setTaskEstimateTime(rs.getInt("task_estimate_time"));
                dc.setTaskTimeoutTime(rs.getInt("task_timeout_time"));
                dc.setTaskTimeoutTactic(rs.getString("task_timeout_tactic"));
                dc.setTaskUseState(rs.getString("task_use_state"));
                dc.setTaskUseArea(rs.getString("task_use_area"));
                dc.setSubsDsCode(rs.getString("subs_ds_code"));
                dc.setRemark(rs.getString("remark"));
                dc.setNextTaskId(rs.getString("next_task_id"));
                // Each row gets a fresh object, and rows are appended in result-set order, which
                // szOrderBy controls.
                dcList.add(dc);
            }
        } catch (SQLException e) {
            throw new SQLException("queryFlowConfNodeWithCond is Wrong!" + e.getMessage());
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
        // Closes the result set before the statement that produced it. The three closes share one
        // try, so an exception from one skips those after it. That exception is printed to
        // standard error rather than rethrown, so a call from a finally block never replaces the
        // query's own exception. Every caller in this class passes null for theStmt.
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
