/*
 * Runs a single plugin in a fixed order. While holding a default-pool connection, it checks the
 * flow instance state, resolves the plugin class and builds the variables, then releases that
 * connection. Next it picks the connection pool, binds the context, reads configuration and
 * executes with a BaseContext taken from the preceding task when one exists. Finally it stores
 * that BaseContext under the current task. A hung-up instance or a configuration failure gives
 * fail, a stopped instance gives err, and a null plugin result counts as success.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin;

import com.lorrevo.allinflow.console.types.BatchRunStateEnum;
import com.lorrevo.allinflow.cpn.types.CpnCategoryEnum;
import com.lorrevo.allinflow.executor.application.executor.core.batch.BaseContext;
import com.lorrevo.allinflow.executor.application.executor.core.batch.BatchRunProcess;
import com.lorrevo.allinflow.executor.application.executor.core.batch.ExecutorResult;
import com.lorrevo.allinflow.executor.application.executor.core.dao.CpnConfMasterDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.FlowInstMasterDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstMaster;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.CpnConfMaster;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.FlowConfVariable;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.FlowConfVariableDao;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.PrdCpnPubPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.RouteCpnPrdPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.TConnPool;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;
import com.lorrevo.allinflow.executor.application.executor.core.util.pub.PathUtil;
import com.lorrevo.allinflow.executor.application.executor.core.util.vo.VariableValue;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.lang3.StringUtils;

/**
 * 业务流程(BatchRunProcess)中执行一个插件: 定插件类, 准备变量与连接池, 读配置, 执行;
 * 流程实例已挂起或结束时不再执行插件
 */
public class PluginExecutor {

    /**
     * Database and class-loading exceptions propagate to the caller; only a configuration read
     * failure is turned into a result.
     */
    @SuppressWarnings("unchecked")
    public static ExecutorResult callPlugin(PluginContext ctx, BatchRunProcess batchRunProcess) throws SQLException,
            InstantiationException, IllegalAccessException, ClassNotFoundException {
        AbstractPlugin<BatchRunProcess> plugin;
        // This connection serves only the state check, class lookup and variable query, and is
        // released before the plugin runs so execution does not hold it.
        Connection conn = TConnPool.getDefaultPool().getConnection();
        try {
            FlowInstMaster inst = new FlowInstMasterDao(conn).queryByBatchSerialNo(ctx.getSzBatchSn());
            // Example: a hung-up instance returns fail with 流程已暂停 before any class is loaded; any
            // other non-running state returns err. A null instance passes both checks and the
            // plugin runs.
            if (inst != null && BatchRunStateEnum.BATCH_STATE_HANG_UP.getCode().equals(inst.getBatchState())) {
                return ExecutorResult.fail(null, "流程已暂停");
            }
            if (inst != null && !BatchRunStateEnum.BATCH_STATE_RUNNING.getCode().equals(inst.getBatchState())) {
                return ExecutorResult.err(null, "流程已终止");
            }
            // An unknown class name throws ClassNotFoundException out of callPlugin, after the
            // finally block has released the connection.
            Class<Object> clazz = (Class<Object>) Class.forName(pluginClass(conn, ctx));
            // 插件在实例中保存上下文: 每次执行新建实例(注入其依赖), 并发的流程不共用单例
            plugin = (AbstractPlugin<BatchRunProcess>) SpringContextUtils.getApplicationContext().getAutowireCapableBeanFactory().createBean(clazz);
            // Built while the connection is still open; plugins later read these values through
            // context.getVv().
            ctx.setVv(variables(conn, ctx));
        } finally {
            TConnPool.getDefaultPool().releaseConnection(conn);
        }
        // Example: with szSubsDsCode set and a pool registered under it, that pool is used; a
        // blank code or an unregistered one falls back to the default pool. The plugin's own
        // connections come from this choice.
        ctx.setConnPool(StringUtils.isNotBlank(ctx.getSzSubsDsCode()) && TConnPool.getPoolInst(ctx.getSzSubsDsCode()) != null
                ? TConnPool.getPoolInst(ctx.getSzSubsDsCode()) : TConnPool.getDefaultPool());
        plugin.logService = PluginLogService.getInstance();
        // Binding the context also switches the plugin's logger to one named after the batch
        // serial number, so the next log line already goes there.
        plugin.setPluginContext(ctx, batchRunProcess);
        plugin.logger.info("[" + ctx.getSzTaskName() + "]执行插件 " + plugin.getClass().getName());
        // nPluginConfType 1 reads configuration from the database by szPluginConfId. Any other
        // value takes the file path, which AbstractPlugin refuses unless a subclass overrides it.
        boolean read = ctx.getnPluginConfType() == 1 ? plugin.readPluginConfigureFromDB(ctx.getSzPluginConfId())
                : plugin.readPluginConfigureFromFile(ctx.getSzPluginConfId());
        if (!read) {
            // The read methods record the cause in szLastErrorMsg, which is logged here, while the
            // returned result carries only a generic message.
            plugin.writeFaildLog("读取配置", ctx.getSzLastErrorMsg());
            return ExecutorResult.fail(null, "应用插件初始化失败");
        }
        BaseContext baseContext = null;
        // Reuses the BaseContext the preceding task stored in the root context, so data passes
        // from task to task; otherwise a fresh one is created for this batch serial number.
        if (StringUtils.isNotBlank(ctx.getPreTaskId()) && ctx.getRootContext() != null) {
            baseContext = ctx.getRootContext().getBaseContext(ctx.getPreTaskId());
        }
        if (baseContext == null) {
            baseContext = new BaseContext(ctx.getSzBatchSn());
        }
        ExecutorResult result = plugin.execute(baseContext);
        // Stored under this task's id whatever the outcome, so a later task naming this one as
        // preTaskId receives it.
        if (ctx.getRootContext() != null) {
            ctx.getRootContext().setBaseContext(ctx.getSzTaskId(), baseContext);
        }
        plugin.logger.info("[" + ctx.getSzTaskName() + "]插件执行完成" + (result == null ? "" : ": " + result.getCpnExecutorResult().getName()));
        // 未给出结果的插件(产品、路由组件自行推进流程)视为通过
        return result != null ? result : ExecutorResult.success(null, null);
    }

