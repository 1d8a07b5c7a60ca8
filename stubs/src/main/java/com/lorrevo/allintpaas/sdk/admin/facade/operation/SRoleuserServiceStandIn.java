/*
 * Stand-in bean for the platform sign-in and administration service's SRoleuserService, which is
 * not rebuilt here: every user holds the roles that the setting admin.stand-in.roles lists,
 * comma-separated (default: none).
 */
package com.lorrevo.allintpaas.sdk.admin.facade.operation;

import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SRoleuserDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class SRoleuserServiceStandIn implements SRoleuserService {

    @Value("${admin.stand-in.roles:}")
    private String roles;

    @Override
    public List<SRoleuserDTO> queryList(SRoleuserDTO param) {
        List<SRoleuserDTO> result = new ArrayList<>();
        for (String role : roles.split(",")) {
            if (!role.trim().isEmpty()) {
                SRoleuserDTO roleUser = new SRoleuserDTO();
                roleUser.setActorno(param.getActorno());
                roleUser.setRoleno(role.trim());
                result.add(roleUser);
            }
        }
        return result;
    }
}
