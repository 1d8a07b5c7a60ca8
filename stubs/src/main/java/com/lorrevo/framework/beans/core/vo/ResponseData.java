/*
 * Stand-in for the outside framework's ResponseData: the answer every route returns (rows: the result; total: the count of a paged query).
 */
package com.lorrevo.framework.beans.core.vo;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ResponseData<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String SUCCESS_CODE = "000000";
    public static final String ERROR_CODE = "999999";

    private T rows;
    private String code = SUCCESS_CODE;
    private String message;
    private boolean success = true;
    /** 分页查询的总条数 */
    private long total;

    /** 另一名称: 写入结果 rows */
    public void setData(T data) {
        this.rows = data;
    }

    public static <T> ResponseData<T> create(T data, String code, String message, boolean success) {
        ResponseData<T> responseData = new ResponseData<>();
        responseData.setRows(data);
        responseData.setCode(code);
        responseData.setMessage(message);
        responseData.setSuccess(success);
        return responseData;
    }
}
