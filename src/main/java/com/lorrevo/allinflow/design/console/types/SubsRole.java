/*
 * Roles a member can hold in an application system; only the administrator role exists, with code
 * A and a display name.
 */
package com.lorrevo.allinflow.design.console.types;

/**
 * 应用系统成员角色
 */
public enum SubsRole {

    Admin("A", "管理员");

    private final String code;
    private final String name;

    SubsRole(String code, String name) {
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
