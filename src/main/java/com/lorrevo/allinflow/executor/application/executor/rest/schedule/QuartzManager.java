/*
 * Registers and removes cron-triggered Quartz jobs on the scheduler supplied by
 * StdSchedulerFactory. Both operations get the scheduler through a helper that starts it when
 * needed, so callers never start Quartz themselves. Jobs are addressed by name and group, and
 * triggers by their own name and group.
 */
package com.lorrevo.allinflow.executor.application.executor.rest.schedule;

import org.quartz.CronScheduleBuilder;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.quartz.impl.StdSchedulerFactory;

/**
 * 定时作业的登记与移除, 用 Quartz 的默认调度器
 */
public class QuartzManager {

    /**
     * StdSchedulerFactory builds the scheduler from its default configuration on first use and
     * returns the same named instance on later calls; starting it here lets newly added jobs fire
     * without a separate start step.
     */
    private static Scheduler scheduler() throws SchedulerException {
        Scheduler sched = new StdSchedulerFactory().getScheduler();
        if (!sched.isStarted()) {
            sched.start();
        }
        return sched;
    }

    /** 登记作业, 按 cron 表达式触发; 同名作业先移除 */
    public static void addJob(String jobName, String jobGroupName, String triggerName, String triggerGroupName,
                              Class<? extends Job> jobClass, String cron) throws SchedulerException {
        Scheduler sched = scheduler();
        // Deleting the job key also removes its triggers, so re-adding an existing job replaces it
        // instead of failing on a duplicate key; if the cron text does not parse, that exception
        // is thrown after this delete has already run.
        sched.deleteJob(JobKey.jobKey(jobName, jobGroupName));
        sched.scheduleJob(JobBuilder.newJob(jobClass).withIdentity(jobName, jobGroupName).build(),
                TriggerBuilder.newTrigger().withIdentity(triggerName, triggerGroupName)
                        .withSchedule(CronScheduleBuilder.cronSchedule(cron)).build());
    }

    public static void removeJob(String jobName, String jobGroupName, String triggerName, String triggerGroupName) throws SchedulerException {
        Scheduler sched = scheduler();
        TriggerKey triggerKey = TriggerKey.triggerKey(triggerName, triggerGroupName);
        // The trigger is paused and unscheduled before the job itself is deleted, in that order,
        // using the same name and group pairs that addJob registered.
        sched.pauseTrigger(triggerKey);
        sched.unscheduleJob(triggerKey);
        sched.deleteJob(JobKey.jobKey(jobName, jobGroupName));
    }
}
