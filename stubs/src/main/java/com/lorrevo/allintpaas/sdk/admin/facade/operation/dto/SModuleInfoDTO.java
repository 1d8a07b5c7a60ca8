/*
 * Stand-in for the platform sign-in and administration service's SModuleInfoDTO (that service is not
 * rebuilt here): a module of the platform's portal.
 */
package com.lorrevo.allintpaas.sdk.admin.facade.operation.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SModuleInfoDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String moduleCode;
    private String moduleUrl;
    private String moduleOpen;
    private String portalSyncData;
    /** 过滤条件(FilterItem 列表的 JSON) */
    private String filterCond;
}
