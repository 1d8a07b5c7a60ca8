/*
 * Stand-in for the outside framework's BeanUtility: copies the properties of the same name
 * between DTOs, DOs and POs; a paged list keeps its total.
 */
package com.lorrevo.framework.beans.core.util;

import com.lorrevo.framework.beans.core.base.PageInterceptor.PageList;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.MutablePropertyValues;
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

    /** 对象的属性 (含空值) -> Map; 对象为 null 时为空 Map */
    public static Map<String, Object> bean2Map(Object bean) {
        Map<String, Object> map = new HashMap<>();
        if (bean != null) {
            BeanWrapper wrapper = new BeanWrapperImpl(bean);
            for (PropertyDescriptor pd : wrapper.getPropertyDescriptors()) {
                if (pd.getReadMethod() != null && !"class".equals(pd.getName())) {
                    map.put(pd.getName(), wrapper.getPropertyValue(pd.getName()));
                }
            }
        }
        return map;
    }

    /** 对象的非空属性 -> Map; 对象为 null 时为空 Map */
    public static Map<String, Object> bean2MapCleanNull(Object bean) {
        Map<String, Object> map = new HashMap<>();
        if (bean != null) {
            BeanWrapper wrapper = new BeanWrapperImpl(bean);
            for (PropertyDescriptor pd : wrapper.getPropertyDescriptors()) {
                Object value = pd.getReadMethod() == null ? null : wrapper.getPropertyValue(pd.getName());
                if (value != null && !"class".equals(pd.getName())) {
                    map.put(pd.getName(), value);
                }
            }
        }
        return map;
    }

    /** Map 中与属性同名的值写入对象, 类型按属性转换; 没有的属性略过 */
    public static <T> T map2Bean(Map<String, Object> map, T bean) {
        new BeanWrapperImpl(bean).setPropertyValues(new MutablePropertyValues(map), true, true);
        return bean;
    }
}
