/*
 * Stand-in for the outside framework's BeanUtility: copies the properties of the same name
 * between DTOs, DOs and POs; a paged list keeps its total.
 */
package com.lorrevo.framework.beans.core.util;

import com.lorrevo.framework.beans.core.base.PageInterceptor.PageList;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public class BeanUtility {

    public static <T> T beanCopy(Object source, T target) {
        if (source != null && target != null) {
            BeanUtils.copyProperties(source, target);
        }
        return target;
    }

    /** ignoreNull 为 true 时源对象的空值不覆盖目标对象 */
    public static <T> T beanCopy(Object source, T target, boolean ignoreNull) {
        if (!ignoreNull || source == null) {
            return beanCopy(source, target);
        }
        BeanWrapper wrapper = new BeanWrapperImpl(source);
        List<String> nulls = new ArrayList<>();
        for (PropertyDescriptor pd : wrapper.getPropertyDescriptors()) {
            if (wrapper.isReadableProperty(pd.getName()) && wrapper.getPropertyValue(pd.getName()) == null) {
                nulls.add(pd.getName());
            }
        }
        BeanUtils.copyProperties(source, target, nulls.toArray(new String[0]));
        return target;
    }

    public static <T> T beanCopy(Object source, Class<T> targetClass) {
        return source == null ? null : beanCopy(source, BeanUtils.instantiateClass(targetClass));
    }

    public static <T> List<T> beansCopy(List<?> sources, Class<T> targetClass) {
        if (sources == null) {
            return null;
        }
        List<T> targets = new ArrayList<>(sources.size());
        for (Object source : sources) {
            targets.add(beanCopy(source, targetClass));
        }
        return sources instanceof PageList ? new PageList<>(targets, ((PageList<?>) sources).getTotal()) : targets;
    }
}
