/*
 * Collects validation error texts in a list and keeps a suffix string for the error message; both
 * fields start non-null, so readers get a value unless a setter passes null.
 */
package com.lorrevo.allinflow.executor.facade.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * <b>功能：</b>校验返回结果DTO定义<br>
 */
public class ValidateRtnDTO {

    public String getErrorMsgSuffix() {
        return errorMsgSuffix;
    }

    public void setErrorMsgSuffix(String errorMsgSuffix) {
        this.errorMsgSuffix = errorMsgSuffix;
    }

    /**
     * Defaults to a fixed Chinese phrase; setting it to null leaves readers with no suffix.
     */
    private String errorMsgSuffix = "等配置校验不通过";

    public List<String> getMessage() {
        return message;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    /**
     * Starts as an empty mutable ArrayList, so entries can be added at once; the setter replaces
     * the list reference instead of copying entries.
     */
    private List<String> message = new ArrayList<>();

}
