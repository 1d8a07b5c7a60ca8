/*
 * Pairs an application system with one of its environments by id, and carries that environment's
 * name and state as strings through Lombok accessors.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用系统环境 DTO */
@Getter
@Setter
public class PaasSubsEnvDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String subsId;
    private String envId;
    private String envName;
    private String envState;
    private String all;
}
