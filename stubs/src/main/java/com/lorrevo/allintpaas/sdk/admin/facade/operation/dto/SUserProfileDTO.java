/*
 * Stand-in for the platform sign-in and administration service's SUserProfileDTO (that service is not
 * rebuilt here): a user's personal settings, here its git account.
 */
package com.lorrevo.allintpaas.sdk.admin.facade.operation.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SUserProfileDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String actorno;
    private String gitUsername;
    private String gitPassword;
    private String gitAccessToken;
}
