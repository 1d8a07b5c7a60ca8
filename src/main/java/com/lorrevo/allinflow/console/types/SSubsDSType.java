/*
 * Application system data source types whose numeric string codes double as the dbms identifier,
 * with a reverse lookup by code.
 */
package com.lorrevo.allinflow.console.types;

/**
 * 应用系统数据源类型，编码即数据库类型标识(dbms)
 */
public enum SSubsDSType {

    ORACLE("125", "Oracle"),
    MYSQL("425", "MySQL"),
    ODBC("725", "ODBC");

    private final String code;
    private final String name;

    SSubsDSType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the code field itself, so getDbms and getCode always agree.
     */
    public String getDbms() {
        return code;
    }

    /** 按编码取枚举，无匹配时返回null */
    public static SSubsDSType getByCode(String code) {
        // A null or unknown code matches no constant and yields null.
        for (SSubsDSType e : values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}
