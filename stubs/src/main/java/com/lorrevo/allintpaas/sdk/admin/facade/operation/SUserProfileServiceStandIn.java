/*
 * Stand-in bean for the platform sign-in and administration service's SUserProfileService, which
 * is not rebuilt here: every user's git account comes from the settings admin.stand-in.git-username
 * (default: the user's number), admin.stand-in.git-password and admin.stand-in.git-access-token
 * (default: empty).
 */
package com.lorrevo.allintpaas.sdk.admin.facade.operation;

import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SUserProfileDTO;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class SUserProfileServiceStandIn implements SUserProfileService {

    @Value("${admin.stand-in.git-username:}")
    private String gitUsername;
    @Value("${admin.stand-in.git-password:}")
    private String gitPassword;
    @Value("${admin.stand-in.git-access-token:}")
    private String gitAccessToken;

    @Override
    public SUserProfileDTO queryByPk(SUserProfileDTO param) {
        if (param == null || StringUtils.isBlank(param.getActorno())) {
            return null;
        }
        SUserProfileDTO profile = new SUserProfileDTO();
        profile.setActorno(param.getActorno());
        profile.setGitUsername(StringUtils.defaultIfBlank(gitUsername, param.getActorno()));
        profile.setGitPassword(gitPassword);
        profile.setGitAccessToken(gitAccessToken);
        return profile;
    }
}
