/*
 * Persistence object for a tool registered per subscription and environment, carrying the tool's
 * several URLs, token, user id and password fields, softId, menuType and audit fields. Every field
 * is a String, times included; queryByUniqueKey and updateByUniqueKey in PaasSubsToolMapper take
 * this type.
 */
package com.lorrevo.allinflow.admin.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasSubsToolPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String toolId;
    private String toolDesc;
    private String toolCategory;
    private String subsId;
    private String envId;
    private String cbaCode;
    private String toolUrl;
    private String toolOverviewUrl;
    private String toolManageUrl;
    private String toolConsoleUrl;
    private String toolToken;
    private String toolUserId;
    private String toolPwd;
    private String createUser;
    private String createTime;
    private String lastUpdateUser;
    private String lastUpdateTime;
    private String softId;
    private String menuType;
}
