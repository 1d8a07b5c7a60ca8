/*
 * Generic one-method strategy contract; the result type E comes before the input type T.
 */
package com.lorrevo.allinflow.executor.application.service.task.inter;

public interface OpStrategy<E, T> {

    /**
     * 按策略处理输入并返回结果
     */
    public E process(T value);
}
