/*
 * Where a parameter's value comes from, a constant or the environment; each option has a
 * one-letter code and a display name.
 */
package com.lorrevo.allinflow.design.console.types;

/**
 * 参数来源
 */
public enum ParamSource {

    Const("C", "常量"),
    Env("E", "环境");

    private final String code;
    private final String name;

    ParamSource(String code, String name) {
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