    /** 插件类: 上下文所给, 否则组件配置的类; 未配置类的产品、路由组件用其公共父类 */
    private static String pluginClass(Connection conn, PluginContext ctx) throws SQLException, ClassNotFoundException {
        // An explicit class name on the context wins without querying the component table.
        if (StringUtils.isNotBlank(ctx.getPluginClass())) {
            return ctx.getPluginClass();
        }
        // Looked up by nPluginId; a missing row leaves cpn null, so the category below comes from
        // ctx.getPluginType().
        CpnConfMaster cpn = new CpnConfMasterDao(conn).queryWithKeys(ctx.getnPluginId());
        if (cpn != null && StringUtils.isNotBlank(cpn.getCpnClass())) {
            return cpn.getCpnClass();
        }
        // Example: with no component row and a pluginType equal to the product category code,
        // PrdCpnPubPlugin is chosen.
        String category = cpn != null && StringUtils.isNotBlank(cpn.getCpnCategory()) ? cpn.getCpnCategory() : ctx.getPluginType();
        if (CpnCategoryEnum.CPN_CATETORY_PRODUCT.getCode().equals(category)) {
            return PrdCpnPubPlugin.class.getName();
        }
        if (CpnCategoryEnum.R.getCode().equals(category)) {
            return RouteCpnPrdPlugin.class.getName();
        }
        // Neither a class nor a known category is available, so callPlugin propagates this
        // exception to its caller.
        throw new ClassNotFoundException("组件[" + ctx.getnPluginId() + "]未配置插件类");
    }

    /** 插件变量: 分区、业务日期、插件目录及任务参数 */
    private static VariableValue variables(Connection conn, PluginContext ctx) throws SQLException {
        // The fixed variables are added before the task parameters queried below.
        VariableValue vv = new VariableValue();
        vv.addVariable("subs_code", ctx.getSzSubsCode());
        // Taken as today's date at call time, not read from the batch.
        vv.addVariable("subs_data_date", CurrentDateUtil.getTodayDate());
        vv.addVariable("PLUGIN_BIN_PATH", PathUtil.getClassRootPath());
        FlowConfVariable param = new FlowConfVariable();
        // Only taskId is set on the query object, so only this task's parameters are selected.
        param.setTaskId(ctx.getSzTaskId());
        for (FlowConfVariable v : new FlowConfVariableDao(conn).queryTaskParamList(param)) {
            // Codes and values are trimmed, and a null value becomes an empty string, so every
            // variable carries a string.
            vv.addVariable(v.getParamCode().trim(), v.getParamValue() == null ? "" : v.getParamValue().trim());
        }
        return vv;
    }
}
