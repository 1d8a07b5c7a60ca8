package com.lorrevo.allinflow.executor.types;

/**
 * 任务列表查询类型
 */
public enum TskListType {

    ALL_TSK("0", "全部任务"),
    TODO_TSK("1", "待办"),
    DONE_TSK("2", "已办"),
    CLOSED_TSK("3", "办结"),
    POOL_TSK("4", "任务池"),
    EFF_TSK("5", "有效任务");

    private final String code;
    private final String name;

    TskListType(String code, String name) {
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
    public static TskListType getByCode(String code) {
        // Codes are compared as exact strings, so "01" or null returns null, while "4" returns
        // POOL_TSK.
        for (TskListType e : values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}
