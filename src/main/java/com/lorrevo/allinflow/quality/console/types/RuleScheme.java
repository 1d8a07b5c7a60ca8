/*
 * Rule scheme types with a code and a display name; the codes equal the constant names.
 */
package com.lorrevo.allinflow.quality.console.types;

/**
 * 规则方案
 */
public enum RuleScheme {

    sql("sql", "SQL规则"),
    java("java", "Java规则"),
    regex("regex", "正则规则");

    private final String code;
    private final String name;

    RuleScheme(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** 按编码取枚举，无匹配时返回null */
    public static RuleScheme getByCode(String code) {
        for (RuleScheme e : values()) {
            // Case-sensitive, and null-safe with the constant's code on the left: null and SQL
            // both return null.
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}
