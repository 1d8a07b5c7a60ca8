/*
 * Lists the task states with two-digit codes: IN_PROCE "03", PASS "04" and REFUSE "05". Each is
 * paired with a display name, and both values are read through getters.
 */
package com.lorrevo.allinflow.deliver.console.types;

/**
 * 任务状态(02为待办)
 */
public enum TskSt {

    IN_PROCE("03", "处理中"),
    PASS("04", "通过"),
    REFUSE("05", "拒绝");

    private final String code;
    private final String name;

    TskSt(String code, String name) {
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
