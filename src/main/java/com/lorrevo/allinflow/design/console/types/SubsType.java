/*
 * Two kinds of application system, business and platform, each stored as a one-character numeric
 * code with a display name.
 */
package com.lorrevo.allinflow.design.console.types;

/**
 * 应用系统类型
 */
public enum SubsType {

    Business("1", "业务系统"),
    Platform("2", "平台系统");

    private final String code;
    private final String name;

    SubsType(String code, String name) {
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
