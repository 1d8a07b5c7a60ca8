/*
 * Stand-in for the platform sign-in and administration service's SModuleInfoService (that
 * service is not rebuilt here): lists and updates the portal's modules; SModuleInfoServiceStandIn
 * answers it.
 */
package com.lorrevo.allintpaas.sdk.admin.facade.operation;

import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SModuleInfoDTO;

import java.util.List;

public interface SModuleInfoService {

    List<SModuleInfoDTO> queryList(SModuleInfoDTO param);

    int updateByPk(SModuleInfoDTO param);
}
