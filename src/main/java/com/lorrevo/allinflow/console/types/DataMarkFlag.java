/*
 * Data sensitivity marks, public (1), internal (2), sensitive (3) and secret (4), each with a
 * display name and a reverse lookup by code.
 */
package com.lorrevo.allinflow.console.types;

/**
 * 数据标记
 */
public enum DataMarkFlag {

    Public("1", "公开"),
    Internal("2", "内部"),
    Sensitive("3", "敏感"),
    Secret("4", "机密");

    private final String code;
    private final String name;

    DataMarkFlag(String code, String name) {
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
    public static DataMarkFlag getByCode(String code) {
        // Each constant's code calls equals, so a null code matches nothing and the method returns
        // null.
        for (DataMarkFlag e : values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}
