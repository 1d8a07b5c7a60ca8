/*
 * Row object describing one datasource attached to an app: its code, name, type, connection
 * string, account, password, schema and database, plus appId, refDsId and an all property.
 * Accessors store and return values unchanged, with no validation, trimming or defaulting, so
 * nulls pass straight through. SSubsDatasourceMapper.updateByRefId takes a whole instance of it as
 * its parameter.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * Each instance holds one datasource row; the type, code and connection fields are independent
 * strings and nothing here checks that they agree.
 */
public class SSubsDatasourcePO extends BaseInfo {

    /**
     * Only matters under Java serialization; keeping it fixed lets earlier serialized forms still
     * be read after fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 应用ID
     */
    private String subsId;
    /**
     * 数据源ID
     */
    private String subsDsCode;
    /**
     * 数据源名称
     */
    private String subsDsName;
    /**
     * 数据源链接
     */
    private String dsConnStr;
    /**
     * 数据源账户
     */
    private String dsUserId;
    /**
     * 数据源账号密码
     */
    private String dsUserPwd;
    /**
     * 数据源数据库元
     */
    private String dsSchemaName;
    /**
     * 数据源数据库
     */
    private String dsDbName;
    /**
     * 数据源类型
     */
    private String subsDsType;
    /**
     * 应用ID
     */
    private String appId;
    // 关联数据源
    private String refDsId;

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getSubsId() {
        return this.subsId;
    }

    /**
     * subsDsCode is a plain string; uniqueness, if any, is not enforced here.
     */
    public void setSubsDsCode(String subsDsCode) {
        this.subsDsCode = subsDsCode;
    }

    public String getSubsDsCode() {
        return this.subsDsCode;
    }

    public void setSubsDsName(String subsDsName) {
        this.subsDsName = subsDsName;
    }

    public String getSubsDsName() {
        return this.subsDsName;
    }

    public void setDsConnStr(String dsConnStr) {
        this.dsConnStr = dsConnStr;
    }

    public String getDsConnStr() {
        return this.dsConnStr;
    }

    public void setDsUserId(String dsUserId) {
        this.dsUserId = dsUserId;
    }

    public String getDsUserId() {
        return this.dsUserId;
    }

    /**
     * Stored exactly as passed; nothing here encodes or masks it.
     */
    public void setDsUserPwd(String dsUserPwd) {
        this.dsUserPwd = dsUserPwd;
    }

    public String getDsUserPwd() {
        return this.dsUserPwd;
    }

    public void setDsSchemaName(String dsSchemaName) {
        this.dsSchemaName = dsSchemaName;
    }

    public String getDsSchemaName() {
        return this.dsSchemaName;
    }

    public void setDsDbName(String dsDbName) {
        this.dsDbName = dsDbName;
    }

    public String getDsDbName() {
        return this.dsDbName;
    }

    public void setSubsDsType(String subsDsType) {
        this.subsDsType = subsDsType;
    }

    public String getSubsDsType() {
        return this.subsDsType;
    }


    /**
     * 额外字段 All语义
     */
    private String all;

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    /**
     * appId and subsId are separate fields; setting one leaves the other as it was.
     */
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getRefDsId() {
        return refDsId;
    }

    /**
     * Held independently of subsDsCode; nothing in this class links the two.
     */
    public void setRefDsId(String refDsId) {
        this.refDsId = refDsId;
    }
}
