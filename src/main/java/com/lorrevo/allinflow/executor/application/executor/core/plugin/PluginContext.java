/*
 * Carries what one plugin call needs as a mutable bean: batch, task and plugin identifiers, the
 * configuration id and how to read it, variables, the connection pool, data source and flow
 * configuration, the current node records, and the root context shared across tasks.
 * PluginExecutor fills vv and connPool before the plugin runs. Plugins write szLastErrorMsg on
 * failure, and the executor reports it.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin;

import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfSourceDTO;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsDatasourceDTO;
import com.lorrevo.allinflow.executor.application.executor.core.batch.RepoPullTask;
import com.lorrevo.allinflow.executor.application.executor.core.batch.RootContext;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowConfNode;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstNode;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.base.IConnPool;
import com.lorrevo.allinflow.executor.application.executor.core.util.vo.VariableValue;

import lombok.Getter;
import lombok.Setter;

/**
 * 插件调用上下文: 批次、任务、插件标识, 变量, 连接池, 路由目标节点
 */
@Getter
@Setter
public class PluginContext {
    /**
     * Lombok is turned off here because it would generate getNPluginId and getNPluginConfType,
     * while callers use the hand-written getnPluginId-style accessors below.
     */
    @Getter(lombok.AccessLevel.NONE)
    @Setter(lombok.AccessLevel.NONE)
    private String nPluginId;
    @Getter(lombok.AccessLevel.NONE)
    @Setter(lombok.AccessLevel.NONE)
    private int nPluginConfType;
    /**
     * PluginExecutor passes this to readPluginConfigureFromDB when nPluginConfType is 1, and to
     * readPluginConfigureFromFile otherwise.
     */
    private String szPluginConfId;
    private String szPluginName;
    private String pluginClass;
    private String pluginType;
    private String szBatchSn;
    private String szBatchId;
    private String szTaskId;
    private String szTaskName;
    private String preTaskId;
    private String szSubsCode;
    private String szSubsDsCode;
    /**
     * AbstractPlugin.execute(BaseContext) returns this as the fail message, and PluginExecutor
     * logs it when configuration reading fails.
     */
    private String szLastErrorMsg;
    private String targetNodeId;
    private VariableValue vv;
    private IConnPool connPool;
    private SSubsDatasourceDTO dataSourceInfo;
    private FlowConfSourceDTO flowConfSource;
    // the batch's pulled source repository (the older name of the flow source); null when the plugin pulls its own code
    private RepoPullTask batBatchSource;
    private FlowConfNode flowConfNode;
    private FlowInstNode flowInstNode;
    private RootContext rootContext;

    public String getnPluginId() {
        return nPluginId;
    }

    public void setnPluginId(String nPluginId) {
        this.nPluginId = nPluginId;
    }

    public int getnPluginConfType() {
        return nPluginConfType;
    }

    public void setnPluginConfType(int nPluginConfType) {
        this.nPluginConfType = nPluginConfType;
    }
}
