/*
 * Stand-in for the outside framework's DateDataVO: the current time (yyyy-MM-dd HH:mm:ss) and
 * day (yyyyMMdd) as stored strings.
 */
package com.lorrevo.framework.beans.core.vo;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class DateDataVO {

    public static String getCurrentTime() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    public static String getCurrentDateYYYYMMDD() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"));
    }
}
