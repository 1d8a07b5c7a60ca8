/*
 * Adds server, software and account fields, plus the operation type, to the common task record.
 */
package com.lorrevo.allinflow.console.domain.entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasTaskSoftopsDO extends PaasTaskInfoDO {

    private static final long serialVersionUID = 1L;

    private String ecsId;
    private String ecsName;
    private String softId;
    private String softCode;
    private String softName;
    private String opsType;
    private String accountId;
}
