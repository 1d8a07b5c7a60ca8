/*
 * Stand-in for the outside framework's FrameworkService: the bean copy and paging helpers for
 * classes outside the Base* hierarchy.
 */
package com.lorrevo.framework.beans.core.base;

import com.lorrevo.framework.beans.core.util.BeanUtility;
import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

public interface FrameworkService {

    default <T> T beanCopy(Object source, T target) {
        return BeanUtility.beanCopy(source, target);
    }

    default <T> T beanCopy(Object source, T target, boolean ignoreNull) {
        return BeanUtility.beanCopy(source, target, ignoreNull);
    }

    default <T> List<T> beansCopy(List<?> sources, Class<T> targetClass) {
        return BeanUtility.beansCopy(sources, targetClass);
    }

    /** 记录分页查询的总条数 */
    default void pageSet(List<?> list, Object param) {
        if (param instanceof BaseInfo) {
            ((BaseInfo) param).setTotal(PageInterceptor.totalOf(list));
        }
    }
}
