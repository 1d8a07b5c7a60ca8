/*
 * Stand-in for the platform sign-in and administration service's SRoleuserService (that service
 * is not rebuilt here): lists the roles of a user; SRoleuserServiceStandIn answers it.
 */
package com.lorrevo.allintpaas.sdk.admin.facade.operation;

import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SRoleuserDTO;

import java.util.List;

public interface SRoleuserService {

    List<SRoleuserDTO> queryList(SRoleuserDTO param);
}
