/*
 * Defines one batch management flag, Instance, whose stored code "I" is paired with a display
 * name. Both values are fixed when the constant is created and are exposed through getters.
 */
package com.lorrevo.allinflow.deliver.console.types;

/**
 * 流水线管理标识
 */
public enum BatchMgrType {

    Instance("I", "实例");

    private final String code;
    private final String name;

    BatchMgrType(String code, String name) {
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
