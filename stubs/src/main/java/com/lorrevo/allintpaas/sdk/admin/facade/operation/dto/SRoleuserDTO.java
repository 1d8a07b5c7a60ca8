/*
 * Stand-in for the platform sign-in and administration service's SRoleuserDTO (that service is not
 * rebuilt here): a role held by a user.
 */
package com.lorrevo.allintpaas.sdk.admin.facade.operation.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SRoleuserDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String actorno;
    private String roleno;
}
