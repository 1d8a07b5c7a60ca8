/*
 * Classifies a server as App "A", DB "D" or Middleware "M". Each type pairs its stored one-letter
 * code with a display name, and both are exposed through getters.
 */
package com.lorrevo.allinflow.deliver.console.types;

/**
 * 服务器类型
 */
public enum EcsType {

    App("A", "应用服务器"),
    DB("D", "数据库服务器"),
    Middleware("M", "中间件服务器");

    private final String code;
    private final String name;

    EcsType(String code, String name) {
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
