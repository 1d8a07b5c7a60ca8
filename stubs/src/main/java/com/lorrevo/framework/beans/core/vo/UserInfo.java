/*
 * Stand-in for the outside framework's UserInfo: the signed-in user that the sign-in service
 * (not rebuilt here) would hand over; BaseController fills it from the request.
 */
package com.lorrevo.framework.beans.core.vo;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userId;
    private String userName;
    private OrgInfo orgInfo = new OrgInfo();
    private OrgInfo legalOrg = new OrgInfo();

    @Getter
    @Setter
    public static class OrgInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private String orgCode;
        private String orgLocation;
    }
}
