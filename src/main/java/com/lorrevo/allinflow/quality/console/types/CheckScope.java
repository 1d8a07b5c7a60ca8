/*
 * Check scopes, each with a code and a display name; only S is declared, and getByCode resolves a
 * code back to its constant.
 */
package com.lorrevo.allinflow.quality.console.types;

/**
 * 校验范围
 */
public enum CheckScope {

    Subs("S", "应用系统");

    private final String code;
    private final String name;

    CheckScope(String code, String name) {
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
    public static CheckScope getByCode(String code) {
        for (CheckScope e : values()) {
            // With the constant's code on the left, a null argument matches nothing, and the
            // lookup returns null instead of throwing.
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}
