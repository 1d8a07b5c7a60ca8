/*
 * Defines the string flags "1" and "0" for looping or non-looping execution.
 */
package com.lorrevo.allinflow.flow.enums;

public class AsynDo {

    private AsynDo() {}

    /**
     * 循环执行
     */
    public static final String YES = "1";

    /**
     * 不循环执行
     */
    public static final String NO = "0";

}
