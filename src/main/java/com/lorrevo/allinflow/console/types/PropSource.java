/*
 * Where a configuration property's value comes from, as code and name pairs: a constant (C) or
 * SaaS (S).
 */
package com.lorrevo.allinflow.console.types;

/**
 * 配置属性来源
 */
public enum PropSource {

    Const("C", "常量"),
    Saas("S", "SaaS");

    private final String code;
    private final String name;

    PropSource(String code, String name) {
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
