/*
 * Stand-in for the outside framework's MapBeanUtil: a bean's readable properties (class aside)
 * as a map of property name to value.
 */
package com.lorrevo.framework.beans.core.util;

import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public class MapBeanUtil {

    public static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new HashMap<>();
        if (bean == null) {
            return map;
        }
        BeanWrapper wrapper = new BeanWrapperImpl(bean);
        for (PropertyDescriptor pd : wrapper.getPropertyDescriptors()) {
            if (!"class".equals(pd.getName()) && wrapper.isReadableProperty(pd.getName())) {
                map.put(pd.getName(), wrapper.getPropertyValue(pd.getName()));
            }
        }
        return map;
    }
}
