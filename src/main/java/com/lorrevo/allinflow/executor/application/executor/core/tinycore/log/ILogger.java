/*
 * Declares the executor's logging contract: five levels, each with and without a throwable, plus
 * renaming a logger and deriving a child logger for a sub-category.
 */
package com.lorrevo.allinflow.executor.application.executor.core.tinycore.log;

/**
 * 执行器日志接口(批次日志、插件日志)
 */
public interface ILogger {

    void debug(Object message);

    void debug(Object message, Throwable t);

    void info(Object message);

    void info(Object message, Throwable t);

    void warn(Object message);

    void warn(Object message, Throwable t);

    void error(Object message);

    void error(Object message, Throwable t);

    void fatal(Object message);

    void fatal(Object message, Throwable t);

    void setName(String categoryName);

    ILogger makeSubLogger(String subCategoryName);
}
