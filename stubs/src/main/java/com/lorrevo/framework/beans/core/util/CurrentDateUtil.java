/*
 * Stand-in for the outside framework's CurrentDateUtil: the current day, time and year as the
 * strings the project stores (day yyyy-MM-dd, time yyyy-MM-dd HH:mm:ss, year yyyy).
 */
package com.lorrevo.framework.beans.core.util;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class CurrentDateUtil {

    public static String getTodayDate() {
        return now("yyyy-MM-dd");
    }

    public static String getTodayDateEx2() {
        return now("yyyy-MM-dd HH:mm:ss");
    }

    public static String getYear() {
        return now("yyyy");
    }

    private static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }
}
