/*
 * Options for an application's associated database, none or a shared one, each with a one-letter
 * code and a display name.
 */
package com.lorrevo.allinflow.design.console.types;

/**
 * 关联数据库选项
 */
public enum BizDbOption {

    None("N", "无"),
    ShareDB("S", "共享库");

    private final String code;
    private final String name;

    BizDbOption(String code, String name) {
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
