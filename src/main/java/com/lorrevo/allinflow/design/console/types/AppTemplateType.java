/*
 * Two application template kinds, back end and front end, each pairing a one-letter stored code
 * with a display name.
 */
package com.lorrevo.allinflow.design.console.types;

/**
 * 应用模板类型
 */
public enum AppTemplateType {

    Backend("B", "后端模板"),
    Frontend("F", "前端模板");

    private final String code;
    private final String name;

    AppTemplateType(String code, String name) {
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
