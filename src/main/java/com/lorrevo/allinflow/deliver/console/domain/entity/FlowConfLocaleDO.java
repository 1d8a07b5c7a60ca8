/*
 * Describes an execution locale: id, name, type, address, port and login settings, each a String
 * with Lombok accessors.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FlowConfLocaleDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String localeId;
    private String localeName;
    private String localeType;
    private String localeIp;
    /**
     * Stored as a String, so no numeric port range is checked here.
     */
    private String localePort;
    private String loginType;
    private String loginUser;
    private String loginPwd;
    private String remark;
    private String all;
}
