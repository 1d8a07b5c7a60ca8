/*
 * Makes a random 32-character hex key by dropping the UUID's four hyphens.
 */
package com.lorrevo.allinflow.executor.application.executor.core.util.pub;

import java.util.UUID;

/**
 * 32 位主键
 */
public class UUIDUtil {

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
