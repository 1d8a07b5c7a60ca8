/*
 * Returns the outcome of a flow operation as a code, a tip text and the related node name.
 */
package com.lorrevo.allinflow.flow.console.facade.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 流程操作结果消息
 */
@Getter
@Setter
public class ResultMessageDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String tip;
    private String nodeName;
}
