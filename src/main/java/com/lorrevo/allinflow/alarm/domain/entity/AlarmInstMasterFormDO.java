/*
 * Domain object for one raised alarm message, all String fields, with names matching
 * AlarmInstMasterFormPO one for one.
 */
package com.lorrevo.allinflow.alarm.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AlarmInstMasterFormDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String alarmMsgId;
    private String alarmId;
    private String alarmName;
    private String alarmContent;
    private String alarmTime;
    private String inchargeUser;
    private String dealState;
    private String dealTime;
}
