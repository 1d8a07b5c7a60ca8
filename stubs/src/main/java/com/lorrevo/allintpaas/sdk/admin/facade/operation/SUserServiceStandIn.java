/*
 * Stand-in bean for the platform sign-in and administration service's SUserService, which is not
 * rebuilt here: the users are not kept in this program, so a user is answered with the number
 * asked for as its number and name, and no phone or mail.
 */
package com.lorrevo.allintpaas.sdk.admin.facade.operation;

import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SUserDTO;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class SUserServiceStandIn implements SUserService {

    @Override
    public SUserDTO queryByPk(SUserDTO param) {
        if (param == null || StringUtils.isBlank(param.getActorno())) {
            return null;
        }
        SUserDTO user = new SUserDTO();
        user.setActorno(param.getActorno());
        user.setActorname(param.getActorno());
        return user;
    }
}
