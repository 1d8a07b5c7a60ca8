/*
 * Stand-in for the outside framework's KeyUtil: a new record key of 32 hex digits.
 */
package com.lorrevo.framework.beans.core.util;

public class KeyUtil {

    public static String createUUIDKey() {
        return UUIDUtil.getUUID();
    }
}
