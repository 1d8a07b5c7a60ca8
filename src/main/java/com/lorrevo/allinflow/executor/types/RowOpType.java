/*
 * Maps the one-letter row operation codes I, U, D and S to constants; unlike the other type enums,
 * its lookup returns the display name, not the constant.
 */
package com.lorrevo.allinflow.executor.types;

/**
 * 服务编排行操作类型
 */
public enum RowOpType {

    INSERT("I", "新增"),
    UPDATE("U", "修改"),
    DELETE("D", "删除"),
    SELECT("S", "查询");

    private final String code;
    private final String name;

    RowOpType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** 编码转名称，无匹配时返回空串 */
    public static String trans2Name(String code) {
        // A null or unmatched code, such as lowercase "u", yields an empty string instead of null,
        // so the result is never null.
        for (RowOpType e : values()) {
            if (e.code.equals(code)) {
                return e.name;
            }
        }
        return "";
    }
}
