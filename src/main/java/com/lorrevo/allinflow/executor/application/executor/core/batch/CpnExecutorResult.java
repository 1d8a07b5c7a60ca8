/*
 * Lists the outcomes one component (plugin) call can report for the current flow instance, each
 * with a one-letter code and a display name. The two static lookups map in either direction by
 * linear search over values(). For example, codeByName("挂起") returns "H". A null or unmatched
 * argument returns an empty string rather than null.
 */
package com.lorrevo.allinflow.executor.application.executor.core.batch;

/**
 * @Desc: 组件执行结果枚举  针对当前流程实例
 */
public enum CpnExecutorResult {
    /*
     * 任务成功(可继续执行)
     */
    PASS("P", "通过"),

    /*
     * 任务挂起(不可继续执行)
     */
    HANG_UP("H", "挂起"),

    /*
     * 任务拒绝(不可继续执行)
     */
    REFUSE("R", "拒绝"),

    /*
     * 任务异常(不可继续执行)
     */
    EXCEPTION("E", "异常");



    CpnExecutorResult(String code, String name) {
        this.code = code;
        this.name = name;
    }

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
    public static String nameByCode(String code) {
        if (code == null) {
            return "";
        }
        for (CpnExecutorResult r : CpnExecutorResult.values()) {
            if (r.getCode().equals(code)) {
                return r.getName();
            }
        }
        return "";
    }

    public static String codeByName(String name) {
        if (name == null) {
            return "";
        }
        for (CpnExecutorResult r : CpnExecutorResult.values()) {
            if (r.getName().equals(name)) {
                return r.getCode();
            }
        }
        return "";
    }
}
