/*
 * Defines a single environment mode, Single, with stored code "S" and a display name. Both values
 * are fixed and read through getters.
 */
package com.lorrevo.allinflow.deliver.console.types;

/**
 * 环境模式
 */
public enum EnvMode {

    Single("S", "单环境");

    private final String code;
    private final String name;

    EnvMode(String code, String name) {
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
