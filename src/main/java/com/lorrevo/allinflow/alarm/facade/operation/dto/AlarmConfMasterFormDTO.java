/*
 * Carries one alarm configuration record: name, level, subscription, class, threshold, trigger
 * settings, notification settings, audit stamps and effect status. Every value is a String moved
 * through a plain setter and getter, and nothing here validates, parses or defaults any of them,
 * so an unset field stays null.
 */
package com.lorrevo.allinflow.alarm.facade.operation.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * 报警主配置表DTO
 */
public class AlarmConfMasterFormDTO extends BaseInfo {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized before
     * the change unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 报警主键 **/
    private String alarmId;

    /** 报警名称 **/
    private String alarmName;

    /** 报警等级 **/
    private String alarmLevel;

    /** 订阅id **/
    private String subsId;

    /** 报警类别 **/
    private String alarmClass;

    /** 报警预值 **/
    private String alarmThreshold;

    /** 触发方式 **/
    private String triggerMode;

    /** 触发表达式 **/
    private String triggerCron;

    /** 通知方式 **/
    private String noticeMode;

    /** 通知模板 **/
    private String noticeTemplate;

    /** 创建时间 **/
    private String createTime;

    /** 创建人员id **/
    private String createUser;

    /** 最后修改时间 **/
    private String updateTime;

    /** 最后修改人 **/
    private String updateUser;

    /** 生效状态 **/
    private String effectState;

    /** 生效时间 **/
    private String effectTime;

    /**
     * 报警主键
     */
    public void setAlarmId(String alarmId) {
        // Stored as given with no null, blank or format check; the same holds for every setter in
        // this class.
        this.alarmId = alarmId;
    }

    /**
     * 报警主键
     */
    public String getAlarmId() {
        return this.alarmId;
    }
    /**
     * 报警名称
     */
    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    /**
     * 报警名称
     */
    public String getAlarmName() {
        return this.alarmName;
    }
    /**
     * 报警等级
     */
    public void setAlarmLevel(String alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    /**
     * 报警等级
     */
    public String getAlarmLevel() {
        return this.alarmLevel;
    }
    /**
     * 订阅id
     */
    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    /**
     * 订阅id
     */
    public String getSubsId() {
        return this.subsId;
    }
    /**
     * 报警类别
     */
    public void setAlarmClass(String alarmClass) {
        this.alarmClass = alarmClass;
    }

    /**
     * 报警类别
     */
    public String getAlarmClass() {
        return this.alarmClass;
    }
    /**
     * 报警预值
     */
    public void setAlarmThreshold(String alarmThreshold) {
        // The threshold is kept as text, so any numeric comparison must parse it, and an empty or
        // non-numeric value is accepted here without complaint.
        this.alarmThreshold = alarmThreshold;
    }

    /**
     * 报警预值
     */
    public String getAlarmThreshold() {
        return this.alarmThreshold;
    }
    /**
     * 触发方式
     */
    public void setTriggerMode(String triggerMode) {
        this.triggerMode = triggerMode;
    }

    /**
     * 触发方式
     */
    public String getTriggerMode() {
        return this.triggerMode;
    }
    /**
     * 触发表达式
     */
    public void setTriggerCron(String triggerCron) {
        // The trigger expression is stored verbatim; its syntax is not checked here, so an invalid
        // expression passes through this class unchanged.
        this.triggerCron = triggerCron;
    }

    /**
     * 触发表达式
     */
    public String getTriggerCron() {
        return this.triggerCron;
    }
    /**
     * 通知方式
     */
    public void setNoticeMode(String noticeMode) {
        // Notice mode and notice template are set independently; nothing here checks that a
        // template fits the chosen mode.
        this.noticeMode = noticeMode;
    }

    /**
     * 通知方式
     */
    public String getNoticeMode() {
        return this.noticeMode;
    }
    /**
     * 通知模板
     */
    public void setNoticeTemplate(String noticeTemplate) {
        this.noticeTemplate = noticeTemplate;
    }

    /**
     * 通知模板
     */
    public String getNoticeTemplate() {
        return this.noticeTemplate;
    }
    /**
     * 创建时间
     */
    public void setCreateTime(String createTime) {
        // Audit times are plain strings with no format enforced; comparing or sorting them as text
        // only works if every writer uses the same zero-padded, fixed-width layout.
        this.createTime = createTime;
    }

    /**
     * 创建时间
     */
    public String getCreateTime() {
        return this.createTime;
    }
    /**
     * 创建人员id
     */
    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * 创建人员id
     */
    public String getCreateUser() {
        return this.createUser;
    }
    /**
     * 最后修改时间
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 最后修改时间
     */
    public String getUpdateTime() {
        return this.updateTime;
    }
    /**
     * 最后修改人
     */
    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * 最后修改人
     */
    public String getUpdateUser() {
        return this.updateUser;
    }
    /**
     * 生效状态
     */
    public void setEffectState(String effectState) {
        // The effect state is free text and is not tied to effectTime, so setting one leaves the
        // other unchanged.
        this.effectState = effectState;
    }

    /**
     * 生效状态
     */
    public String getEffectState() {
        return this.effectState;
    }
    /**
     * 生效时间
     */
    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
    }

    /**
     * 生效时间
     */
    public String getEffectTime() {
        // Returns the effect time exactly as last set, or null if it was never set; no default is
        // supplied.
        return this.effectTime;
    }

}
