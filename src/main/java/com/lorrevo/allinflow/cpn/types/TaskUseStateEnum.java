/*
 * Node usage states; only one value is defined, pending execution, with code 1.
 */
package com.lorrevo.allinflow.cpn.types;

/**
 * 节点使用状态
 */
public enum TaskUseStateEnum {

    TODO("1", "待执行");

    private final String code;
    private final String name;

    TaskUseStateEnum(String code, String name) {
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
