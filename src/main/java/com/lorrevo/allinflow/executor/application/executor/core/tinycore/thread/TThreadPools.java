/*
 * Shares cached thread pools by name across the executor.
 */
package com.lorrevo.allinflow.executor.application.executor.core.tinycore.thread;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 按名称共用的线程池
 */
public class TThreadPools {

    private static final Map<String, ThreadPoolExecutor> POOLS = new ConcurrentHashMap<>();

    public static synchronized ExecutorService getThreadPool(String name) {
        ThreadPoolExecutor pool = POOLS.get(name);
        // A missing or shut-down pool is replaced by a new cached pool. The method is synchronized
        // so that two callers cannot create two pools for one name.
        if (pool == null || pool.isShutdown()) {
            pool = (ThreadPoolExecutor) Executors.newCachedThreadPool();
            POOLS.put(name, pool);
        }
        return pool;
    }

    public static int getActiveCount(String name) {
        ThreadPoolExecutor pool = POOLS.get(name);
        // Unknown names report 0 active threads.
        return pool == null ? 0 : pool.getActiveCount();
    }
}
