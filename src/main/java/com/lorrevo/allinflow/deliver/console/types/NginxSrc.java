/*
 * Records where an nginx configuration comes from, Automatic "A" or Manual "M". Each constant
 * pairs its stored code with a display name.
 */
package com.lorrevo.allinflow.deliver.console.types;

/**
 * nginx配置来源
 */
public enum NginxSrc {

    Automatic("A", "自动"),
    Manual("M", "手动");

    private final String code;
    private final String name;

    NginxSrc(String code, String name) {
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
