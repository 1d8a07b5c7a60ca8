/*
 * Holds the Quartz group and trigger names used for flow jobs and loads this executor's cron jobs
 * into the scheduler. It reads the cron records for the agent id in ExecutorInstInfo. Each record
 * whose state is S is registered with QuartzJobEngine under its job code with a per-job trigger
 * name, so that a later firing can map the job name back to its record.
 */
package com.lorrevo.allinflow.executor.application.executor.rest.schedule;

import com.lorrevo.allinflow.executor.application.executor.core.dao.SSrvsCronConfDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SSrvsCronConf;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.TConnPool;
import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;

import java.sql.Connection;

import org.slf4j.LoggerFactory;

/**
 * 定时作业的分组名称, 与执行器启动时载入已启用(S)的作业
 */
public class ScheduleJobUtil {

    public static final String JOB_GROUP_NAME = "ALLINFLOW_JOB_GROUP";

    /**
     * Used as a prefix, because trigger keys must be unique within TRIGGER_GROUP_NAME: for
     * example, job code F01 gets the trigger ALLINFLOW_TRIGGER-F01.
     */
    public static final String TRIGGER_NAME = "ALLINFLOW_TRIGGER";

    public static final String TRIGGER_GROUP_NAME = "ALLINFLOW_TRIGGER_GROUP";

    public static void loadJobsForExecutor() {
        Connection conn = null;
        try {
            conn = TConnPool.getDefaultPool().getConnection();
            // The query uses the current value of EXECUTOR_ID, so that field needs to hold this
            // executor's id before this method is called.
            for (SSrvsCronConf conf : new SSrvsCronConfDao(conn).queryByAgentId(ExecutorInstInfo.EXECUTOR_ID)) {
                if ("S".equals(conf.getJobState())) {
                    // Each job is registered inside its own try block, so a bad cron expression is
                    // logged and skipped while the remaining records still load.
                    try {
                        QuartzManager.addJob(conf.getJobCode(), JOB_GROUP_NAME, TRIGGER_NAME + "-" + conf.getJobCode(), TRIGGER_GROUP_NAME,
                                QuartzJobEngine.class, conf.getCronExpression());
                    } catch (Exception e) {
                        LoggerFactory.getLogger(ScheduleJobUtil.class).error("载入定时作业失败: " + conf.getJobCode(), e);
                    }
                }
            }
        } catch (Exception e) {
            // A connection or query failure is only logged; no jobs are loaded and the caller
            // continues without an exception.
            LoggerFactory.getLogger(ScheduleJobUtil.class).error("载入定时作业失败", e);
        } finally {
            TConnPool.getDefaultPool().releaseConnection(conn);
        }
    }
}
