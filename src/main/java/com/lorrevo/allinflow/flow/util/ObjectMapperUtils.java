/*
 * Gives lazy, process-wide access to a Jackson ObjectMapper and converts objects to and from JSON
 * with it. On first use the mapper is taken from the Spring context through SpringContextUtils, or
 * a new default mapper is built if no bean exists. Null or empty input returns null, and Jackson
 * errors are rethrown wrapped in RuntimeException.
 */
package com.lorrevo.allinflow.flow.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.util.StringUtils;

/**
 * 设置jackson ObjectMapper
 *
 */
public class ObjectMapperUtils {

    /**
     * Cached mapper: null until the first instance() call, and never replaced after that.
     */
    private static ObjectMapper INSTANCE;

    /**
     * Synchronized and rechecked for null, so the mapper is resolved only once even when callers
     * race. The Spring context must already be set in SpringContextUtils.
     */
    private static synchronized void init() {
        if (INSTANCE == null) {
            INSTANCE = SpringContextUtils.getBeanProvider(ObjectMapper.class)
                    .getIfAvailable(ObjectMapper::new);
        }
    }

    /**
     * 获取ObjectMapper实例
     *
     * @return
     */
    public static ObjectMapper instance() {
        if (INSTANCE == null) {
            init();
        }
        return INSTANCE;
    }

    public static String toJson(Object object) {
        if (object == null) {
            return null;
        }
        try {
            return instance().writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> T toObject(String json, Class<T> classType) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return instance().readValue(json, classType);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }
}
