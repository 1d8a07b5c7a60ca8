/*
 * Stand-in for the outside framework's PropertiesUtil: a key of the classpath file
 * <name>.properties (read once, UTF-8); null when the file or the key is missing.
 */
package com.lorrevo.framework.beans.core.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class PropertiesUtil {

    private static final Map<String, Properties> FILES = new ConcurrentHashMap<>();

    public static String getPropertyByKey(String fileName, String key) {
        return FILES.computeIfAbsent(fileName, PropertiesUtil::load).getProperty(key);
    }

    private static Properties load(String fileName) {
        Properties props = new Properties();
        InputStream in = PropertiesUtil.class.getClassLoader().getResourceAsStream(fileName + ".properties");
        if (in != null) {
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                props.load(reader);
            } catch (IOException e) {
                throw new IllegalStateException("读取配置文件失败: " + fileName + ".properties", e);
            }
        }
        return props;
    }
}
