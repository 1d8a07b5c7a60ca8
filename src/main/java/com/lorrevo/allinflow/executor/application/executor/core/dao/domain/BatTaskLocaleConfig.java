/*
 * Holds one bat_task_locale_config row: where a task runs and how to log in there. Its fields and
 * types are the same as FlowConfLocale's.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of bat_task_locale_config. */
@Getter
@Setter
public class BatTaskLocaleConfig extends BaseInfo {
    private String localeId;
    private String localeName;
    private String localeType;
    private String localeIp;
    private String localePort;
    private String loginType;
    private String loginUser;
    private String loginPwd;
    private String remark;
}
