/*
 * Kinds of application adjustment, each pairing a one-letter code with a display name: merge (C),
 * move (M) and application number change (I).
 */
package com.lorrevo.allinflow.console.types;

/**
 * 应用调整类型
 */
public enum AdjustType {

    Combine("C", "应用合并"),
    Move("M", "应用移动"),
    ChangeAppId("I", "应用编号调整");

    private final String code;
    private final String name;

    AdjustType(String code, String name) {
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
