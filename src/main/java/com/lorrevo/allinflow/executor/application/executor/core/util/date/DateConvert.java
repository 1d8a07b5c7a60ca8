/*
 * Converts between Date and yyyy-MM-dd text, building a new SimpleDateFormat on every call because
 * that class is not thread-safe.
 */
package com.lorrevo.allinflow.executor.application.executor.core.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期与 "yyyy-MM-dd" 字符串的转换
 */
public class DateConvert {

    public static String toString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static Date toDateWithSeparate1(String date) {
        try {
            // Parsing stops after a valid leading date, so trailing text is accepted; failures
            // become IllegalArgumentException naming the input.
            return new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式应为yyyy-MM-dd: " + date, e);
        }
    }
}
