/*
 * Stand-in for the outside framework's BaseInfo: the fields every DTO, DO and PO shares
 * (the login user that BaseController puts in, and the paging and count fields of pageSet).
 */
package com.lorrevo.framework.beans.core.vo;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

@Getter
@Setter
public class BaseInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 当前登录人 */
    private String loginUserId;
    private String loginUserName;
    private String loginUserOrgCode;
    private String loginUserLeageOrgCode;
    private String loginUserOrgLocation;
    /** 分页: 第几页(从1开始)、每页条数(空或0为不分页)、总条数 */
    private Integer page;
    private Integer size;
    private int total;
    /** 分组查询的分组字段; 修改前的记录(审计用) */
    private String groupBy;
    private Object oldData;

    /** 分页前校正: 页码至少为1, 每页条数未给时为10 */
    public void checkAndSetPageInfo() {
        page = page == null ? 1 : Math.max(page, 1);
        size = size != null && size > 0 ? size : 10;
    }

    /** 与 oldData 相比取值不同的属性(BaseInfo 自身的属性不比较) */
    public List<DiffProp> diff() {
        List<DiffProp> diffs = new ArrayList<>();
        if (oldData == null) {
            return diffs;
        }
        BeanWrapper now = new BeanWrapperImpl(this);
        BeanWrapper old = new BeanWrapperImpl(oldData);
        for (PropertyDescriptor pd : now.getPropertyDescriptors()) {
            String name = pd.getName();
            if (pd.getReadMethod() == null || pd.getReadMethod().getDeclaringClass().isAssignableFrom(BaseInfo.class)
                    || !old.isReadableProperty(name)) {
                continue;
            }
            Object newValue = now.getPropertyValue(name);
            Object oldValue = old.getPropertyValue(name);
            if (!Objects.equals(newValue, oldValue)) {
                diffs.add(new DiffProp(name, oldValue, newValue));
            }
        }
        return diffs;
    }

    /** 校验: 标为必填(Describe.required)而取值为空的字段, 每个一条提示; 全部通过时为空列表 */
    public List<String> validate() {
        List<String> messages = new ArrayList<>();
        for (Class<?> c = getClass(); c != null && c != BaseInfo.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                Describe describe = field.getAnnotation(Describe.class);
                if (describe == null || !describe.required()) {
                    continue;
                }
                Object value = new BeanWrapperImpl(this).getPropertyValue(field.getName());
                if (value == null || value.toString().trim().isEmpty()) {
                    messages.add(describe.value() + "不能为空");
                }
            }
        }
        return messages;
    }

    /** 枚举中编码为 code 的项的名称(getName), 没有时为 code 本身 */
    protected String transformCode(Class<?> type, String code) {
        for (Object item : type.getEnumConstants()) {
            BeanWrapper wrapper = new BeanWrapperImpl(item);
            if (Objects.equals(wrapper.getPropertyValue("code"), code)) {
                return String.valueOf(wrapper.getPropertyValue("name"));
            }
        }
        return code;
    }

    /** 一个取值有变化的属性 */
    @Getter
    @AllArgsConstructor
    public static class DiffProp implements Serializable {
        private static final long serialVersionUID = 1L;
        private String propCode;
        private Object oldValue;
        private Object newValue;
    }

    /** 字段说明: 中文名、取值所属的枚举、是否必填、是否隐藏取值 */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Describe {
        String value();
        Class<?> type() default Void.class;
        boolean required() default false;
        boolean hideVal() default false;
    }
}
