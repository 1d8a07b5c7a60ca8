/*
 * Gathers the engine's shared constants: separators for added signers and their ids, the flow file
 * suffix, result codes, allow flags, schedule task states, timeout modes and actions, and the
 * start lock key. Several share one text, so "0" stands for success, the default value and not
 * allowed, and "1" for error and allowed. A raw "0" or "1" can therefore only be read through the
 * constant used in that context.
 */
package com.lorrevo.allinflow.flow.enums;

/**
 * 工作流引擎常量
 *
 */
public class Cons {

    /**
     * Private so the class serves only as a holder of constants.
     */
    private Cons() {}

    /**
     * 加签分隔符
     */
    public static final String SPLIT = ";";

    /**
     * 加签ID分隔符，用户标识加签全局唯一ID分隔符
     */
    public static final String ID_SPLIT = "_";

    /**
     * 流程文件后缀
     */
    public static final String FILE_TYPE = ".xml";

    /**
     * 成功
     */
    public static final String SUCCESS = "0";

    /**
     * 失败
     */
    public static final String ERROR = "1";

    /**
     * 流程结束标识
     */
    public static final String END_SIGN = "E";

    /**
     * 默认返回值
     */
    public static final String DEFAULT_VALUE = "0";

    /**
     * 委托(true:开启/false:关闭)
     */
    public static final boolean ENTRUST_OPEN = true;

    /**
     * 不允许
     */
    public static final String NOT_ALLOW = "0";

    /**
     * 允许
     */
    public static final String ALLOW = "1";

    /**
     * 定时任务可调度状态：运行中
     */
    public static final String SCHEDULE_TASK_STS_RUN = "RUNNING";

    /**
     * 定时任务可调度状态：空闲
     */
    public static final String SCHEDULE_TASK_STS_IDLE = "IDLE";

    /**
     * 定时任务可调度状态：已完成
     */
    public static final String SCHEDULE_TASK_STS_COMPLETED = "COMPLETED";

    /**
     * 超时设置方式：绝对时间
     */
    public static final String TIMEOUT_TYPE_LIMIT = "01";

    /**
     * 超时设置方式：cron
     */
    public static final String TIMEOUT_TYPE_CRON = "02";

    /**
     * 超时动作：督办
     */
    public static final String TIMEOUT_ACT_URGED = "URGED";

    /**
     * 超时动作：执行池
     */
    public static final String TIMEOUT_ACT_POOL = "POOL";

    /**
     * 启动条件分布式锁
     */
    public static final String START_INSTANCE_LOCK = "wf_start_lock";

}
