/*
 * Stand-in bean for the platform sign-in and administration service's SModuleInfoService, which
 * is not rebuilt here: the portal's modules are not kept in this program, so the list is empty
 * and an update changes no row.
 */
package com.lorrevo.allintpaas.sdk.admin.facade.operation;

import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SModuleInfoDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SModuleInfoServiceStandIn implements SModuleInfoService {

    @Override
    public List<SModuleInfoDTO> queryList(SModuleInfoDTO param) {
        return new ArrayList<>();
    }

    @Override
    public int updateByPk(SModuleInfoDTO param) {
        return 0;
    }
}
