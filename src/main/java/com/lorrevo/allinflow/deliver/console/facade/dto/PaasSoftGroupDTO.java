/*
 * Same fields and types as PaasSoftGroupDO, so values copy across by property name; softGroupCode
 * also appears on PaasSoftInfoDTO.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasSoftGroupDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String softGroupCode;
    private String softGroupName;
    private String createUser;
    private String createTime;
    private String lastUpdateUser;
    private String lastUpdateTime;
}
