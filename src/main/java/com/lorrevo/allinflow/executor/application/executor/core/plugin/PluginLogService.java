/*
 * Sets one batch's task instance to running in flow_inst_node and stamps its start time. All
 * callers share a single instance, and each call borrows a connection from the default pool.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin;

import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.TConnPool;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * 插件执行日志: 记录任务实例的运行状态
 */
public class PluginLogService {

    /** 任务运行中 */
    private static final String TASK_STATE_RUNNING = "3";

    private static final PluginLogService INSTANCE = new PluginLogService();

    public static PluginLogService getInstance() {
        return INSTANCE;
    }

    /** 任务实例置为运行中, 记录开始时间 */
    public void updateBatchTaskToRunning(String taskId, String batchSerialNo) throws SQLException {
        // The connection is borrowed outside the try-with-resources, which closes only the
        // statement. The finally block returns the connection to the pool even when prepare or
        // update throws.
        Connection conn = TConnPool.getDefaultPool().getConnection();
        try (PreparedStatement ps = conn.prepareStatement(
                "update flow_inst_node set task_run_state=?, start_time=? where task_id=? and batch_serial_no=?")) {
            ps.setString(1, TASK_STATE_RUNNING);
            ps.setString(2, CurrentDateUtil.getTodayDateEx2());
            ps.setString(3, taskId);
            ps.setString(4, batchSerialNo);
            ps.executeUpdate();
        } finally {
            TConnPool.getDefaultPool().releaseConnection(conn);
        }
    }
}
