/*
 * Plain Lombok bean extending BaseInfo, with the same seven fields as PaasSoftInfoDTO, so each
 * property can be copied across by name.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasSoftInfoDO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String softId;
    private String softName;
    private String softGroupCode;
    private String createUser;
    private String createTime;
    private String lastUpdateUser;
    private String lastUpdateTime;
}
