/*
 * Business types a component belongs to, credit (01), drawdown (02) and contract (03), with a name
 * lookup by code.
 */
package com.lorrevo.allinflow.cpn.types;

/**
 * 组件所属业务类型
 */
public enum OwnerBizTypeEnum {

    CREDIT("01", "授信"),
    LOAN("02", "支用"),
    CONTRACT("03", "合同");

    private final String code;
    private final String name;

    OwnerBizTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** 按编码取名称，无匹配时返回空串 */
    public static String nameByCode(String code) {
        // Matching is exact on the two-digit string, so "1" finds nothing and returns an empty
        // string.
        for (OwnerBizTypeEnum e : values()) {
            if (e.code.equals(code)) {
                return e.name;
            }
        }
        return "";
    }
}
