/*
 * Stand-in for the platform sign-in and administration service's SRolesubsService (that service
 * is not rebuilt here): removes the links of roles to an application system;
 * SRolesubsServiceStandIn answers it.
 */
package com.lorrevo.allintpaas.sdk.admin.facade.operation;

import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SRolesubsDTO;

public interface SRolesubsService {

    int deleteByCond(SRolesubsDTO param);
}
