package com.lorrevo.allinflow.executor.application.executor.core.util.pub;

/**
 * JVM 内存信息
 */
public class JvmUtil {

    public static String getJvmMemoryWithM() {
        Runtime rt = Runtime.getRuntime();
        long m = 1024 * 1024;
        return "JVM最大内存：" + rt.maxMemory() / m + "M,已分配内存：" + rt.totalMemory() / m + "M,空闲内存：" + rt.freeMemory() / m + "M";
    }
}
