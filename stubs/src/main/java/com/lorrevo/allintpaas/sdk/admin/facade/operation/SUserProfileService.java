/*
 * Stand-in for the platform sign-in and administration service's SUserProfileService (that
 * service is not rebuilt here): looks up a user's personal settings; SUserProfileServiceStandIn
 * answers it.
 */
package com.lorrevo.allintpaas.sdk.admin.facade.operation;

import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SUserProfileDTO;

public interface SUserProfileService {

    SUserProfileDTO queryByPk(SUserProfileDTO param);
}
