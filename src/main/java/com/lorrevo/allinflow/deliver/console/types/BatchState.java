/*
 * Lists the three batch states with their stored codes: Draft "D", Validated "V" and Publish "P".
 * Each code is paired with a display name, and both are read through getters.
 */
package com.lorrevo.allinflow.deliver.console.types;

/**
 * 流水线状态
 */
public enum BatchState {

    Draft("D", "草稿"),
    Validated("V", "已校验"),
    Publish("P", "已发布");

    private final String code;
    private final String name;

    BatchState(String code, String name) {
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
