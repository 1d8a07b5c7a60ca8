/*
 * Describes one data standard in the application market: code, name, version, publish state,
 * repository address and industry, plus item, option and enum counts.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用市场数据标准信息 DTO */
@Getter
@Setter
public class PaasMarketStdinfoDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String dataStdId;
    private String dataStdCode;
    private String dataStdName;
    /**
     * The counts are boxed Integer, so a missing count is null, not 0.
     */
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
