/*
 * Component state codes; only the published state, code 1, is defined, with no lookup by code.
 */
package com.lorrevo.allinflow.cpn.types;

/**
 * 组件状态
 */
public enum CpnStateEnum {

    CPN_STATE_ISSUE("1", "已发布");

    private final String code;
    private final String name;

    CpnStateEnum(String code, String name) {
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
