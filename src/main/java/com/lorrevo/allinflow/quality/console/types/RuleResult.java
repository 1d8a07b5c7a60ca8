/*
 * Five rule execution states, waiting, running, error, pass and fail, each with a one-letter code
 * and a display name; P and F match CheckResult.
 */
package com.lorrevo.allinflow.quality.console.types;

/**
 * 规则执行结果
 */
public enum RuleResult {

    Wait("W", "待执行"),
    Running("R", "执行中"),
    Error("E", "异常"),
    Pass("P", "通过"),
    Fail("F", "不通过");

    private final String code;
    private final String name;

    RuleResult(String code, String name) {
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
