/*
 * Reports the JVM's maximum, allocated and free heap in whole megabytes.
 */
package com.lorrevo.allinflow.executor.application.executor.core.util.pub;

/**
 * JVM 内存信息
 */
public class JvmUtil {

    public static String getJvmMemoryWithM() {
        Runtime rt = Runtime.getRuntime();
        long mb = 1024 * 1024;
        // Integer division truncates, so 1610612735 bytes shows as 1535M.
        return "JVM最大内存：" + rt.maxMemory() / mb + "M,已分配内存：" + rt.totalMemory() / mb + "M,空闲内存：" + rt.freeMemory() / mb + "M";
    }
}
