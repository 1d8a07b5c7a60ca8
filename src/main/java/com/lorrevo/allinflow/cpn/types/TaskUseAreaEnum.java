/*
 * Node usage scope; only one value is defined, first run, with code 1.
 */
package com.lorrevo.allinflow.cpn.types;

/**
 * 节点使用范围
 */
public enum TaskUseAreaEnum {

    FIRUN("1", "首次运行");

    private final String code;
    private final String name;

    TaskUseAreaEnum(String code, String name) {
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
