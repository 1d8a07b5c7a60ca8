/*
 * Application operations, start and stop, where each code is the lowercase word that matches the
 * constant name rather than a letter.
 */
package com.lorrevo.allinflow.console.types;

/**
 * 应用运维操作类型
 */
public enum AppopsType {

    start("start", "启动"),
    stop("stop", "停止");

    private final String code;
    private final String name;

    AppopsType(String code, String name) {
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
