/*
 * Carries one raised alarm instance: its own key, the configuration key it belongs to, a copy of
 * the alarm name, the content and time, the responsible person, and the handling state and time.
 * All fields are Strings moved through plain setters and getters with no checks or defaults.
 */
package com.lorrevo.allinflow.alarm.facade.operation.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * 报警实例主表DTO
 */
public class AlarmInstMasterFormDTO extends BaseInfo {

    /**
     * Fixed serialization version; altering it breaks reading of instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /** 报警实例主键 **/
    private String alarmMsgId;

    /** 报警配置多键 **/
    private String alarmId;

    /** 报警名称 **/
    private String alarmName;

    /** 报警内容 **/
    private String alarmContent;

    /** 报警时间 **/
    private String alarmTime;

    /** 责任人名称 **/
    private String inchargeUser;

    /** 处理状态 **/
    private String dealState;

    /** 处理时间 **/
    private String dealTime;

    /**
     * 报警实例主键
     */
    public void setAlarmMsgId(String alarmMsgId) {
        this.alarmMsgId = alarmMsgId;
    }

    /**
     * 报警实例主键
     */
    public String getAlarmMsgId() {
        return this.alarmMsgId;
    }
    /**
     * 报警配置多键
     */
    public void setAlarmId(String alarmId) {
        // alarmId is separate from alarmMsgId, the instance key; this class does not check that it
        // matches any existing configuration.
        this.alarmId = alarmId;
    }

    /**
     * 报警配置多键
     */
    public String getAlarmId() {
        return this.alarmId;
    }
    /**
     * 报警名称
     */
    public void setAlarmName(String alarmName) {
        // The name is a stored copy, not read from the configuration, so renaming a configuration
        // leaves this value unchanged.
        this.alarmName = alarmName;
    }

    /**
     * 报警名称
     */
    public String getAlarmName() {
        return this.alarmName;
    }
    /**
     * 报警内容
     */
    public void setAlarmContent(String alarmContent) {
        this.alarmContent = alarmContent;
    }

    /**
     * 报警内容
     */
    public String getAlarmContent() {
        return this.alarmContent;
    }
    /**
     * 报警时间
     */
    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    /**
     * 报警时间
     */
    public String getAlarmTime() {
        return this.alarmTime;
    }
    /**
     * 责任人名称
     */
    public void setInchargeUser(String inchargeUser) {
        this.inchargeUser = inchargeUser;
    }

    /**
     * 责任人名称
     */
    public String getInchargeUser() {
        return this.inchargeUser;
    }
    /**
     * 处理状态
     */
    public void setDealState(String dealState) {
        // dealState and dealTime are set independently; changing the state does not stamp the
        // time.
        this.dealState = dealState;
    }

    /**
     * 处理状态
     */
    public String getDealState() {
        return this.dealState;
    }
    /**
     * 处理时间
     */
    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    /**
     * 处理时间
     */
    public String getDealTime() {
        return this.dealTime;
    }

}
