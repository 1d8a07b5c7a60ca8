/*
 * Fits the console's config-file generator to the executor's call shape. The pool argument is
 * accepted but not used, and the call goes to the inherited two-argument method.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy;

import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.base.IConnPool;

/**
 * 执行器中的中间件配置文件生成: 即控制台的 MiddleAppConfigFileGenerate(经 Spring 服务读取数据, 不需要执行器的连接池)
 */
public class MiddleAppConfigFileGenerate extends com.lorrevo.allinflow.console.application.service.utils.MiddleAppConfigFileGenerate {

    public String[] obtainDeployConfigFile(String appId, String envId, IConnPool connPool) {
        return obtainDeployConfigFile(appId, envId);
    }
}
