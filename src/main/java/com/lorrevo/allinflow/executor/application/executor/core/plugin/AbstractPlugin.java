/*
 * Base for plugins run inside a flow. A caller first binds a PluginContext, optionally with the
 * driving process, then reads configuration, then calls execute(BaseContext). Reading from the
 * database borrows a connection from the context's pool, or the default pool when none is bound,
 * and releases it in a finally block. Reading from a file is refused unless a subclass overrides
 * it. execute(BaseContext) maps the boolean execute() to success, or to fail with the context's
 * last error message. Once a context is bound, logging goes to a logger named after the batch
 * serial number.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin;

import com.lorrevo.allinflow.executor.application.executor.core.batch.BaseContext;
import com.lorrevo.allinflow.executor.application.executor.core.batch.ExecutorResult;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.TConnPool;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.base.IConnPool;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.ILogger;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.TLogger;
import com.lorrevo.allinflow.executor.facade.dto.ValidateRtnDTO;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * 插件基类: 上下文与日志、配置读取、连接获取; execute() 的结果转换为组件执行结果
 * @param <T> 驱动插件的流程进程(BatchRunProcess / AprRunProcess)
 */
public abstract class AbstractPlugin<T> implements IJCIPlugin<T> {

    /**
     * Starts on the shared "plugin" logger so logging works before a context is bound; the
     * one-argument and two-argument setPluginContext overloads replace it.
     */
    public ILogger logger = TLogger.getLogger("plugin");

    /**
     * Public and not set here; PluginExecutor.callPlugin assigns it before binding the context.
     */
    public PluginLogService logService;

    protected PluginContext context;

    /**
     * Set only by the overload that takes the run process; the other two overloads leave it
     * unchanged.
     */
    protected T batchRunProcess;

    public void setPluginContext(PluginContext ctx) {
        this.context = ctx;
        this.logger = TLogger.getLogger(ctx.getSzBatchSn());
    }

    public void setPluginContext(PluginContext ctx, T runProcess) {
        setPluginContext(ctx);
        this.batchRunProcess = runProcess;
    }

    /**
     * Uses the given logger instead of a per-batch one, for callers that already own a logger.
     */
    public void setPluginContext(PluginContext ctx, ILogger logger) {
        this.context = ctx;
        this.logger = logger;
    }

    /**
     * Needs a bound context, because the error path writes to it. Any exception, including a
     * failed connection, becomes the last error message and a false return instead of propagating.
     */
    public boolean readPluginConfigureFromDB(String szPluginConfId) {
        Connection conn = null;
        try {
            conn = getPluginConnection();
            return doReadConfigureFromDB(conn, szPluginConfId);
        } catch (Exception e) {
            context.setSzLastErrorMsg(e.getMessage());
            logger.error("读取插件配置失败: " + e.getMessage(), e);
            return false;
        } finally {
            closePluginConnection(conn);
        }
    }

    /**
     * The caller opens and closes conn; a subclass loads its settings for szConfIdentify and
     * returns false to mark the read as failed.
     */
    protected abstract boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException;

    public boolean readPluginConfigureFromFile(String szConfigFileName) {
        context.setSzLastErrorMsg("插件不支持从配置文件读取配置: " + szConfigFileName);
        return false;
    }

    /** 执行插件; 未覆盖时按 execute() 的结果给出通过或挂起 */
    public ExecutorResult execute(BaseContext params) {
        // Example: if execute() returns false after the subclass set the error "x", the result is
        // fail carrying "x"; true gives success with no payload.
        return execute() ? ExecutorResult.success(null, null) : ExecutorResult.fail(null, context.getSzLastErrorMsg());
    }

    public boolean execute() {
        // Reports failure by default, so a plugin that overrides neither execute method always
        // fails.
        return false;
    }

    /**
     * The default accepts: copying configuration and validation succeed without doing anything.
     */
    public boolean copyConfig(String batchId, String taskId, String newTaskId) {
        return true;
    }

    public boolean validate(String batchId, String taskId, ValidateRtnDTO message) {
        return true;
    }

    public void testVariable() {
        // Skips logging when no variables are attached to the context, so calling it early cannot
        // throw.
        if (context.getVv() != null) {
            logger.info("业务日期:" + context.getVv().getValue("subs_data_date") + ",插件目录:" + context.getVv().getValue("PLUGIN_BIN_PATH"));
        }
    }

    public void writeSuccessLog(String step, String message) {
        logger.info("[" + context.getSzTaskName() + "]" + step + "成功 " + message);
    }

    public void writeFaildLog(String step) {
        writeFaildLog(step, "");
    }

    public void writeFaildLog(String step, String message) {
        logger.error("[" + context.getSzTaskName() + "]" + step + "失败 " + message);
    }

    /** 插件所用连接池的连接, 未绑定时取默认连接池 */
    protected Connection getPluginConnection() {
        try {
            // Wraps the SQLException in an unchecked IllegalStateException;
            // readPluginConfigureFromDB still catches it through its generic Exception handler.
            return pool().getConnection();
        } catch (SQLException e) {
            throw new IllegalStateException("获取数据库连接失败: " + e.getMessage(), e);
        }
    }

    protected void closePluginConnection(Connection conn) {
        // Null-safe, so it can run in a finally block after getPluginConnection failed.
        if (conn != null) {
            pool().releaseConnection(conn);
        }
    }

    private IConnPool pool() {
        // Example: a null context, or a context without a pool, yields TConnPool's default pool.
        return context != null && context.getConnPool() != null ? context.getConnPool() : TConnPool.getDefaultPool();
    }
}
