/*
 * Two market types, original system and product, each carrying a one-letter code for storage and a
 * display name.
 */
package com.lorrevo.allinflow.design.console.types;

/**
 * 应用市场类型
 */
public enum MarketType {

    Original("O", "原始系统"),
    Product("P", "产品");

    private final String code;
    private final String name;

    MarketType(String code, String name) {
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
