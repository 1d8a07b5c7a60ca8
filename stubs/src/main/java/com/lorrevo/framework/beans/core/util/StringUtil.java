/*
 * Stand-in for the outside framework's StringUtil: empty and blank checks.
 */
package com.lorrevo.framework.beans.core.util;

public class StringUtil {

    public static boolean isStrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isStrNotEmpty(String str) {
        return !isStrEmpty(str);
    }

    /** null, empty or only whitespace */
    public static boolean isNullorBank(String str) {
        return str == null || str.trim().isEmpty();
    }
}
