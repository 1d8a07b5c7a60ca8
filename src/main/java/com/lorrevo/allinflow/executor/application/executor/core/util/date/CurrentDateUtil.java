/*
 * Formats the current local date, or the date and time to the second, in the JVM's default time
 * zone.
 */
package com.lorrevo.allinflow.executor.application.executor.core.util.date;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * 当前日期、时间字符串
 */
public class CurrentDateUtil {

    public static String getTodayDate() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }

    public static String getTodayDateEx2() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
