/*
 * Adds component, page model and generation path fields to the common task record.
 */
package com.lorrevo.allinflow.console.domain.entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasTaskPagegenDO extends PaasTaskInfoDO {

    private static final long serialVersionUID = 1L;

    private String comId;
    private String comCode;
    private String comName;
    private String pageModelId;
    private String pageModelName;
    private String genPath;
}
