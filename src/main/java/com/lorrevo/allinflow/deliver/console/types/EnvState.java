/*
 * Maps an environment's enabled state to its stored code, "Y" for Enable and "N" for Disable. Each
 * constant also carries a display name that is exposed alongside the code.
 */
package com.lorrevo.allinflow.deliver.console.types;

/**
 * 环境状态
 */
public enum EnvState {

    Enable("Y", "启用"),
    Disable("N", "停用");

    private final String code;
    private final String name;

    EnvState(String code, String name) {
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
