/*
 * Runs a business flow each time its Quartz trigger fires and records the run in the cron
 * configuration table. The job key name is used both as the cron record key and as the flow id,
 * matching how ScheduleJobUtil registers jobs. One pooled connection is borrowed to read the
 * record, the flow is started with action run, and the record is written back with its last and
 * next execution times. The connection is then returned to the pool.
 */
package com.lorrevo.allinflow.executor.application.executor.rest.schedule;

import com.lorrevo.allinflow.executor.application.executor.core.batch.BizFlowEngineApplication;
import com.lorrevo.allinflow.executor.application.executor.core.dao.SSrvsCronConfDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SSrvsCronConf;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.TConnPool;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;

import java.sql.Connection;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 定时作业: 作业编号即流程编号, 触发时运行该流程并记下执行时间
 */
public class QuartzJobEngine implements Job {

    private static final Logger logger = LoggerFactory.getLogger(QuartzJobEngine.class);

    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        // ScheduleJobUtil registers each job under its job code, so this name selects both the
        // config row and the flow to run.
        String jobCode = context.getJobDetail().getKey().getName();
        Connection conn = null;
        try {
            conn = TConnPool.getDefaultPool().getConnection();
            SSrvsCronConfDao dao = new SSrvsCronConfDao(conn);
            SSrvsCronConf conf = new SSrvsCronConf();
            conf.setJobCode(jobCode);
            // The stored row is loaded first, so the update below starts from its saved values
            // rather than from an object that holds only the key.
            conf = dao.queryByPK(conf);
            logger.info("定时作业[{}]触发, 运行流程", jobCode);
            // Only the action and flow id are supplied; the serial number, environment and
            // parameter map are passed as null.
            new BizFlowEngineApplication(null, "run", jobCode, null, null).start();
            conf.setLastExecuteTime(CurrentDateUtil.getTodayDateEx2());
            // Quartz reports no next fire time when the trigger will not fire again; in that case
            // the loaded next execution time is left as it was.
            if (context.getNextFireTime() != null) {
                conf.setNextExecuteTime(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(context.getNextFireTime()));
            }
            dao.updateByPk(conf);
        } catch (Exception e) {
            // Any failure, including one from the flow start or the update, is rethrown as
            // JobExecutionException so Quartz sees this firing as failed; the finally block still
            // returns the connection.
            throw new JobExecutionException("定时作业执行失败:" + jobCode, e);
        } finally {
            TConnPool.getDefaultPool().releaseConnection(conn);
        }
    }
}
