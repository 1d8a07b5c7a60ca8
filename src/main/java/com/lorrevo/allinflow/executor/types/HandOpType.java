/*
 * Maps task handling operation codes 1 to 4 (save, submit, top, urgent) to constants with display
 * names.
 */
package com.lorrevo.allinflow.executor.types;

/**
 * 任务处理操作类型
 */
public enum HandOpType {

    SAVE("1", "保存"),
    SUBMIT("2", "提交"),
    TOP("3", "置顶"),
    URGENT("4", "加急");

    private final String code;
    private final String name;

    HandOpType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** 按编码取枚举，无匹配时返回null */
    public static HandOpType getByCode(String code) {
        // Codes are matched as exact strings against each constant, so null or unknown input
        // returns null; for example, "2" gives SUBMIT and "5" gives null.
        for (HandOpType e : values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}
