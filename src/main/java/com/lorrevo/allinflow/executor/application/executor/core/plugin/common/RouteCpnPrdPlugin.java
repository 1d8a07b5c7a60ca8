/*
 * Routing plugin for nested product flows run by a BatchRunProcess. execute finds the route
 * branches leaving the current task through PluginConfRouteBranchService and stores the target
 * node id of one randomly picked branch on the context. Configuration reading is a no-op that
 * returns true, and execute returns null, so the context is the only output.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.common;

import com.lorrevo.allinflow.cpn.facade.operation.PluginConfRouteBranchService;
import com.lorrevo.allinflow.cpn.facade.operation.dto.PluginConfRouteBranchDTO;
import com.lorrevo.allinflow.executor.application.executor.core.batch.BaseContext;
import com.lorrevo.allinflow.executor.application.executor.core.batch.BatchRunProcess;
import com.lorrevo.allinflow.executor.application.executor.core.batch.ExecutorResult;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 产品嵌套路由节点
 */
@Service
public class RouteCpnPrdPlugin extends AbstractPlugin<BatchRunProcess> {

    @Autowired
    private PluginConfRouteBranchService pluginConfRouteBranchService;

	@Override
	protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
		  return true;
	}

	@Override
	public ExecutorResult execute(BaseContext params) {
        try {
            // 路由分支配置表
            PluginConfRouteBranchDTO pluginConfRouteBranchDTO = new PluginConfRouteBranchDTO();
            // 根据上游节点到下游节点到路径执行
            pluginConfRouteBranchDTO.setSourceNodeId(context.getSzTaskId());
            List<PluginConfRouteBranchDTO> output = pluginConfRouteBranchService.queryByCondition(pluginConfRouteBranchDTO);

            // A null or empty result leaves the context's target node id as it was.
            if(!CollectionUtils.isEmpty(output)) {
                // 随机取一个下游节点执行
                int index = ThreadLocalRandom.current().nextInt(output.size());
                context.setTargetNodeId(output.get(index).getTargetNodeId());
            }

        } catch (Exception e) {
            logger.error("路由组件父类执行异常", e);
            // Errors are logged, then rethrown as a RuntimeException with the original cause.
            throw new RuntimeException("路由组件父类执行异常", e);
        }
        return null;
    }
}
