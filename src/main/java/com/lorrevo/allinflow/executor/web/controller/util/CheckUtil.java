/*
 * Guards required request values by throwing IllegalArgumentException with the caller's message.
 */
package com.lorrevo.allinflow.executor.web.controller.util;

/**
 * 请求参数的必输校验
 */
public class CheckUtil {

    /** 值为空(或空白字符串)时以给定信息抛出异常 */
    public static void check(String message, Object value) {
        // A non-null value is judged by its toString text, so Integer 0 passes, while "  " fails
        // once trimmed.
        if (value == null || value.toString().trim().isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }
}
