/*
 * Stand-in for the platform sign-in and administration service's SRolesubsDTO (that service is not
 * rebuilt here): a role's link to an application system (subscription).
 */
package com.lorrevo.allintpaas.sdk.admin.facade.operation.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SRolesubsDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String subsId;
}
