/*
 * Project member roles as one-letter codes with display names: administrator (A) and member (M).
 */
package com.lorrevo.allinflow.console.types;

/**
 * 项目角色
 */
public enum ProjectRole {

    Admin("A", "管理员"),
    Member("M", "成员");

    private final String code;
    private final String name;

    ProjectRole(String code, String name) {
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
