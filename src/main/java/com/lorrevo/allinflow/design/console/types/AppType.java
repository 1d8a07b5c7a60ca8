/*
 * Application types, each with a code, a display name, a description and the suffixes used to
 * build per-server variable codes; getByCode maps a stored code back to its constant.
 */
package com.lorrevo.allinflow.design.console.types;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 应用类型；varSuffix/varDesc用于生成服务器变量(编码形如 系统_应用_server序号_后缀)
 */
public enum AppType {

    A10("10", "通用应用", "服务器", Arrays.asList("ip", "outIp", "port", "user", "password"));

    private final String code;
    private final String name;
    private final String varDesc;
    private final List<String> varSuffix;

    AppType(String code, String name, String varDesc, List<String> varSuffix) {
        this.code = code;
        this.name = name;
        this.varDesc = varDesc;
        // Wrapped unmodifiable so callers of getVarSuffix cannot change the suffix list shared by
        // every use of the constant.
        this.varSuffix = Collections.unmodifiableList(varSuffix);
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getVarDesc() {
        return varDesc;
    }

    public List<String> getVarSuffix() {
        return varSuffix;
    }

    /** 按编码取枚举，无匹配时返回null */
    public static AppType getByCode(String code) {
        // Linear scan over all constants; equals is called on the constant's own code, so a null
        // or unknown code falls through and yields null.
        for (AppType e : values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}
