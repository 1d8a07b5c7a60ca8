/*
 * Lombok bean with an Integer confSort and string fields keyed by pluginConfId; checkItemSql and
 * checkSucCondition are kept as unparsed text.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * wt等待插件前置条件 DO
 */
@Getter
@Setter
public class PluginWtConditionDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private Integer confSort;
    private String pluginConfId;
    private String checkItemName;
    private String checkItemSql;
    private String checkSucCondition;
    /**
     * Dates are Strings, so any range comparison depends on their text format.
     */
    private String validDate;
    private String invalidDate;
    private String lastModifyDate;
    private String all;
}
