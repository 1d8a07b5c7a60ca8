/*
 * Holds this executor's process-wide values as static fields; the private constructor blocks
 * instances, and EXECUTOR_ID and EXECUTOR_STATE are mutable and start as null.
 */
package com.lorrevo.allinflow.executor.types;

import java.io.File;

/**
 * 当前执行器实例信息
 */
public class ExecutorInstInfo {

    private ExecutorInstInfo() {}

    /** 批次/任务日志目录(相对工作目录) */
    public static final String BATCH_LOG_PATH = "logs" + File.separator + "batch";

    /** 执行器标识，注册时设置 */
    public static String EXECUTOR_ID;

    /** 执行器状态，取ExecutorStateEnum编码 */
    public static String EXECUTOR_STATE;
}
