/*
 * Lists the states a whole flow instance can be in after a component runs, each with a one-letter
 * code and a display name. FINISH has no counterpart in CpnExecutorResult, and REFUSE there has
 * none here. The lookups search values() linearly. For example, nameByCode("F") returns "结束",
 * while null or an unknown code returns an empty string.
 */
package com.lorrevo.allinflow.executor.application.executor.core.batch;

/**
 * @Desc: 流程实例状态枚举  针对  真个流程实例
 */
public enum FlowInstRunState {
    /*
     * 继续
     */
    GO_ON("G", "继续"),

    /*
     * 挂起
     */
    HANG_UP("H", "挂起"),

    /*
     * 结束
     */
    FINISH("F", "结束"),

    /*
     * 异常
     */
    EXCEPTION("E", "异常");


    FlowInstRunState(String code, String name) {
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
        for (FlowInstRunState r : FlowInstRunState.values()) {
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
        for (FlowInstRunState r : FlowInstRunState.values()) {
            if (r.getName().equals(name)) {
                return r.getCode();
            }
        }
        return "";
    }
}
