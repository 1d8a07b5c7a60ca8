/*
 * Holds one precondition of a wait step: a named check script, the condition its result must meet,
 * and the dates between which the check applies. Each record carries a pluginConfId and a confSort
 * sequence number. The dates are strings, and the bean never compares validDate with invalidDate,
 * so an empty or inverted window is stored as given.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>wt等待插件前置条件-数据传输对象</p>
 */
public class PluginWtConditionDTO extends BaseInfo {
    private static final long serialVersionUID = 1L;

    /**
     * 配置序号
     */
    private Integer confSort;
    /**
     * 插件配置项ID
     */
    private String pluginConfId;
    /**
     * 检查项名称
     */
    private String checkItemName;
    /**
     * 检查项脚本
     */
    private String checkItemSql;
    /**
     * 检查成功条件
     */
    private String checkSucCondition;
    /**
     * 生效日期
     */
    private String validDate;
    /**
     * 失效日期
     */
    private String invalidDate;
    /**
     * 最后修改日期
     */
    private String lastModifyDate;
    private String all;

    /**
     * Boxed Integer, so the sequence number can be null. Unboxing a null value, for example while
     * sorting conditions, throws NullPointerException.
     */
    public void setConfSort(Integer confSort) {
        this.confSort = confSort;
    }

    public Integer getConfSort() {
        return confSort;
    }

    public void setPluginConfId(String pluginConfId) {
        this.pluginConfId = pluginConfId;
    }

    public String getPluginConfId() {
        return pluginConfId;
    }

    public void setCheckItemName(String checkItemName) {
        this.checkItemName = checkItemName;
    }

    public String getCheckItemName() {
        return checkItemName;
    }

    /**
     * Stores the check script text as given. This bean neither parses nor runs it.
     */
    public void setCheckItemSql(String checkItemSql) {
        this.checkItemSql = checkItemSql;
    }

    public String getCheckItemSql() {
        return checkItemSql;
    }

    /**
     * Keeps the success condition as free text. How it is matched against the script's result is
     * not decided here.
     */
    public void setCheckSucCondition(String checkSucCondition) {
        this.checkSucCondition = checkSucCondition;
    }

    public String getCheckSucCondition() {
        return checkSucCondition;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getValidDate() {
        return validDate;
    }

    /**
     * No comparison with validDate happens here, so an invalid date earlier than the valid date is
     * accepted.
     */
    public void setInvalidDate(String invalidDate) {
        this.invalidDate = invalidDate;
    }

    public String getInvalidDate() {
        return invalidDate;
    }

    /**
     * Plain text date, stored without any format check.
     */
    public void setLastModifyDate(String lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public String getLastModifyDate() {
        return lastModifyDate;
    }
    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }
}
