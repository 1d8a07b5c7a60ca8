/*
 * Stand-in for the outside framework's TmModelUtil: names between table model and Java
 * (user_name <-> userName, s_subs_info -> SSubsInfo) and the Java type of a column type.
 */
package com.lorrevo.framework.beans.core.util;

import java.util.Locale;

public class TmModelUtil {

    /** 字段/表代码转 Java 属性名: user_name -> userName */
    public static String fieldToProperty(String field) {
        if (field == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(field.length());
        boolean upper = false;
        for (char c : field.toLowerCase(Locale.ROOT).toCharArray()) {
            if (c == '_') {
                upper = sb.length() > 0;
            } else {
                sb.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return sb.toString();
    }

    /** Java 属性名转字段代码: userName -> user_name */
    public static String propertyToField(String property) {
        if (property == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(property.length() + 4);
        for (char c : property.toCharArray()) {
            if (Character.isUpperCase(c)) {
                if (sb.length() > 0) {
                    sb.append('_');
                }
                sb.append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** 表代码转类名: s_subs_info -> SSubsInfo */
    public static String tableCodeToClassName(String tableCode) {
        String property = fieldToProperty(tableCode);
        return property == null || property.isEmpty() ? property
                : Character.toUpperCase(property.charAt(0)) + property.substring(1);
    }

    /** 字段类型(可带长度)转 Java 类型 */
    public static String fieldTypeToJavaType(String fieldType) {
        if (fieldType == null) {
            return "String";
        }
        String type = fieldType.trim().toLowerCase(Locale.ROOT).replaceAll("[\\s(].*$", "");
        switch (type) {
            case "int":
            case "integer":
            case "smallint":
            case "tinyint":
            case "mediumint":
                return "Integer";
            case "bigint":
                return "Long";
            case "decimal":
            case "numeric":
            case "number":
            case "float":
            case "double":
            case "real":
                return "BigDecimal";
            case "blob":
            case "longblob":
            case "binary":
            case "varbinary":
                return "byte[]";
            default:
                return "String";
        }
    }
}
