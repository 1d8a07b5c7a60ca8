/*
 * Maps categories to loggers, so code that knows only a batch's category writes to that batch's
 * registered logger.
 */
package com.lorrevo.allinflow.executor.application.executor.core.tinycore.log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按类别(批次流水号)登记的日志实例; 未登记的类别写到程序日志
 */
public class TLogger {

    private static final Map<String, ILogger> CATEGORIES = new ConcurrentHashMap<>();

    public static void registerCategoryLogger(String category, ILogger logger) {
        CATEGORIES.put(category, logger);
    }

    public static ILogger getLogger(String category) {
        ILogger logger = CATEGORIES.get(category);
        // An unregistered category falls back to an SLF4J logger named "batch." plus the category,
        // wrapped anew on each call.
        return logger != null ? logger : Slf4jAdapter.wrap(org.slf4j.LoggerFactory.getLogger("batch." + category));
    }
}
