/*
 * Project staff duties as one-letter codes with display names: manager (M), developer (D), tester
 * (T) and operator (O).
 */
package com.lorrevo.allinflow.console.types;

/**
 * 人员岗位
 */
public enum UserDuty {

    Manager("M", "项目经理"),
    Developer("D", "开发"),
    Tester("T", "测试"),
    Operator("O", "运维");

    private final String code;
    private final String name;

    UserDuty(String code, String name) {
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
