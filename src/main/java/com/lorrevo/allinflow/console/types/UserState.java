/*
 * Whether a person is still in a project: code 1 means in the project, code 0 means exited.
 */
package com.lorrevo.allinflow.console.types;

/**
 * 人员状态
 */
public enum UserState {

    In("1", "在项目"),
    Out("0", "已退出");

    private final String code;
    private final String name;

    UserState(String code, String name) {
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
