/*
 * Computes time spans and shifted dates.
 */
package com.lorrevo.allinflow.executor.application.executor.core.util.date;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期计算
 */
public class DateCalculate {

    private static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * 两个 "yyyy-MM-dd HH:mm:ss" 时间之间的毫秒数; 任一为空或格式不符时为 0
     */
    public static BigDecimal computeIntervalMills(String startTime, String endTime) {
        try {
            // For example, a start of 10:00:00 and an end of 10:01:30 on the same day give 90000.
            // An end before the start gives a negative value, and null or malformed input gives 0
            // through the catch.
            return BigDecimal.valueOf(Duration.between(LocalDateTime.parse(startTime, FMT), LocalDateTime.parse(endTime, FMT)).toMillis());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    public static Date addDays(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar rolls over month and year, so adding 1 to a month's last day lands on the next
        // month's first; negative days go back in time.
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }
}
