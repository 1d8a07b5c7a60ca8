/*
 * Holds one check scheme, identified by schemeNo, which SCheckRule rows also carry. It adds the
 * scheme's name, scope, description and create and modify audit fields.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of s_check_scheme. */
@Getter
@Setter
public class SCheckScheme extends BaseInfo {
    private String schemeNo;
    private String schemeName;
    private String checkScope;
    private String schemeDesc;
    private String createUser;
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
}
