/*
 * Parses an int leniently.
 */
package com.lorrevo.allinflow.executor.application.executor.core.util.pub;

/**
 * 类型转换
 */
public class Convert {

    /** 字符串转整数, 为空或不是数字时取默认值 */
    public static int StrToInt(String value, int defaultValue) {
        try {
            // Spaces are trimmed, so " 42 " gives 42; null, empty, decimal or out-of-range text
            // returns defaultValue.
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
