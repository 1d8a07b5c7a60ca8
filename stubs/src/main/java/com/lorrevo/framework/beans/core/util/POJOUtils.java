/*
 * Stand-in for the outside framework's POJOUtils: plain JDBC rows <-> beans for the executor's
 * DAOs. Columns are the snake_case of the bean's own fields (those of BaseInfo and above left
 * out): user_name <-> userName.
 */
package com.lorrevo.framework.beans.core.util;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.SimpleTypeConverter;

public class POJOUtils {

    /** 当前行 -> 指定类的对象, 按列名(下划线或驼峰, 不区分大小写)对应字段 */
    public static <T> T generatePOJO(ResultSet rs, Class<T> clazz) throws SQLException {
        T bean = BeanUtils.instantiateClass(clazz);
        Map<String, Field> fields = new HashMap<>();
        for (Field field : fieldsOf(clazz)) {
            fields.put(normalize(field.getName()), field);
        }
        SimpleTypeConverter converter = new SimpleTypeConverter();
        ResultSetMetaData meta = rs.getMetaData();
        for (int i = 1; i <= meta.getColumnCount(); i++) {
            Field field = fields.get(normalize(meta.getColumnLabel(i)));
            if (field == null) {
                continue;
            }
            Object value = field.getType() == String.class ? rs.getString(i) : rs.getObject(i);
            if (value != null) {
                set(field, bean, converter.convertIfNecessary(value, field.getType()));
            }
        }
        return bean;
    }

    /** 当前行 -> Map, 键为列名的驼峰形式 */
    public static Map<String, Object> generateMap(ResultSet rs) throws SQLException {
        Map<String, Object> map = new LinkedHashMap<>();
        ResultSetMetaData meta = rs.getMetaData();
        for (int i = 1; i <= meta.getColumnCount(); i++) {
            String label = meta.getColumnLabel(i);
            boolean snake = label.contains("_") || label.equals(label.toUpperCase(Locale.ROOT));
            map.put(snake ? TmModelUtil.fieldToProperty(label) : label, rs.getObject(i));
        }
        return map;
    }

    /** 对象中非空字段的 {列名, 值} */
    public static List<Object[]> getPOJOValues(Object bean) {
        List<Object[]> vals = new ArrayList<>();
        for (Field field : fieldsOf(bean.getClass())) {
            Object value = get(field, bean);
            if (value != null) {
                vals.add(new Object[] {TmModelUtil.propertyToField(field.getName()), value});
            }
        }
        return vals;
    }

    /**
     * 批量插入信息: [0] 全部列名, [1] 各列的占位符 "?", [2..] 每个对象按列顺序的值(可为 null).
     * 列表为空时为 null.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List[] generateInsertInfo(List<?> beans) {
        if (beans == null || beans.isEmpty()) {
            return null;
        }
        List<Field> fields = fieldsOf(beans.get(0).getClass());
        List[] infos = new List[beans.size() + 2];
        infos[0] = new ArrayList<String>();
        infos[1] = new ArrayList<String>();
        for (Field field : fields) {
            infos[0].add(TmModelUtil.propertyToField(field.getName()));
            infos[1].add("?");
        }
        for (int i = 0; i < beans.size(); i++) {
            List<Object> row = new ArrayList<>(fields.size());
            for (Field field : fields) {
                row.add(get(field, beans.get(i)));
            }
            infos[i + 2] = row;
        }
        return infos;
    }

    private static List<Field> fieldsOf(Class<?> clazz) {
        LinkedList<Field> fields = new LinkedList<>();
        for (Class<?> c = clazz; c != null && c != Object.class && c != BaseInfo.class; c = c.getSuperclass()) {
            Field[] declared = c.getDeclaredFields();
            for (int i = declared.length - 1; i >= 0; i--) {
                int mod = declared[i].getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !declared[i].isSynthetic()) {
                    declared[i].setAccessible(true);
                    fields.addFirst(declared[i]);
                }
            }
        }
        return fields;
    }

    private static String normalize(String name) {
        return name.replace("_", "").toLowerCase(Locale.ROOT);
    }

    private static Object get(Field field, Object bean) {
        try {
            return field.get(bean);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object bean, Object value) {
        try {
            field.set(bean, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
