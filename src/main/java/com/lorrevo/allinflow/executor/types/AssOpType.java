/*
 * Maps task assignment operation codes 1 to 3 to constants with display names, using a linear
 * search to find a constant by its code.
 */
package com.lorrevo.allinflow.executor.types;

/**
 * 任务分配操作类型
 */
public enum AssOpType {

    TRANSFER("1", "转办"),
    COLLECT("2", "领取"),
    ASSIGNMENT("3", "指派");

    private final String code;
    private final String name;

    AssOpType(String code, String name) {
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
    public static AssOpType getByCode(String code) {
        // equals is called on each constant's code, so a null code matches nothing; for example,
        // "3" gives ASSIGNMENT and "4" gives null.
        for (AssOpType e : values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}
