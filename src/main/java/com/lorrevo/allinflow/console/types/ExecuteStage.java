/*
 * Stages at which SQL scripts run, as code and name pairs: deploy (2) and SaaS sync (3).
 */
package com.lorrevo.allinflow.console.types;

/**
 * SQL脚本执行阶段(1为创建应用时执行)
 */
public enum ExecuteStage {

    Deploy("2", "部署"),
    Saas("3", "SaaS同步");

    private final String code;
    private final String name;

    ExecuteStage(String code, String name) {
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
