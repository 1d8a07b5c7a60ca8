/*
 * Turns scheduled jobs on and off and fires them by hand, pairing each Quartz operation with a
 * job-state update through SSrvsCronConfService. doInitial registers the job under its job code
 * with the cron expression, and doDisable removes it. startTask triggers an already registered job
 * once. All three return false instead of throwing when any step fails.
 */
package com.lorrevo.allinflow.executor.application.service.impl;

import com.lorrevo.allinflow.deliver.console.facade.SSrvsCronConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.SSrvsCronConfDTO;
import com.lorrevo.allinflow.executor.application.executor.rest.schedule.QuartzJobEngine;
import com.lorrevo.allinflow.executor.application.executor.rest.schedule.QuartzManager;
import com.lorrevo.allinflow.executor.application.executor.rest.schedule.ScheduleJobUtil;
import com.lorrevo.allinflow.executor.facade.SSrvsCronExecuteService;

import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerFactory;
import org.quartz.impl.StdSchedulerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 批量任务触发接口实现
 * </p>
 */
@Service("sSrvsCronExecuteServiceImpl")
public class SSrvsCronExecuteServiceImpl implements SSrvsCronExecuteService {

    @Autowired
    private SSrvsCronConfService sSrvsCronConfService;

    /**
     *  手工触发任务接口
     * @param sSrvsCronConfVO 任务配置
     * @return 是否成功
     */
    @Override
    public boolean startTask(SSrvsCronConfDTO sSrvsCronConfVO) {
        SchedulerFactory gSchedulerFactory  = new StdSchedulerFactory();
        try {
            // 更新作业状态
            sSrvsCronConfVO.setJobState("A");
            // The state is saved before triggering, so if the trigger below fails, the stored
            // state stays A while the method returns false.
            sSrvsCronConfService.updateByPk(sSrvsCronConfVO);

            // 运行定时任务
            Scheduler sched = gSchedulerFactory .getScheduler();
            // The job key must match the one doInitial registered, which is the job code in
            // JOB_GROUP_NAME. A job that was never registered, or was removed by doDisable, cannot
            // be triggered here.
            sched.triggerJob(JobKey.jobKey(sSrvsCronConfVO.getJobCode(), ScheduleJobUtil.JOB_GROUP_NAME));

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     *  禁用调度接口
     * @param sSrvsCronConfVO 任务配置
     * @return 是否成功
     */
    @Override
    public boolean doDisable(SSrvsCronConfDTO sSrvsCronConfVO) {
        String jobCode = sSrvsCronConfVO.getJobCode();

        try {
            // The trigger name is rebuilt as TRIGGER_NAME, a dash and the job code, the same form
            // doInitial uses. Removal runs first, so a failed removal leaves the stored state
            // unchanged.
            QuartzManager.removeJob(jobCode, ScheduleJobUtil.JOB_GROUP_NAME, ScheduleJobUtil.TRIGGER_NAME + "-" + jobCode, ScheduleJobUtil.TRIGGER_GROUP_NAME);
            // 更新作业状态
            sSrvsCronConfVO.setJobState("F");
            sSrvsCronConfService.updateByPk(sSrvsCronConfVO);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     *  启用调度接口
     * @param sSrvsCronConfVO 任务配置
     * @return 是否成功
     */
    @Override
    public boolean doInitial(SSrvsCronConfDTO sSrvsCronConfVO) {
        String subcode = sSrvsCronConfVO.getJobCode();
        try {
            // Registration comes before the state update, so a bad cron expression fails here and
            // the state is not set to S.
            QuartzManager.addJob(subcode, ScheduleJobUtil.JOB_GROUP_NAME, ScheduleJobUtil.TRIGGER_NAME + "-" + subcode, ScheduleJobUtil.TRIGGER_GROUP_NAME, QuartzJobEngine.class, sSrvsCronConfVO.getCronExpression());
            // 更新作业状态
            sSrvsCronConfVO.setJobState("S");
            sSrvsCronConfService.updateByPk(sSrvsCronConfVO);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
