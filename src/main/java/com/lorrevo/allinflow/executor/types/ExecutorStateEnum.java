/*
 * Defines executor states as a short code plus a display name; one state, running with code R, is
 * declared, and no lookup by code is provided.
 */
package com.lorrevo.allinflow.executor.types;

/**
 * 执行器状态
 */
public enum ExecutorStateEnum {

    RUNING("R", "运行中");

    private final String code;
    private final String name;

    ExecutorStateEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
