/*
 * Pairs a deployment unit's id, name, type and murl with a module code and module name, plus
 * creator stamps, every value a String exposed through Lombok accessors.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasDuModuleDO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String paasDuId;
    private String paasDuName;
    private String paasDuType;
    private String moduleCode;
    private String createUser;
    private String createTime;
    private String paasDuMurl;
    private String moduleName;
    private String all;
}
