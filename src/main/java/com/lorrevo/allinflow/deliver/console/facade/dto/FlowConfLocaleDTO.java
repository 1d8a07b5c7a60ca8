/*
 * Describes one terminal endpoint: its identity and type, the IP and port used to reach it, the
 * login type and credentials, and a remark, all stored in a BaseInfo bean. Each accessor only
 * stores or returns its field, with no parsing or checks. No field here carries a Describe
 * annotation, unlike the server and pipeline beans.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class FlowConfLocaleDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**
    *终端标识
    **/
    private String localeId;

    /**
    *终端名称
    **/
    private String localeName;

    /**
    *终端类型
    **/
    private String localeType;

    /**
    *终端IP
    **/
    private String localeIp;

    /**
    *端口
    **/
    private String localePort;

    /**
    *登录类型
    **/
    private String loginType;

    /**
    *登录用户
    **/
    private String loginUser;

    /**
    *登录密码
    **/
    private String loginPwd;

    /**
    *备注
    **/
    private String remark;

    /**
    *全部标识
    **/
    private String all;

    public void setLocaleId(String localeId){
        this.localeId = localeId;
    }

    public String getLocaleId(){
        return this.localeId;
    }

    public void setLocaleName(String localeName){
        this.localeName = localeName;
    }

    public String getLocaleName(){
        return this.localeName;
    }

    /**
     * localeType and loginType are free strings; no enum or constant set constrains them in this
     * class.
     */
    public void setLocaleType(String localeType){
        this.localeType = localeType;
    }

    public String getLocaleType(){
        return this.localeType;
    }

    public void setLocaleIp(String localeIp){
        this.localeIp = localeIp;
    }

    public String getLocaleIp(){
        return this.localeIp;
    }

    /**
     * The port is a string, so any text is accepted and no numeric range is checked here.
     */
    public void setLocalePort(String localePort){
        this.localePort = localePort;
    }

    public String getLocalePort(){
        return this.localePort;
    }

    public void setLoginType(String loginType){
        this.loginType = loginType;
    }

    public String getLoginType(){
        return this.loginType;
    }

    public void setLoginUser(String loginUser){
        this.loginUser = loginUser;
    }

    public String getLoginUser(){
        return this.loginUser;
    }

    /**
     * The password is stored and returned exactly as given; this class applies no transformation
     * to it.
     */
    public void setLoginPwd(String loginPwd){
        this.loginPwd = loginPwd;
    }

    public String getLoginPwd(){
        return this.loginPwd;
    }

    public void setRemark(String remark){
        this.remark = remark;
    }

    public String getRemark(){
        return this.remark;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

}
