/*
 * Lists the three processing conclusions with two-digit codes "01" to "03", each with a display
 * name. The static lookup turns a stored code back into that name.
 */
package com.lorrevo.allinflow.deliver.console.types;

/**
 * 处理结论
 */
public enum ProcConcl {

    PASS("01", "通过"),
    REFUSE("02", "拒绝"),
    BACK("03", "退回");

    private final String code;
    private final String name;

    ProcConcl(String code, String name) {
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
        // This scans the constants in order and compares with e.code.equals(code). An unknown code
        // or a null code therefore matches nothing and returns "" without throwing. For example,
        // "02" gives REFUSE's name.
        for (ProcConcl e : values()) {
            if (e.code.equals(code)) {
                return e.name;
            }
        }
        return "";
    }
}
