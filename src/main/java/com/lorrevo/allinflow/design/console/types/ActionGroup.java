/*
 * Defines the one action group, pairing the short code used in data with a display name, both
 * fixed at construction.
 */
package com.lorrevo.allinflow.design.console.types;

/**
 * 应用操作分组
 */
public enum ActionGroup {

    Ops("O", "运维");

    private final String code;
    private final String name;

    ActionGroup(String code, String name) {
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
