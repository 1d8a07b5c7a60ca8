/*
 * Stand-in for the platform sign-in and administration service's SUserDTO (that service is not
 * rebuilt here): a user of the platform.
 */
package com.lorrevo.allintpaas.sdk.admin.facade.operation.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SUserDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /** 用户号 */
    private String actorno;
    /** 用户名 */
    private String actorname;
    private String telnum;
    private String usermail;
}
