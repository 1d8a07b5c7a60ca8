/*
 * Describes one locale entry: its id, name, type, address, port and login settings, all held as
 * Strings with Lombok-generated accessors.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FlowConfLocalePO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String localeId;
    private String localeName;
    private String localeType;
    private String localeIp;
    /**
     * The port is a String, so callers must parse it before they can use it as a number.
     */
    private String localePort;
    private String loginType;
    private String loginUser;
    private String loginPwd;
    private String remark;
    private String all;
}
