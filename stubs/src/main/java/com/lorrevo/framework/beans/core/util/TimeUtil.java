/*
 * Stand-in for the outside framework's TimeUtil: the current time in the pattern the caller names.
 */
package com.lorrevo.framework.beans.core.util;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class TimeUtil {

    public static String getTimeStampByPattern(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }
}
