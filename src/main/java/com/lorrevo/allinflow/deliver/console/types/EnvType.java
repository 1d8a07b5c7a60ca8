/*
 * Lists the three environment types with their stored codes: Dev "D", Test "T" and Prod "P". Each
 * code is paired with a display name, and both are read through getters.
 */
package com.lorrevo.allinflow.deliver.console.types;

/**
 * 环境类型
 */
public enum EnvType {

    Dev("D", "开发环境"),
    Test("T", "测试环境"),
    Prod("P", "生产环境");

    private final String code;
    private final String name;

    EnvType(String code, String name) {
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
