/*
 * Stand-in for the outside framework's UUIDUtil: record keys. getUUID gives 32 hex digits,
 * getShortUUID 8 letters or digits.
 */
package com.lorrevo.framework.beans.core.util;

import java.security.SecureRandom;
import java.util.UUID;

public class UUIDUtil {

    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getShortUUID() {
        StringBuilder sb = new StringBuilder(8);
        for (int i = 0; i < 8; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
