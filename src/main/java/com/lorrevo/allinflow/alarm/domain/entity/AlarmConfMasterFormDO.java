/*
 * Domain object for an alarm configuration, with level, class, threshold, trigger and notice
 * settings, effect state and audit fields. Every field is a String, threshold and times included,
 * and the field names match AlarmConfMasterFormPO one for one.
 */
package com.lorrevo.allinflow.alarm.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AlarmConfMasterFormDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String alarmId;
    private String alarmName;
    private String alarmLevel;
    private String subsId;
    private String alarmClass;
    private String alarmThreshold;
    private String triggerMode;
    private String triggerCron;
    private String noticeMode;
    private String noticeTemplate;
    private String createTime;
    private String createUser;
    private String updateTime;
    private String updateUser;
    private String effectState;
    private String effectTime;
}
