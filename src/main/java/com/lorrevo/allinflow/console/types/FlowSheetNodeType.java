/*
 * Flow diagram node types with lowercase codes, plus a mapping from a node type code to a
 * CpnCategoryEnum code, where only automatic nodes also depend on the layout type.
 */
package com.lorrevo.allinflow.console.types;

import com.lorrevo.allinflow.cpn.types.CpnCategoryEnum;

/**
 * 流程图节点类型
 */
public enum FlowSheetNodeType {

    AUTO("auto", "自动节点"),
    ROUTE("route", "路由节点"),
    SUBAPPR("subappr", "子审批节点"),
    RENGONG("rengong", "人工节点"),
    APPR("appr", "审批节点");

    private final String code;
    private final String name;

    FlowSheetNodeType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * 节点类型对应的组件类别：自动节点在组件编排(cpn)中为基础组件，其他编排中为产品组件；未知类型返回null
     */
    public static String cpnCategoryByCodeLayoutType(String code, String layoutType) {
        // Comparisons call equals on the constant's code, so a null code falls through every
        // branch to null. Example: code "auto" with layout "cpn" gives B; with any other layout,
        // null included, it gives P.
        if (AUTO.code.equals(code)) {
            return "cpn".equals(layoutType) ? CpnCategoryEnum.CPN_CATEGORY_BASIC.getCode()
                    : CpnCategoryEnum.CPN_CATETORY_PRODUCT.getCode();
        } else if (ROUTE.code.equals(code)) {
            return CpnCategoryEnum.R.getCode();
        } else if (SUBAPPR.code.equals(code)) {
            return CpnCategoryEnum.S.getCode();
        } else if (RENGONG.code.equals(code)) {
            return CpnCategoryEnum.M.getCode();
        } else if (APPR.code.equals(code)) {
            return CpnCategoryEnum.A.getCode();
        }
        return null;
    }
}
