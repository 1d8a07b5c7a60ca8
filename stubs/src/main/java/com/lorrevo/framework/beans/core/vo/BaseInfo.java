/*
 * Stand-in for the outside framework's BaseInfo: the fields every DTO, DO and PO shares
 * (the login user that BaseController puts in, and the paging and count fields of pageSet).
 */
package com.lorrevo.framework.beans.core.vo;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import lombok.Getter;
import lombok.Setter;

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
    /** 分页: 第几页(从1开始)、每页条数(0为不分页)、总条数 */
    private int page;
    private int size;
    private int total;
    /** 分组查询的分组字段; 修改前的记录(审计用) */
    private String groupBy;
    private Object oldData;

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
