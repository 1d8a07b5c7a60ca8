/*
 * Component categories as one-letter codes with display names, basic, product, route, subflow,
 * manual and approval; FlowSheetNodeType maps node types onto these codes.
 */
package com.lorrevo.allinflow.cpn.types;

/**
 * 组件类别
 */
public enum CpnCategoryEnum {

    CPN_CATEGORY_BASIC("B", "基础组件"),
    CPN_CATETORY_PRODUCT("P", "产品组件"),
    R("R", "路由组件"),
    S("S", "子流程组件"),
    M("M", "人工组件"),
    A("A", "审批组件");

    private final String code;
    private final String name;

    CpnCategoryEnum(String code, String name) {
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
        // A null or unknown code returns an empty string, not null.
        for (CpnCategoryEnum e : values()) {
            if (e.code.equals(code)) {
                return e.name;
            }
        }
        return "";
    }
}
