package com.lorrevo.allinflow.executor.application.executor.core.util.parse;

/**
 * 执行器使用的模板表达式解析, 与框架的 ExpressionUtil 相同
 */
public class ExpressionUtil extends com.lorrevo.framework.beans.core.spring.ExpressionUtil {
}
