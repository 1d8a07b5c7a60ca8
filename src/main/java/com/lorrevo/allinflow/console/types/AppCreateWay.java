/*
 * Ways an application is created, each with a one-letter code and a display name: from a template
 * (T) or from a Git repository (G).
 */
package com.lorrevo.allinflow.console.types;

/**
 * 应用创建方式
 */
public enum AppCreateWay {

    TemplateCreate("T", "模板创建"),
    GitRepoCreate("G", "Git仓库创建");

    private final String code;
    private final String name;

    AppCreateWay(String code, String name) {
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
