/*
 * Drives a three-step lifecycle for running a list of plugin classes directly.
 * startExecPluginDirect assigns a serial number when one is missing and inserts the instance
 * record. runExecPluginDirect instantiates and executes each plugin against one shared
 * PluginContext, and endExecPluginDirect deletes the record by primary key. Callers are expected
 * to use the same DTO through start, run and end in that order, since the plugins read their
 * configuration by the serial number that start fills in.
 */
package com.lorrevo.allinflow.executor.application.service.impl;

import com.lorrevo.allinflow.console.types.BatchRunStateEnum;
import com.lorrevo.allinflow.deliver.console.facade.FlowInstMasterService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstMasterDTO;
import com.lorrevo.allinflow.executor.application.executor.core.batch.BaseContext;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.PluginContext;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.TConnPool;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.ILogger;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.Slf4jAdapter;
import com.lorrevo.allinflow.executor.facade.BatchExecutorService;
import com.lorrevo.framework.beans.core.util.UUIDUtil;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 批量执行接口实现
 * </p>
 */
@Service("batchExecutorServiceImpl")
public class BatchExecutorServiceImpl implements BatchExecutorService {

    public static Logger logger = LoggerFactory.getLogger(BatchExecutorServiceImpl.class);

    @Autowired
    private FlowInstMasterService flowInstMasterService;

    /**
     * 启动批量执行，初始化实例，等待调用结束执行<br/>
     * 启动即保存，如不需要根据实际情况删除
     *
     * @param batInst 批量作业实例
     * @return 批量作业实例
     */
    @Override
    public FlowInstMasterDTO startExecPluginDirect(FlowInstMasterDTO batInst) {
        // 初始化批次号
        if (StringUtils.isBlank(batInst.getBatchSerialNo())) {
            // A blank or null serial number gets a fresh UUID; a value supplied by the caller is
            // kept as it is.
            batInst.setBatchSerialNo(UUIDUtil.getUUID());
        }
        // 保存初始化实例
        flowInstMasterService.insert(batInst);
        return batInst;
    }

    /**
     * 执行组件列表
     *
     * @param batInst 批量作业实例
     * @return 批量作业实例
     */
    @Override
    public FlowInstMasterDTO runExecPluginDirect(FlowInstMasterDTO batInst) {

        try {
            ILogger iLogger = Slf4jAdapter.wrap(logger);
            // One context is built per run and handed to every plugin, so all plugins see the same
            // subsystem code, serial number and default connection pool.
            PluginContext ctx = new PluginContext();
            ctx.setnPluginConfType(1); // 插件配置类型
            ctx.setSzSubsCode(batInst.getSubsId());
            ctx.setSzBatchSn(batInst.getBatchSerialNo());
            ctx.setConnPool(TConnPool.getDefaultPool()); // 获取数据库连接池

            if (CollectionUtils.isNotEmpty(batInst.getPluginClazzList())) {
                for (Class<?> pluginClazz : batInst.getPluginClazzList()) {
                    // newInstance needs an accessible no-arg constructor, and the cast fails for
                    // classes that are not AbstractPlugin. Like any exception in this block, that
                    // failure ends the loop, skips the remaining plugins and sets the exception
                    // state.
                    AbstractPlugin pluginInst = (AbstractPlugin) pluginClazz.newInstance();
                    pluginInst.setPluginContext(ctx, iLogger);
                    // A plugin runs only when it can load its configuration for this serial
                    // number. Otherwise it is only logged, and the loop moves on to the next
                    // plugin.
                    boolean flag = pluginInst.readPluginConfigureFromDB(batInst.getBatchSerialNo());

                    if (flag) {
                        BaseContext baseContext = new BaseContext();
                        pluginInst.execute(baseContext);
                    }
                    if (!flag) {
                        logger.info("{} 执行 {} 失败", batInst.getAppId(), pluginClazz);
                    }
                }
            }
            // An empty or null plugin list still yields the finished state. The state is set only
            // on the returned DTO; this method writes nothing back through flowInstMasterService.
            batInst.setBatchState(BatchRunStateEnum.BATCH_STATE_FINISHED.getCode());
        } catch (Exception e) {
            logger.error("运行流水线插件异常 {}", e.getMessage(), e);
            batInst.setBatchState(BatchRunStateEnum.BATCH_STATE_EXCEPTION.getCode());
        }
        return batInst;
    }

    @Override
    public FlowInstMasterDTO endExecPluginDirect(FlowInstMasterDTO batInst) {
        flowInstMasterService.deleteByPk(batInst);
        return batInst;
    }
}
