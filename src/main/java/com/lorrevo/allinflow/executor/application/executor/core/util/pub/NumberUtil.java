/*
 * Counts 200-item batches, rounding up: 0 gives 0, 200 gives 1, 201 gives 2.
 */
package com.lorrevo.allinflow.executor.application.executor.core.util.pub;

/**
 * 数值工具
 */
public class NumberUtil {

    /** 按每批 200 条分批时的批数 */
    public static int calcLoop(int total) {
        return (total + 199) / 200;
    }
}
