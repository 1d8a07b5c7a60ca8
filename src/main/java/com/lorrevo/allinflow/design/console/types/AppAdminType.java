/*
 * Defines the one application admin type, pairing its short code with a display name, both final
 * and set once by the constructor.
 */
package com.lorrevo.allinflow.design.console.types;

/**
 * 应用管理类型
 */
public enum AppAdminType {

    CrossApp("C", "跨系统应用");

    private final String code;
    private final String name;

    AppAdminType(String code, String name) {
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
