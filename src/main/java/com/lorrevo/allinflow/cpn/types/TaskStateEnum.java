/*
 * Flow node run states as string codes with names; the codes match NodeBackgroundEnum, which
 * supplies the color for each state.
 */
package com.lorrevo.allinflow.cpn.types;

/**
 * 流程节点运行状态
 */
public enum TaskStateEnum {

    TASK_STATE_WTRUN("1", "待运行"),
    TASK_STATE_HANG_UP("4", "挂起"),
    TASK_STATE_REFUSE("5", "拒绝"),
    TASK_STATE_SUCCESS("6", "成功"),
    TASK_STATE_EXCEPTION("7", "异常");

    private final String code;
    private final String name;

    TaskStateEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
