/*
 * Pairs a deployment unit with a subsystem's id, code and name, with needFlag and creator stamps,
 * all Strings.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasDuSysinfoDO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String paasDuId;
    private String paasDuName;
    private String paasDuType;
    /**
     * A String, so any flag value is accepted.
     */
    private String needFlag;
    private String subsId;
    private String createUser;
    private String createTime;
    private String paasDuMurl;
    private String subsCode;
    private String subsName;
    private String all;
}
