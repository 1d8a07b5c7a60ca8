/*
 * Carries a submit request: the approval comment, the org id and the end flag, which is a string
 * rather than a boolean.
 */
package com.lorrevo.allinflow.flow.console.facade.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 流程提交对象, end 为 "1" 时结束流程
 */
@Getter
@Setter
public class WFSubmitDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private WFCommentDto comment;
    private String orgId;
    private String end;
}
