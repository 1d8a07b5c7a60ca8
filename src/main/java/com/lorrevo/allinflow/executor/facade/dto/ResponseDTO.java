/*
 * Carries an executor endpoint's outcome: BatchController sets flag to success or fail and puts
 * the reason or the log text in msg.
 */
package com.lorrevo.allinflow.executor.facade.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 执行器接口的应答: 标志(success/fail)与信息
 */
@Getter
@Setter
public class ResponseDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String flag;
    private String msg;
}
