/*
 * Stand-in for the platform sign-in and administration service's SUserService (that service is
 * not rebuilt here): looks up a user; SUserServiceStandIn answers it.
 */
package com.lorrevo.allintpaas.sdk.admin.facade.operation;

import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SUserDTO;

public interface SUserService {

    SUserDTO queryByPk(SUserDTO param);
}
