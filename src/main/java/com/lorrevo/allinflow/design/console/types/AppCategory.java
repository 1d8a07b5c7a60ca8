/*
 * Lists the three application categories, each pairing a one-letter code with a display name. Both
 * values are final and set once by the constructor.
 */
package com.lorrevo.allinflow.design.console.types;

/**
 * 应用大类
 */
public enum AppCategory {

    BusinessApp("B", "业务应用"),
    Middleware("M", "中间件"),
    DBApp("D", "数据库应用");

    private final String code;
    private final String name;

    AppCategory(String code, String name) {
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
