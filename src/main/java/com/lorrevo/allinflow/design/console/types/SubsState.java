/*
 * Lifecycle states of an application system (building, online and offline), stored as the string
 * codes 1, 2 and 3, each with a display name.
 */
package com.lorrevo.allinflow.design.console.types;

/**
 * 应用系统状态
 */
public enum SubsState {

    Building("1", "建设中"),
    Online("2", "已上线"),
    Offline("3", "已下线");

    private final String code;
    private final String name;

    SubsState(String code, String name) {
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
