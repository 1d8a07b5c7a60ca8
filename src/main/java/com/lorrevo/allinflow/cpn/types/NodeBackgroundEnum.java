/*
 * Flow diagram node colors keyed by node run state codes, giving each state a display name and a
 * hex color, with a lookup of either by code.
 */
package com.lorrevo.allinflow.cpn.types;

/**
 * 流程图节点背景色，编码为节点运行状态(同TaskStateEnum)
 */
public enum NodeBackgroundEnum {

    WTRUN("1", "待运行", "#909399"),
    HANG_UP("4", "挂起", "#E6A23C"),
    REFUSE("5", "拒绝", "#F56C6C"),
    SUCCESS("6", "成功", "#67C23A"),
    EXCEPTION("7", "异常", "#FF0000");

    private final String code;
    private final String name;
    private final String color;

    NodeBackgroundEnum(String code, String name, String color) {
        this.code = code;
        this.name = name;
        this.color = color;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** 按状态取颜色，无匹配时返回空串 */
    public static String colorByCode(String code) {
        // Example: code 6 returns #67C23A; code 3, which has no constant here, returns an empty
        // string, as does null.
        for (NodeBackgroundEnum e : values()) {
            if (e.code.equals(code)) {
                return e.color;
            }
        }
        return "";
    }

    /** 按状态取名称，无匹配时返回空串 */
    public static String nameByCode(String code) {
        // Same scan as colorByCode, returning the name instead of the color.
        for (NodeBackgroundEnum e : values()) {
            if (e.code.equals(code)) {
                return e.name;
            }
        }
        return "";
    }
}
