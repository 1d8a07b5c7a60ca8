/*
 * Application run states as code and name pairs, running (R) and stopped (S); the enum offers no
 * lookup by code.
 */
package com.lorrevo.allinflow.console.types;

/**
 * 应用运行状态
 */
public enum AppState {

    Running("R", "运行中"),
    Stop("S", "已停止");

    private final String code;
    private final String name;

    AppState(String code, String name) {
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
