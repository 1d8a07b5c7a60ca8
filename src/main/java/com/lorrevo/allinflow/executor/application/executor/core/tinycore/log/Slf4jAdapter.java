/*
 * Adapts an SLF4J logger to ILogger. Each level forwards to the SLF4J method of the same name,
 * after String.valueOf turns the message into text, so a null message becomes "null". Instances
 * come only from wrap, since the constructor is private.
 */
package com.lorrevo.allinflow.executor.application.executor.core.tinycore.log;

import org.slf4j.Logger;

/**
 * 把 slf4j 的 Logger 包装为 ILogger
 */
public class Slf4jAdapter implements ILogger {

    private Logger logger;

    private Slf4jAdapter(Logger logger) {
        this.logger = logger;
    }

    public static ILogger wrap(Logger logger) {
        return new Slf4jAdapter(logger);
    }

    public void debug(Object message) { logger.debug(String.valueOf(message)); }

    public void debug(Object message, Throwable t) { logger.debug(String.valueOf(message), t); }

    public void info(Object message) { logger.info(String.valueOf(message)); }

    public void info(Object message, Throwable t) { logger.info(String.valueOf(message), t); }

    public void warn(Object message) { logger.warn(String.valueOf(message)); }

    public void warn(Object message, Throwable t) { logger.warn(String.valueOf(message), t); }

    public void error(Object message) { logger.error(String.valueOf(message)); }

    public void error(Object message, Throwable t) { logger.error(String.valueOf(message), t); }

    /**
     * SLF4J has no fatal level, so fatal messages go out at error.
     */
    public void fatal(Object message) { logger.error(String.valueOf(message)); }

    public void fatal(Object message, Throwable t) { logger.error(String.valueOf(message), t); }

    public void setName(String categoryName) {
        // Renaming swaps in a different SLF4J logger instead of relabeling the current one.
        this.logger = org.slf4j.LoggerFactory.getLogger(categoryName);
    }

    public ILogger makeSubLogger(String subCategoryName) {
        // Child names are dotted: a parent named batch.7 and a sub-category named plugin give
        // batch.7.plugin.
        return wrap(org.slf4j.LoggerFactory.getLogger(logger.getName() + "." + subCategoryName));
    }
}
