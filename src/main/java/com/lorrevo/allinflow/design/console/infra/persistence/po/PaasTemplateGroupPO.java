/*
 * Holds one template group record: code, name, type, an integer display order, an integer template
 * count, a git string, and creator and updater audit strings. It extends BaseInfo and exposes each
 * field through a plain getter and setter pair, with no validation, defaults or computed values.
 * Unlike the component and info records in this package, it names its audit fields lastUpdateUser
 * and lastUpdateTime.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PaasTemplateGroupPO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String templateGroupCode;
    private String templateGroupName;
    private String templateGroupType;
    /**
     * This is a boxed Integer, so the order can be absent; it is null until set, and unboxing it
     * for sorting or arithmetic without a null check throws NullPointerException.
     */
    private Integer templateGroupOrder;
    /**
     * templateTotal is a stored number, not counted from any list here, so it keeps whatever value
     * was last set even if the group's templates change.
     */
    private Integer templateTotal;
    /**
     * templateGroupGit is a plain string with no URL or format check.
     */
    private String templateGroupGit;
    private String createUser;
    private String createTime;
    private String lastUpdateUser;
    private String lastUpdateTime;

    private String all;


    /**
     * set
     *
     * @param templateGroupCode
     */
    public void setTemplateGroupCode(String templateGroupCode) {
        this.templateGroupCode = templateGroupCode;
    }

    /**
     * get
     *
     * @return String
     */
    public String getTemplateGroupCode() {
        return this.templateGroupCode;
    }

    /**
     * set
     *
     * @param templateGroupName
     */
    public void setTemplateGroupName(String templateGroupName) {
        this.templateGroupName = templateGroupName;
    }

    /**
     * get
     *
     * @return String
     */
    public String getTemplateGroupName() {
        return this.templateGroupName;
    }

    /**
     * set
     *
     * @param templateGroupType
     */
    public void setTemplateGroupType(String templateGroupType) {
        this.templateGroupType = templateGroupType;
    }

    /**
     * get
     *
     * @return String
     */
    public String getTemplateGroupType() {
        return this.templateGroupType;
    }

    /**
     * set
     *
     * @param templateGroupOrder
     */
    public void setTemplateGroupOrder(Integer templateGroupOrder) {
        // Accepts any Integer, including negative values and null; this class does not decide how
        // groups with equal values are ordered.
        this.templateGroupOrder = templateGroupOrder;
    }

    /**
     * get
     *
     * @return Integer
     */
    public Integer getTemplateGroupOrder() {
        return this.templateGroupOrder;
    }

    /**
     * set
     *
     * @param templateTotal
     */
    public void setTemplateTotal(Integer templateTotal) {
        this.templateTotal = templateTotal;
    }

    /**
     * get
     *
     * @return Integer
     */
    public Integer getTemplateTotal() {
        return this.templateTotal;
    }

    /**
     * set
     *
     * @param templateGroupGit
     */
    public void setTemplateGroupGit(String templateGroupGit) {
        this.templateGroupGit = templateGroupGit;
    }

    /**
     * get
     *
     * @return String
     */
    public String getTemplateGroupGit() {
        return this.templateGroupGit;
    }

    /**
     * set
     *
     * @param createUser
     */
    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * get
     *
     * @return String
     */
    public String getCreateUser() {
        return this.createUser;
    }

    /**
     * set
     *
     * @param createTime
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * get
     *
     * @return String
     */
    public String getCreateTime() {
        return this.createTime;
    }

    /**
     * set
     *
     * @param lastUpdateUser
     */
    public void setLastUpdateUser(String lastUpdateUser) {
        this.lastUpdateUser = lastUpdateUser;
    }

    /**
     * get
     *
     * @return String
     */
    public String getLastUpdateUser() {
        return this.lastUpdateUser;
    }

    /**
     * set
     *
     * @param lastUpdateTime
     */
    public void setLastUpdateTime(String lastUpdateTime) {
        // The time is stored as text and no format is checked, so any ordering by time needs the
        // caller to know that text's format.
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * get
     *
     * @return String
     */
    public String getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    /**
     *
     * @return String
     */
    public String getAll() {
        return all;
    }

    /**
     *
     * @param all
     */
    public void setAll(String all) {
        this.all = all;
    }

}
