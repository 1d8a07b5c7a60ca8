/*
 * Pipeline (batch) run states as string codes with display names: running 3, hung up 4, refused 5,
 * exception 7 and finished 9.
 */
package com.lorrevo.allinflow.console.types;

/**
 * 流水线(批次)运行状态
 */
public enum BatchRunStateEnum {

    BATCH_STATE_RUNNING("3", "运行中"),
    /**
     * The codes for hang-up, refuse and exception are the same strings TaskStateEnum uses for
     * those node states.
     */
    BATCH_STATE_HANG_UP("4", "挂起"),
    BATCH_STATE_REFUSE("5", "拒绝"),
    BATCH_STATE_EXCEPTION("7", "异常"),
    BATCH_STATE_FINISHED("9", "结束");

    private final String code;
    private final String name;

    BatchRunStateEnum(String code, String name) {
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
