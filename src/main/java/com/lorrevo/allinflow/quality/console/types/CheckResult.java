/*
 * Two check outcomes, each with a one-letter code, P or F, and a display name; the codes match
 * those of RuleResult.
 */
package com.lorrevo.allinflow.quality.console.types;

/**
 * 校验结果
 */
public enum CheckResult {

    Pass("P", "通过"),
    Fail("F", "不通过");

    private final String code;
    private final String name;

    CheckResult(String code, String name) {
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
