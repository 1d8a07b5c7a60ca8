/*
 * Stand-in bean for the platform sign-in and administration service's SRolesubsService, which is
 * not rebuilt here: no role links are kept in this program, so none is removed.
 */
package com.lorrevo.allintpaas.sdk.admin.facade.operation;

import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SRolesubsDTO;

import org.springframework.stereotype.Service;

@Service
public class SRolesubsServiceStandIn implements SRolesubsService {

    @Override
    public int deleteByCond(SRolesubsDTO param) {
        return 0;
    }
}
