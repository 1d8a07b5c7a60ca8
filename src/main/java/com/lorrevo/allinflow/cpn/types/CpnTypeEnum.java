/*
 * Component types as letter codes, single, or-sign and countersign approval and exclusive routing,
 * with a name lookup by code.
 */
package com.lorrevo.allinflow.cpn.types;

/**
 * 组件类型
 */
public enum CpnTypeEnum {

    S("S", "单人审批"),
    O("O", "或签审批"),
    J("J", "会签审批"),
    D("D", "排它路由");

    private final String code;
    private final String name;

    CpnTypeEnum(String code, String name) {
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
        // Unknown or null codes give an empty string.
        for (CpnTypeEnum e : values()) {
            if (e.code.equals(code)) {
                return e.name;
            }
        }
        return "";
    }
}
