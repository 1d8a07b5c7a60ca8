/*
 * Defines the two task transfer methods with two-digit codes, STS_FL "01" and FLOW_FL "02". Each
 * constant carries a display name read through a getter.
 */
package com.lorrevo.allinflow.deliver.console.types;

/**
 * 任务转交方式
 */
public enum TskFlowTranMth {

    STS_FL("01", "统一待办"),
    FLOW_FL("02", "定向转办");

    private final String code;
    private final String name;

    TskFlowTranMth(String code, String name) {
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
