/*
 * Names the numeric request statuses of plugin reports; only 2 and 3 are declared, so any other
 * reqSts value has no constant here.
 */
package com.lorrevo.allinflow.quality.console.types;

/**
 * 插件报告请求状态(reqSts为数值)
 */
public enum PluginReportStat {

    DONE(2, "完成"),
    FAIL(3, "失败");

    private final Integer code;
    private final String name;

    PluginReportStat(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
