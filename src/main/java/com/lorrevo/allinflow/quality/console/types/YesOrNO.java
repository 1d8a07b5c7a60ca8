/*
 * Two-valued flag, YES coded Y and NO coded N, each with a display name.
 */
package com.lorrevo.allinflow.quality.console.types;

/**
 * 是否标识
 */
public enum YesOrNO {

    YES("Y", "是"),
    NO("N", "否");

    private final String code;
    private final String name;

    YesOrNO(String code, String name) {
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
