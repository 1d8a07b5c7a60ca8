/*
 * Describes one data standard offered in the app market: its id, code, name, version, publish
 * value, git url and industry type. The Integer counts of items, options and enums stay null until
 * filled, so unboxing them unchecked throws NullPointerException.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用市场数据标准信息 DO */
@Getter
@Setter
public class PaasMarketStdinfoDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String dataStdId;
    private String dataStdCode;
    private String dataStdName;
    private Integer dataItemCount;
    private Integer dataOptionCount;
    private Integer dataEnumCount;
    private String dataStdVersion;
    private String dataStdPublish;
    private String dataStdGiturl;
    private String industryType;
    private String all;
    private String limitIndustryType;
}
