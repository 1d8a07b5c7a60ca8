package com.lorrevo.allinflow.executor.application.executor.core.tinycore.log;

/**
 * 日志实例工厂
 */
public class LoggerFactory {

    /**
     * 文本文件日志
     * @param fullLogFileName 日志文件(含路径)
     * @param append 追加写入, 否则先清空
     */
    public static ILogger makeTxtFileLogger(String fullLogFileName, boolean append) {
        return new TxtFileLogger(fullLogFileName, append);
    }
}
