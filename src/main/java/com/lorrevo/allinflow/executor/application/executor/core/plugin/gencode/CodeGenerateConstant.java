/*
 * Public static table-name placeholders in three forms: plain, hyphen-separated, and with an
 * ATC001 suffix.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.gencode;

public class CodeGenerateConstant {

    // 模板源码中待替换的表名变量
    public static String TABLE_VAR_NOSPLIT = "XXX";
    public static String TABLE_VAR_SPLIT = "X-X-X";
    public static String TABLE_VAR_NOSPLIT_ATC001 = "XXXATC001";

}
